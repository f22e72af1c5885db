/*
 * Runs as an Android job that asks the smart access service to activate its service, observing the
 * result on the main thread. The job ends without rescheduling whether the call completes or
 * fails. Without job parameters it logs a warning and returns false, so nothing is injected or
 * started. onStopJob only cancels the pending call.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class VehicleDataPackageJobService extends SmartAccessJobService {

    public SmartAccessService smartAccessService;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        if (jobParameters != null) {
            AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);

            getLogger().info("Starting VehicleDataPackage Job.");
            getDisposables().add(RxUtilsKt.observeOnMain(smartAccessService.activateService())
                    .subscribe(new Action() {
                        @Override
                        public final void run() {
                            getLogger().info("Successfully updated vehicle data packages");
                            finishJob(jobParameters, false, NoOpAction.INSTANCE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            getLogger().warn("Failed to update vehicle data packages: " + throwable);
                            finishJob(jobParameters, false, NoOpAction.INSTANCE);
                        }
                    }));
            // Returning true keeps the job alive until one of the callbacks calls finishJob.
            return true;
        } else {
            getLogger().warn("Could not start VehicleDataPackageJobService because of missing jobParameters.");
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        getLogger().info("VehicleDataPackageJobService stopped. Clearing disposables.");
        getDisposables().clear();
        // Returning true asks the system to reschedule this job, unlike the stop paths of the
        // install and lock jobs, which return false.
        return true;
    }

}
