/*
 * Builds persisted JobInfo entries and submits them to the Android JobScheduler for five job
 * services, each under its own fixed job id. Each method fetches the scheduler from the context on
 * every call; the only shared state is the ids and one delay. Install and delete jobs go through
 * cancelPendingAndReschedule, which drops a pending job with the same id before scheduling. The
 * delete job carries secure element and transponder ids as extras, and the NFC lock job carries a
 * door-unlock flag.
 */
package de.torvatec.connected.lib.smartaccess.services

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import de.torvatec.connected.lib.smartaccess.services.jobs.ActivateContactlessServiceJobService
import de.torvatec.connected.lib.smartaccess.services.jobs.DeleteAppletJobService
import de.torvatec.connected.lib.smartaccess.services.jobs.InstallAppletJobService
import de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobService
import de.torvatec.connected.lib.smartaccess.services.jobs.VehicleDataPackageJobService
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Schedules the smart access jobs (applet installation and deletion, vehicle data package,
 * NFC lock and contactless service activation) with the system [JobScheduler].
 */
class SmartAccessJobScheduler(private val context: Context) :
    SmartAccessJobServiceScheduler {
    /**
     * All five ids differ. JobScheduler tells an app's jobs apart by id, so cancel(id) affects
     * only the matching job, and scheduling with an id already in use replaces that job.
     */
    private val installAppletJobId = 230989
    private val deleteAppletJobId = 230988
    private val vehicleDataPackageJobId = 230987
    private val nfcLockJobId = 230986
    private val activateContactlessJobId = 230985
    /**
     * Used as the minimum latency of the vehicle data package job, so that job runs no earlier
     * than 65000 ms, about 65 seconds, after it is scheduled.
     */
    private val vehicleDataPackageDelayMillis: Long = 65000

    private val logger: Logger = LoggerFactory.getLogger("smart_access")

    override fun start() {
        logger.debug("Start scheduling InstallAppletJob")

        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        // A pending install job is cancelled and then scheduled again. It needs any network
        // connection and is kept across device reboots.
        jobScheduler.cancelPendingAndReschedule(installAppletJobId) {
            val componentName =
                ComponentName(context, InstallAppletJobService::class.java)
            jobScheduler.schedule(
                JobInfo.Builder(installAppletJobId, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .build()
            )
        }
    }

    override fun cancel() {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        logger.debug("Cancel InstallAppletJob")
        // Cancels only the install job; a pending delete job is cancelled by restoreDefault
        // instead.
        jobScheduler.cancel(installAppletJobId)
    }

    override fun scheduleJobWithData(seId: String?, transponderId: String?) {
        // Only null is rejected here, unlike in scheduleJob. For example, seId="" with
        // transponderId="x" is still scheduled, with an empty secure element id.
        if (seId != null && transponderId != null) {
            logger.debug("Start scheduling DeleteAppletJob with seId=$seId and transponderId=$transponderId")

            val bundle = PersistableBundle()
            // Both delete paths write the secure element id under the same key, so the job finds
            // it whether or not a transponder id is present.
            bundle.putString("secureElementIdBundleKey", seId)
            bundle.putString("transponderIdBundleKey", transponderId)

            scheduleDeleteAppletJob(bundle)
        } else {
            logger.error(
                "Applet deletion could not be scheduled. seId.isNullOrEmpty()=${seId.isNullOrEmpty()} " +
                    "and transponderId.isNullOrEmpty()=${transponderId.isNullOrEmpty()}"
            )
        }
    }

    override fun scheduleJob(seId: String?) {
        // Null and empty are both rejected. The bundle holds only the secure element id and uses
        // the same job id, so this call replaces a pending delete job that carried a transponder
        // id.
        if (!seId.isNullOrEmpty()) {
            logger.debug("Start scheduling ForceDeleteAppletJob with seId=$seId")

            val bundle = PersistableBundle()
            bundle.putString("secureElementIdBundleKey", seId)

            scheduleDeleteAppletJob(bundle)
        } else {
            logger.error("Force Applet deletion could not be scheduled. seId.isNullOrEmpty()=${seId.isNullOrEmpty()}")
        }
    }

    /**
     * Both delete paths end here and share deleteAppletJobId, so a later request cancels a pending
     * earlier one before its own job is scheduled.
     */
    private fun scheduleDeleteAppletJob(extras: PersistableBundle?) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        jobScheduler.cancelPendingAndReschedule(deleteAppletJobId) {
            val componentName =
                ComponentName(context, DeleteAppletJobService::class.java)
            jobScheduler.schedule(
                JobInfo.Builder(deleteAppletJobId, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(extras!!)
                    .setPersisted(true)
                    .build()
            )
        }
    }

    override fun restoreDefault() {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        logger.debug("Cancel DeleteAppletJob")
        jobScheduler.cancel(deleteAppletJobId)
    }

    override fun onJobStarted() {
        logger.debug(
            "Start scheduling VehicleDataPackageJob to run in about " +
                "$vehicleDataPackageDelayMillis milliseconds"
        )

        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        val componentName = ComponentName(context, VehicleDataPackageJobService::class.java)
        // There is no explicit cancel here. Scheduling again under vehicleDataPackageJobId
        // replaces a pending job, which restarts the 65 s wait from this call.
        jobScheduler.schedule(
            JobInfo.Builder(vehicleDataPackageJobId, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(vehicleDataPackageDelayMillis)
                .setPersisted(true)
                .build()
        )
    }

    override fun setRestoreDefault(enableDoorUnlock: Boolean) {
        logger.debug("Start scheduling NFC Lock Job with parameter enableDoorUnlock==$enableDoorUnlock")

        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        val bundle = PersistableBundle()
        bundle.putBoolean("extraEnableDoorUnlock", enableDoorUnlock)

        val componentName = ComponentName(context, NfcLockJobService::class.java)

        // A deadline of 0 lets the job run as soon as possible. Failed runs retry with exponential
        // backoff starting from 300 ms, and the job is kept across reboots.
        val jobInfoBuilder =
            JobInfo.Builder(nfcLockJobId, componentName)
                .setBackoffCriteria(
                    300L,
                    JobInfo.BACKOFF_POLICY_EXPONENTIAL
                )
                .setOverrideDeadline(0)
                .setExtras(bundle)
                .setPersisted(true)

        // Specify that this job should be important when running in foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setImportantWhileForeground exists only from API 28 (P), which is why the version
            // check guards it.
            jobInfoBuilder.setImportantWhileForeground(true)
        }

        jobScheduler.schedule(jobInfoBuilder.build())
    }

    override fun onJobStopped() {
        logger.debug("Start scheduling ActivateContactlessServiceJobService.")
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val componentName =
            ComponentName(context, ActivateContactlessServiceJobService::class.java)

        // Same pattern as the NFC lock job, but with no extras and a 2000 ms initial backoff.
        // Because the id is fixed, a new call replaces any pending activation job.
        val jobInfoBuilder =
            JobInfo.Builder(activateContactlessJobId, componentName)
                .setBackoffCriteria(
                    2000,
                    JobInfo.BACKOFF_POLICY_EXPONENTIAL
                )
                .setOverrideDeadline(0)
                .setPersisted(true)

        jobScheduler.schedule(jobInfoBuilder.build())
    }

    /**
     * Cancels an existing pending job, then schedules the new job.
     */
    private fun JobScheduler.cancelPendingAndReschedule(
        jobId: Int,
        block: () -> Unit
    ) {
        // Lists all of this app's pending jobs so the one with a matching id can be found.
        val jobInfo = allPendingJobs

        if (jobInfo.any { it.id == jobId }) {
            logger.debug("Pending job already exists, cancelling and re-executing.")
            cancel(jobId)
        }

        // Runs whether or not a cancel happened, so the job is always scheduled.
        block()
    }
}
