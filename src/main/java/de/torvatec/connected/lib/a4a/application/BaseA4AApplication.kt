/*
 * Base Application class that wires an app into car-accessory (A4A) connectivity. onCreate injects
 * dependencies, attaches the lifecycle observer and forwards every a4aConnected value into
 * a4aSafetyScreenShow. Subclasses then call configureA4A, which validates the brand and app type,
 * sets the library log level and initializes Connected. Outside tests, and only with the
 * connection toggle on, it registers the accessory receivers and starts app discovery three ways:
 * once immediately, as a periodic job, and on a repeating handler while in foreground. An attach
 * broadcast starts two launcher services and emits true; a detach emits false and, for USB, sends
 * a stop command to UsbService.
 */
package de.torvatec.connected.lib.a4a.application

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.sysalio.connected.AppType
import com.sysalio.connected.CarBrand
import com.sysalio.connected.Connected
import com.sysalio.connected.app.CarApplicationLauncher
import com.sysalio.connected.core.car.CarApplicationRegisteringReceiver
import com.sysalio.connected.core.car.CarCorePackageRemovedReceiver
import com.sysalio.connected.core.services.accessory.UsbService
import com.sysalio.connected.util.app.ConnectedAppHelper
import com.jakewharton.rxrelay.Relay as ValueAction
import com.jakewharton.rxrelay2.Relay as ValueObservable
import de.torvatec.connected.lib.ConnectedApp
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData
import de.torvatec.connected.lib.a4a.third_party.common.A4ADiscoveryBroadcasts
import de.torvatec.connected.lib.a4a.third_party.services.A4AAppDiscoveryJobService
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.lifecycle2.AppForegroundTracker
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState
import de.torvatec.connected.lib.common.extensions.EnvironmentUtils
import de.torvatec.connected.lib.common.service.ServiceJob
import de.torvatec.connected.lib.common.services.AppForegroundProvider
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.errors.DataException
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory
import io.reactivex.functions.Consumer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

/**
 * Base class for all A4A compatible apps
 */
abstract class BaseA4AApplication : ConnectedApp() {

    /**
     * Returns the application object itself; configureA4A passes it both to Connected.init and to
     * the test-environment check.
     */
    fun getContext(): Context = this

    /**
     * Relay from the older RxRelay API, fed through call() by subscribeToA4AConnection with each
     * value a4aConnected emits.
     */
    lateinit var a4aSafetyScreenShow: ValueAction<Boolean, Boolean>
    /**
     * Carries true after a complete attach and false on every detach; it is read in onCreate, so
     * it must already be set when subscribeToA4AConnection runs.
     */
    lateinit var a4aConnected: ValueObservable<Boolean>
    /**
     * Builds the notification put into every UsbService command intent, for start and stop alike.
     */
    lateinit var a4aNotificationProvider: ForegroundNotificationFactory
    protected val a4aLogger: Logger = LoggerFactory.getLogger("a4a")
    /**
     * Delay between repeated foreground discovery broadcasts, 60,000 ms, and also the delay before
     * the first one.
     */
    internal val A4A_DISCOVERY_FOREGROUND_INTERVAL = TimeUnit.MINUTES.toMillis(1)

    private val RTC_WAKEUP_INTERVAL = TimeUnit.MINUTES.toMillis(10)

    /**
     * Set once the four receivers are registered, so a second configureA4A call in the same
     * process does not register them again.
     */
    private var broadcastsAreRegistered: Boolean = false
    private var alarmManager: AlarmManager? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the application;
     * the foreground discovery runnables run there.
     */
    internal val appDiscoveryHandler = Handler()
    lateinit var applicationLifecycleService: AppForegroundProvider
    lateinit var analyticsSender: Analytics


    /**
     * Starts the car session only when the attach intent carries a brand equal to this app's brand
     * and both host and accessory-brand extras.
     */
    private val accessoryAttachedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            a4aLogger.debug("Accessory has been attached to the device")

            var extras: Bundle? = null
            if (intent != null) extras = intent.extras
            // A null intent, missing extras or no EXTRA_BRAND key ends handling before anything is
            // started or emitted.
            if (intent == null || extras == null || !intent.hasExtra("EXTRA_BRAND")) {
                a4aLogger.debug("Not an a4a compatible accessory.")
                return
            }
            val brand = extras.getString("EXTRA_BRAND")
            // Compared case-insensitively, so an extra of "foo" matches a configured brand named
            // FOO.
            if (brand == null || !Connected.sBrand.name.equals(brand, ignoreCase = true)) {
                a4aLogger.debug("Unknown brand. Not proceeding with initialization. Brand: " + brand)
                return
            }

            a4aLogger.debug("Picked up A4A ready accessory. Starting initialization")

            val proxyAddress = extras.getString("EXTRA_HOST")
            // getInt yields 0 for a missing key, so port and instance id are never rejected, only
            // host and accessory brand.
            val proxyPort = extras.getInt("EXTRA_PORT")
            val instanceID = extras.getInt("EXTRA_INSTANCE_ID")
            val carBrand = extras.getString("EXTRA_ACCESSORY_BRAND")

            // Runs before the host check, so an attach that aborts below still sets the connection
            // type later read by emitA4ADisconnected.
            A4AConnectionData.setConnectionType(instanceID)

            if (proxyAddress == null || carBrand == null) {
                a4aLogger.debug(
                    "Missing proxyAddress or carBrand intent extra. Not proceeding with initialization. proxyAddress: "
                        + proxyAddress + " carBrand: " + carBrand
                )
                return
            }

            // Both launcher intents, the analytics event and the true emission happen only after
            // every check above passed, in this order.
            startManagerApplication(proxyAddress, proxyPort, instanceID, carBrand)
            startAudioManagerApplication(proxyAddress, proxyPort, instanceID, carBrand)
            sendA4AConnectedAnalytic()
            emitA4AConnected()
        }
    }

    private val accessoryDetachedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            a4aLogger.debug("Accessory has been detached from the device")
            // Reads no extras, so every detach broadcast emits false, even one whose attach was
            // rejected.
            emitA4ADisconnected()
        }
    }


    override fun onCreate() {
        super.onCreate()
        setupUncaughtExceptionHandler()
        // In a test environment the app skips injection, the lifecycle observer and the connection
        // subscription.
        if (EnvironmentUtils.isTestEnvironment(this)) {
            return
        }
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        // The injected provider joins process lifecycle events only when its implementation is a
        // LifecycleObserver.
        if (applicationLifecycleService is LifecycleObserver) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycleService as LifecycleObserver)
        }
        // Must follow inject, since the subscription reads the injected relays.
        subscribeToA4AConnection()
    }

    protected fun configureA4A(
        brand: CarBrand, appType: AppType,
        launcherAction: String, logLevelValue: Int
    ) {
        // Kotlin assert only checks when JVM assertions are enabled; otherwise both conditions are
        // skipped.
        assertConfigurationIsValid(brand, appType)
        setupLoggerConfiguration(logLevelValue)

        a4aLogger.debug("A4A connected library initialization...")
        Connected.init(brand, launcherAction, appType, getContext())
        a4aLogger.debug("A4A connected library initialization done (SDK debug mode: " + Connected.isDebug() + ")")
        // Tests stop after library init, so no receivers, broadcasts or jobs are set up.
        if(!EnvironmentUtils.isTestEnvironment(getContext()))
            startA4AServices()
    }

    /**
     * Chains to the handler installed before it: the crash is logged with FATAL_EXCEPTION_MARKER,
     * in tests also to the a4a logger, then passed on so the earlier crash handling still runs.
     */
    private fun setupUncaughtExceptionHandler() {
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            getAppLogger().error(
                FATAL_EXCEPTION_MARKER,
                e
            )
            if (EnvironmentUtils.isTestEnvironment(this@BaseA4AApplication)) {
                a4aLogger.error(FATAL_EXCEPTION_MARKER, e)
            }
            defaultUncaughtExceptionHandler.uncaughtException(t, e)
        }
    }


    private fun startA4AServices() {
        // With the toggle off, no accessory receivers exist, so attach and detach broadcasts are
        // never handled.
        if (featureToggleManager.store(FeatureToggle.A4aConnectionToggle.INSTANCE).value) {
            registerAccessoryBroadcastReceivers()
            fireA4AAppDiscoveryBroadcasts()
            scheduleA4AAppDiscoveryJob()
            scheduleA4AAppDiscoveryBroadcastsForForeground()
        }
    }


    /**
     * BACKGROUND holds the foreground flag as text, "true" when the app is in foreground;
     * connection type is sent by enum name.
     */
    private fun sendA4AConnectedAnalytic() {
        try {
            val param = listOf(
                Pair(ParamKey.BACKGROUND, AppForegroundTracker.getInstance().isInForeground.toString()),
                Pair(ParamKey.A4A_CONNECTION_TYPE, A4AConnectionData.getConnectionType().name))
            analyticsSender.track(
                AnalyticsEvent.A4A_CONNECTION_DETECTED,
                param
            )
        } catch (e: DataException) {
            a4aLogger.debug("A4AConnectionTypeException", e)
        }
    }

    private fun emitA4AConnected() {
        a4aLogger.debug("A4A is Connected")
        if (a4aConnected != null) {
            a4aConnected!!.accept(true)
        }
    }

    private fun emitA4ADisconnected() {
        a4aLogger.debug("A4A is Disconnected")
        if (a4aConnected != null) {
            a4aConnected!!.accept(false)
        }
        // Only a USB connection gets the stop command; other types just emit false.
        if (A4AConnectionData.getConnectionType() == A4AConnectionData.A4AConnectionType.USB) {
            startConnectedCoreUsbService(true)
        }
    }

    private fun assertConfigurationIsValid(aBrand: CarBrand?, aAppType: AppType?) {
        assert(aBrand != null && aBrand != CarBrand.ALL) { "brand must NOT be ALL or NULL" }
        assert(aAppType != null && aAppType != AppType.UNKNOWN) { "A4A AppType must NOT be UNKNOWN or NULL" }
    }


    private fun setupLoggerConfiguration(logLevel: Int) {
        com.sysalio.connected.internal.util.Logger.setLevel(logLevel)
    }


    /**
     * Registers receivers for accessory attach and detach, package removal and car-app
     * registration, all bound to the application context.
     */
    private fun registerAccessoryBroadcastReceivers() {

        if (!broadcastsAreRegistered) {
            ContextCompat.registerReceiver(
                this,
                accessoryAttachedReceiver,
                IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                this,
                accessoryDetachedReceiver,
                IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // ACTION_PACKAGE_REMOVED broadcasts carry a package: data URI, so the filter needs the
            // "package" scheme or it would match none of them.
            registerReceiver(
                CarCorePackageRemovedReceiver(),
                IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") }
            )
            // Exported, unlike the accessory receivers, so other apps can send the registering
            // broadcast.
            ContextCompat.registerReceiver(
                this,
                CarApplicationRegisteringReceiver(),
                IntentFilter("com.sysalio.connected.app.action.ACTION_CAR_APPLICATION_REGISTERING"),
                ContextCompat.RECEIVER_EXPORTED
            )
            broadcastsAreRegistered = true
        }

    }

    /**
     * The stop flag only chooses the command extra; either way the service goes through
     * startForegroundService with a fresh notification.
     */
    fun startConnectedCoreUsbService(stop: Boolean = false) {
        val connectedCoreUsbService = Intent(this, UsbService::class.java)
        connectedCoreUsbService.putExtra(
            "EXTRA_COMMAND",
            if (stop) "COMMAND_STOP_FOREGROUND" else "COMMAND_START_FOREGROUND"
        )
        connectedCoreUsbService.putExtra(
            "EXTRA_NOTIFICATION",
            a4aNotificationProvider.createNotification().build()
        )
        ContextCompat.startForegroundService(this, connectedCoreUsbService)
    }

    /**
     * Launches the car-side application manager with the proxy host, port, instance id and
     * accessory brand from the attach broadcast.
     */
    private fun startManagerApplication(
        proxyAddress: String, proxyPort: Int, instanceID: Int,
        carBrand: String
    ) {
        a4aLogger.trace("startManagerApplication()")
        val launcher = Intent(this, CarApplicationLauncher::class.java)
        launcher.putExtra(
            "security_service",
            ConnectedAppHelper.getSecurityServiceAction(this)
        )
        launcher.putExtra("EXTRA_COMMAND", "start")
        launcher.putExtra("EXTRA_APPLICATION_ID", "applicationmanager")
        launcher.putExtra("address", proxyAddress)
        launcher.putExtra("port", proxyPort)
        launcher.putExtra("instance_id", instanceID)
        launcher.putExtra("EXTRA_ACCESSORY_BRAND", carBrand)
        startService(launcher)
    }

    /**
     * Same launcher intent as startManagerApplication except the application id, which is
     * "audiomanager".
     */
    private fun startAudioManagerApplication(
        proxyAddress: String, proxyPort: Int, instanceID: Int,
        carBrand: String
    ) {
        a4aLogger.trace("startAudioManagerApplication()")
        val launcher = Intent(this, CarApplicationLauncher::class.java)
        launcher.putExtra(
            "security_service",
            ConnectedAppHelper.getSecurityServiceAction(this)
        )
        launcher.putExtra("EXTRA_COMMAND", "start")
        launcher.putExtra("EXTRA_APPLICATION_ID", "audiomanager")
        launcher.putExtra("address", proxyAddress)
        launcher.putExtra("port", proxyPort)
        launcher.putExtra("instance_id", instanceID)
        launcher.putExtra("EXTRA_ACCESSORY_BRAND", carBrand)
        startService(launcher)
    }


    /**
     * Called once by startA4AServices and again on each foreground handler tick.
     */
    internal fun fireA4AAppDiscoveryBroadcasts() {
        A4ADiscoveryBroadcasts.discoverConnectedSDKEnabledApps(applicationContext)
        A4ADiscoveryBroadcasts.discoverCarApiEnabledApps(applicationContext)
    }

    private fun scheduleA4AAppDiscoveryJob() {
        // Job id comes from ServiceJob, so scheduling again replaces the earlier job with that id
        // rather than adding one.
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val taskInfo = JobInfo.Builder(
            ServiceJob.A4A_APP_DISCOVERY.value,
            ComponentName(packageName, A4AAppDiscoveryJobService::class.java!!.getName())
        )
        taskInfo.setPeriodic(A4AAppDiscoveryJobService.A4A_APP_DISCOVERY_JOB_INTERVAL)
        // Persisted jobs survive reboots, which requires the RECEIVE_BOOT_COMPLETED permission.
        taskInfo.setPersisted(true)
        val result = jobScheduler.schedule(taskInfo.build())
        if (result != JobScheduler.RESULT_SUCCESS) {
            a4aLogger.error("A4A discovery: Unable to schedule periodic job")
        } else {
            a4aLogger.debug("A4A discovery: Periodic job has been set up")
        }
    }

    @SuppressLint("RxLeakedSubscription")
    private fun scheduleA4AAppDiscoveryBroadcastsForForeground() {
        getAppBgStateTracker().subscribe(
            { appState ->
                if (appState == AppLifecycleState.APP_FOREGROUND) {
                    a4aLogger.debug(
                        "A4A discovery: App is in foreground, firing discovery broadcasts ones every "
                            + A4A_DISCOVERY_FOREGROUND_INTERVAL + " ms"
                    )
                    appDiscoveryHandler.postDelayed(object : Runnable {
                        override fun run() {
                            a4aLogger.debug("A4A discovery: Firing discovery broadcasts")
                            fireA4AAppDiscoveryBroadcasts()
                            // Reposting this same runnable keeps the loop going until a
                            // non-foreground state clears the handler.
                            appDiscoveryHandler.postDelayed(this, A4A_DISCOVERY_FOREGROUND_INTERVAL)
                        }
                    }, A4A_DISCOVERY_FOREGROUND_INTERVAL)
                } else {
                    a4aLogger.debug(
                        "A4A discovery: App is in background. " +
                            "Cancel all foreground discovery tasks. " +
                            "JobScheduler will still periodically check for A4A apps."
                    )
                    appDiscoveryHandler.removeCallbacksAndMessages(null)
                }
            },
            { throwable -> a4aLogger.error("Unable to schedule A4A app discovery broadcast for foreground", throwable) })
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    private fun subscribeToA4AConnection() {
        this.a4aConnected?.subscribe(
            object : Consumer<Boolean?> {
                override fun accept(b: Boolean?) {
                    a4aSafetyScreenShow.call(b)
                }
            },
            object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    a4aLogger.error("a4aConnected unexpected error", throwable)
                }
            })
    }

    companion object {
        /**
         * Marker passed as the first argument to the error calls in the uncaught-exception
         * handler.
         */
        const val FATAL_EXCEPTION_MARKER = "☠☠☠ FATAL ☠☠☠"
    }
}
