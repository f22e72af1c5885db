/*
 * Runs the car-side application object. On creation it makes sure only one instance is live at a
 * time, terminating a previous live one if needed. It then fills its service fields through
 * injection, hands itself to each service, and subscribes to streams that decide which activity
 * the entry buttons open. The static runningApplication slot and the per-instance isTerminated
 * flag are shared state, changed together under the A4AApplication.class lock. Teardown runs
 * through onTerminate, which the framework, a newer instance, or a false value on a4aConnected can
 * trigger. Only the first call per instance tears down the subscriptions and services.
 */
package de.torvatec.connected.lib.a4a.application;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Connected;
import com.sysalio.connected.Version;
import com.sysalio.connected.app.CarApplicationHealthMonitor;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.legacy.forced_upgrade.views.A4AForcedUpgradeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.audio.control.CarContextHolder;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.safecall.CarAppUtils;
import de.torvatec.connected.lib.common.monitor.AppHealthListener;
import de.torvatec.connected.lib.common.monitor.AppHealthMonitor;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.idrive.BMWRemoting;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func2;
import rx.subjects.Subject;

/**
 * A4A CarApplication class which represents the top level container for the A4A onboard CarApp.
 */
public final class A4AApplication extends CarApplication {

    /**
     * Static accessor for the same runningApplication slot that onCreate and onTerminate update
     * under the class lock.
     */
    @Deprecated
    public static final Companion Companion = new Companion();

    /**
     * Every emission retargets all entry buttons to the forced-upgrade activity (see
     * subscribeToForcedUpgrade). An error leaves the current targets in place. Like every public
     * service field here, it is read right after the inject call in initApplication, so it must be
     * non-null by then.
     */
    public Subject<ForcedUpgrade, ForcedUpgrade> forcedUpgrade;

    /**
     * A false value while this instance is not terminated makes subscribeToAccessoryDisconnect
     * call onTerminate. True values are ignored.
     */
    public Relay<Boolean> a4aConnected;

    public Analytics analyticsSender;

    public JourneyRepository journeyRepository;

    public ICdsDataHub cdsDataHub;

    public ICdsNavigationService cdsNavigationService;

    public ICdsFuelService cdsFuelService;

    public ICdsMetaService cdsMetaService;

    public IBCOPopupRouteHelper bcoRouteHelper;

    public IVehicleUserLocationProvider vehicleUserLocationProvider;

    public IJsAppCommunicatorService jsAppCommunicatorService;

    /**
     * Used once in setUpVehicleCapabilities, together with carCloudHelper, to choose between the
     * trip experience and the legacy experience.
     */
    public RemoteStateChecker vehicleCapabilityUtils;

    public IA4AVehicleListenerService a4aVehicleListenerService;

    /**
     * Started with the vehicle listener service as the last step of initApplication and stopped in
     * destroy.
     */
    public CarTelemetry a4ATelemetryManager;

    /**
     * Holds the five subscriptions made in initApplication. Clearing it first in destroy disposes
     * them, so no further emission (for example a disconnect) reaches this instance during
     * teardown.
     */
    public CompositeDisposable disposables;

    public CarCloudHelper carCloudHelper;

    public AppHealthListener healthMonitor;

    /**
     * Its onboard car-thread monitoring flag gates both starting and stopping of health
     * monitoring.
     */
    public FeatureFlags debugStorage;

    public IA4AHelper a4aHelper;

    public IOnboardOffboardSyncService onboardOffboardSyncService;

    /**
     * Only touched in destroy, where stopAll is called on it.
     */
    public IWidgetManagerCollection managerCollection;

    /**
     * Receives this application as its car context during setup. It is the first service cleared
     * in destroy, right after the subscriptions.
     */
    public CarContextHolder alexaStreamingFacade;

    /**
     * Starts true, so an instance counts as not running until onCreate clears it under the class
     * lock. onTerminate sets it back to true under the same lock. The disconnect callback reads it
     * without the lock.
     */
    boolean isTerminated = true;

    final Logger logger = LoggerFactory.getLogger("a4a");

    /**
     * Creates the application. The passed RHMI version is ignored; ID5 is always used.
     */
    public A4AApplication(final String pUuid, final String pAppName, final String pSdkV,
                          final String pIconName, final Context pContext,
                          final BMWRemoting.RHMIVersion pMiniVer) {
        super(pUuid, pAppName, pSdkV, pIconName, pContext, BMWRemoting.RHMIVersion.RHMI_VERSION_ID5);
    }

    public final Subject<ForcedUpgrade, ForcedUpgrade> getForcedUpgrade() {
        return forcedUpgrade;
    }

    public final void setForcedUpgrade(Subject<ForcedUpgrade, ForcedUpgrade> forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public final Relay<Boolean> getA4aConnected() {
        return a4aConnected;
    }

    public final void setA4aConnected(Relay<Boolean> a4aConnected) {
        this.a4aConnected = a4aConnected;
    }

    public final Analytics getAnalyticsSender() {
        return analyticsSender;
    }

    public final void setAnalyticsSender(Analytics analyticsSender) {
        this.analyticsSender = analyticsSender;
    }

    public final JourneyRepository getJourneyRepository() {
        return journeyRepository;
    }

    public final void setJourneyRepository(JourneyRepository journeyRepository) {
        this.journeyRepository = journeyRepository;
    }

    public final ICdsDataHub getCdsDataHub() {
        return cdsDataHub;
    }

    public final void setCdsDataHub(ICdsDataHub cdsDataHub) {
        this.cdsDataHub = cdsDataHub;
    }

    public final ICdsNavigationService getCdsNavigationService() {
        return cdsNavigationService;
    }

    public final void setCdsNavigationService(ICdsNavigationService cdsNavigationService) {
        this.cdsNavigationService = cdsNavigationService;
    }

    public final ICdsMetaService getCdsMetaService() {
        return cdsMetaService;
    }

    public final void setCdsMetaService(ICdsMetaService cdsMetaService) {
        this.cdsMetaService = cdsMetaService;
    }

    public final ICdsFuelService getCdsFuelService() {
        return cdsFuelService;
    }

    public final void setCdsFuelService(ICdsFuelService cdsFuelService) {
        this.cdsFuelService = cdsFuelService;
    }

    public final IJsAppCommunicatorService getJsAppCommunicatorService() {
        return jsAppCommunicatorService;
    }

    public final void setJsAppCommunicatorService(IJsAppCommunicatorService jsAppCommunicatorService) {
        this.jsAppCommunicatorService = jsAppCommunicatorService;
    }

    public final IOnboardOffboardSyncService getOnboardOffboardSyncService() {
        return onboardOffboardSyncService;
    }

    public final void setOnboardOffboardSyncService(IOnboardOffboardSyncService onboardOffboardSyncService) {
        this.onboardOffboardSyncService = onboardOffboardSyncService;
    }

    public final IBCOPopupRouteHelper getBcoRouteHelper() {
        return bcoRouteHelper;
    }

    public final void setBcoRouteHelper(IBCOPopupRouteHelper bcoRouteHelper) {
        this.bcoRouteHelper = bcoRouteHelper;
    }

    public final IVehicleUserLocationProvider getVehicleUserLocationProvider() {
        return vehicleUserLocationProvider;
    }

    public final void setVehicleUserLocationProvider(IVehicleUserLocationProvider vehicleUserLocationProvider) {
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
    }

    public final RemoteStateChecker getVehicleCapabilityUtils() {
        return vehicleCapabilityUtils;
    }

    public final void setVehicleCapabilityUtils(RemoteStateChecker vehicleCapabilityUtils) {
        this.vehicleCapabilityUtils = vehicleCapabilityUtils;
    }

    public final IA4AVehicleListenerService getA4aVehicleListenerService() {
        return a4aVehicleListenerService;
    }

    public final void setA4aVehicleListenerService(IA4AVehicleListenerService a4aVehicleListenerService) {
        this.a4aVehicleListenerService = a4aVehicleListenerService;
    }

    public final CarTelemetry getA4ATelemetryManager() {
        return a4ATelemetryManager;
    }

    public final void setA4ATelemetryManager(CarTelemetry a4ATelemetryManager) {
        this.a4ATelemetryManager = a4ATelemetryManager;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public final CarCloudHelper getCarCloudHelper() {
        return carCloudHelper;
    }

    public final void setCarCloudHelper(CarCloudHelper carCloudHelper) {
        this.carCloudHelper = carCloudHelper;
    }

    public final AppHealthListener getHealthMonitor() {
        return healthMonitor;
    }

    public final void setHealthMonitor(AppHealthListener healthMonitor) {
        this.healthMonitor = healthMonitor;
    }

    public final FeatureFlags getDebugStorage() {
        return debugStorage;
    }

    public final void setDebugStorage(FeatureFlags debugStorage) {
        this.debugStorage = debugStorage;
    }

    public final IA4AHelper getA4aHelper() {
        return a4aHelper;
    }

    public final void setA4aHelper(IA4AHelper a4aHelper) {
        this.a4aHelper = a4aHelper;
    }

    public final IWidgetManagerCollection getManagerCollection() {
        return managerCollection;
    }

    public final void setManagerCollection(IWidgetManagerCollection managerCollection) {
        this.managerCollection = managerCollection;
    }

    public final CarContextHolder getAlexaStreamingFacade() {
        return alexaStreamingFacade;
    }

    public final void setAlexaStreamingFacade(CarContextHolder alexaStreamingFacade) {
        this.alexaStreamingFacade = alexaStreamingFacade;
    }

    @Override
    protected void onCreate() {
        // The superclass runs first. The lock below covers only the single-instance bookkeeping,
        // and the heavy initApplication runs after it is released.
        super.onCreate();

        synchronized (A4AApplication.class) {
            final A4AApplication currentlyRunning = runningApplication;

            if (currentlyRunning != null) {
                if (currentlyRunning == this) {
                    // A repeated onCreate on the same object is a hard failure, not a warning,
                    // because this object is already registered as the running instance.
                    throw new RuntimeException("onCreate was called twice on the same app object " + this);
                }

                if (!currentlyRunning.isTerminated) {
                    logger.warn("Terminating the previous " + currentlyRunning + " manually");
                    try {
                        // Java monitors are reentrant, so the previous instance's onTerminate can
                        // take the class lock this thread already holds. It marks that instance
                        // terminated and nulls runningApplication, which is then set to this
                        // below.
                        currentlyRunning.onTerminate();
                        currentlyRunning.disconnect(500);
                    } catch (final Exception e) {
                        // Failures while stopping the old instance are only logged, so this
                        // instance still registers and initializes.
                        logger.error("Error during manual termination of the previous app " + this, e);
                    }
                } else {
                    logger.warn("There was a previous " + currentlyRunning + ", but it was terminated");
                }
            }

            // Reaching here with the flag already false is logged but not fatal. The flag is
            // forced to false and startup continues.
            if (!isTerminated) {
                logger.error("a4a onCreate but " + this + " not terminated!");
            }

            isTerminated = false;
            runningApplication = this;
        }

        logger.debug("Initializing " + this);

        initApplication();
    }

    /**
     * Each debug line reports milliseconds since start. For example, a start of 1000 and a current
     * time of 1350 logs 350 ms. The order matters: connection data comes before injection,
     * injection comes before any field is used, and services get their context before the streams
     * that rely on them are subscribed.
     */
    private void initApplication() {
        final long start = System.currentTimeMillis();

        // Must come first, because the vehicle-type and HMI-type observables and the accessors
        // used by the analytics methods read from it.
        A4AConnectionData.initialize(this);

        logger.debug("Init a4a connection data. Time since create: " + (System.currentTimeMillis() - start) + " ms");

        // Start dependency injection: the car application's objects live in the root component
        AppComponentHolder.getInstance().getAppComponent().inject(this);

        logger.debug("Injection done. Time since create: " + (System.currentTimeMillis() - start) + " ms");

        // Runs before the other setup steps, so monitoring, when enabled, already covers the rest
        // of initialization.
        setupHealthMonitoring();

        // Subscribed before the capability evaluation. Both paths retarget entry buttons by
        // posting to the car thread, and whichever post runs last decides the target.
        disposables.add(subscribeToForcedUpgrade());

        // Each call hands this application to a service as its context. The onboard/offboard sync
        // service is left out here and is set up only after capabilities are evaluated.
        setupCdsDataHub();
        setUpCdsMetaService();
        setUpCdsFuelService();
        setUpCdsNavigationService();
        setupJsAppCommunicatorService();
        setupAlexaStreamingFacadeService();

        setUpVehicleUserLocationProvider();

        // Both streams use services set up just above. The disconnect subscription is added before
        // telemetry starts, so an early false value already triggers termination.
        disposables.addAll(subscribeToRouteHelper(), subscribeToAccessoryDisconnect());

        // Runs after setupCdsDataHub has given the data hub its context.
        setupVehicleListenerService();

        logger.debug("Services have been setup. Time since create: " + (System.currentTimeMillis() - start) + " ms");

        // Decides the entry point once both the vehicle type and the HMI type are known. Until
        // then the buttons keep whatever target they had.
        disposables.add(setUpVehicleCapabilities());

        logger.debug("Entry point set. Time since create: " + (System.currentTimeMillis() - start) + " ms");

        disposables.add(subscribeForVehicleUpdates());

        logger.debug("Vehicle update subscription. Time since create: " + (System.currentTimeMillis() - start) + " ms");

        // Started last, after the vehicle listener service has been initialized above.
        a4ATelemetryManager.start(a4aVehicleListenerService);

        // Already set in onCreate; set again under the lock only while this is still the running instance.
        synchronized (A4AApplication.class) {
            if (runningApplication == this) {
                isTerminated = false;
            }
        }

        logger.debug("CarApplication has handled onCreate. Total duration: " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * Idempotent per instance. The first call, under the class lock, marks this instance
     * terminated and empties the static slot. Later calls only log a warning. destroy runs outside
     * the lock, so teardown does not block another instance's onCreate.
     */
    @Override
    protected void onTerminate() {
        boolean alreadyTerminated = false;
        synchronized (A4AApplication.class) {
            if (isTerminated) {
                logger.warn("Terminating the a4a application again, ignoring");
                alreadyTerminated = true;
            } else {
                isTerminated = true;
                runningApplication = null;
            }
        }

        if (!alreadyTerminated) {
            logger.debug("Destroying " + this);
            destroy();
        }
    }

    /**
     * Subscriptions are cleared first, then each service is released, widget managers and
     * telemetry are stopped, and monitoring is stopped. The stop analytics is sent before the
     * superclass finishes termination.
     */
    private void destroy() {
        disposables.clear();
        alexaStreamingFacade.clearCarContext();
        cdsDataHub.mopUp();
        cdsMetaService.mopUp();
        cdsFuelService.mopUp();
        cdsNavigationService.mopUp();
        jsAppCommunicatorService.mopUp();
        onboardOffboardSyncService.mopUp();
        vehicleUserLocationProvider.mopUp();
        managerCollection.stopAll();
        a4ATelemetryManager.stop();


        stopSdkHealthMonitoring();

        sendA4AStoppedAnalytics();

        // Called only after this class's own teardown, so services are released before the
        // superclass ends the connection.
        super.onTerminate();

        logger.debug("A4A HMI connection terminated");
    }

    /**
     * Only the button whose id is 128 is tracked and passed to the superclass. Clicks on any other
     * id are ignored entirely, including the superclass handling.
     */
    @Override
    public void onEntryButtonClicked(final CarEntryButton button) {
        if (button.getId() == 128) {
            analyticsSender.track(AnalyticsEvent.BMWONE_APP_CLICKED);
            super.onEntryButtonClicked(button);
        }
    }

    @Override
    public String toString() {
        return "A4AApplication@" + hashCode();
    }

    /**
     * A false value triggers onTerminate only while isTerminated is false. Repeated false values
     * therefore skip the call and its warning, and onTerminate still guards itself in case of a
     * race.
     */
    private Disposable subscribeToAccessoryDisconnect() {
        return a4aConnected.subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) {
                        if (!connected && !isTerminated) {
                            logger.debug("a4a disconnection helper calls onTerminate");
                            onTerminate();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Issue while cleaning up A4A connection from accessory disconnect.", throwable);
                    }
                }
        );
    }

    /**
     * Route values are delivered on the IO scheduler and each is handed to a closure object bound
     * to this instance. Errors are logged without their cause.
     */
    private Disposable subscribeToRouteHelper() {
        return RxUtilsKt.observeOnIO(bcoRouteHelper.bcoRoute())
                .subscribe(new A4AApplicationSubscribeToRouteHelperClosure(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("unexpected error from BCO route stream");
                    }
                });
    }

    /**
     * combineLatest emits only after both sources have emitted at least once, and take(1)
     * evaluates just that first pair. Example: the vehicle type arrives, then the HMI type
     * arrives, and the function runs once. Later changes to either are ignored. If the combined
     * stream completes without emitting, singleOrError fails and the error is logged.
     */
    @CarThread
    private Disposable setUpVehicleCapabilities() {
        return RxJavaInterop.toV2Observable(
                Observable.combineLatest(A4AConnectionData.vehicleTypeObservable(), A4AConnectionData.hmiTypeObservable(), new Func2<VehicleType, SafeHMIType, Unit>() {
                    @Override
                    public Unit call(VehicleType vehicleType, SafeHMIType safeHMIType) {
                        // Either check is enough to choose the trip experience: support for the
                        // vehicle and HMI type pair, or support reported through the cloud helper
                        // for that HMI type.
                        if (vehicleCapabilityUtils.isHmiSupportedForVehicle(vehicleType, safeHMIType)
                                || vehicleCapabilityUtils.isHmiSupportedByCloud(safeHMIType, carCloudHelper)) {
                            setID6Experience();
                        } else {
                            setLegacyExperience();
                        }

                        // Sent in both branches, after the experience-specific analytics of the
                        // chosen branch.
                        sendVehicleInfoA4AStartAnalytic();

                        return Unit.INSTANCE;
                    }
                })
        )
                .take(1).singleOrError()
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) {
                        logger.debug("Vehicle capabilities evaluated. Entry point set.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to determine onboard capabilities. There will be no reaction to entry button clicks.");
                    }
                });
    }

    /**
     * Posts to the car thread and returns at once. On that thread every entry button gets the same
     * target activity. Each call overwrites earlier targets, and a missing manager or button list
     * is only logged.
     */
    @ThreadSafe
    private void setEntryPointCarActivityAndPreview(final Class<? extends CarActivity> entryPointActivity) {
        CarAppUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                logger.debug("Setting entry point to " + entryPointActivity.getSimpleName());

                HmiManager hmiManager = getHmiManager();

                if (hmiManager != null) {
                    List<CarEntryButton> entryButtons = hmiManager.getEntryButtons();

                    if (entryButtons != null) {
                        for (CarEntryButton button : entryButtons) {
                            button.setTarget(entryPointActivity);
                        }
                    } else {
                        logger.warn("Unable to set entry point. HmiManager is null.");
                    }
                } else {
                    logger.warn("Unable to set entry point. HmiManager is null.");
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The entry target is set first. The sync service gets its context before determinePopupRoute
     * is asked to work out the popup route for this application.
     */
    private void setID6Experience() {
        logger.debug("Vehicle is a BCO experience ready");
        setEntryPointCarActivityAndPreview(BCOActiveTripCarActivity.class);
        sendBcoExperienceAnalytics();
        setUpOnboardOffboardSyncService();
        bcoRouteHelper.determinePopupRoute(this);
    }

    private void setLegacyExperience() {
        logger.debug("Vehicle has legacy experience");
        setEntryPointCarActivityAndPreview(A4ANextTripCarActivity.class);
        sendLegacyExperienceA4AStartedAnalytics();
        // These are static fields, so the return target for the email and notify activities
        // applies across instances, not just to this one.
        A4AEmailSendCarActivity.returnToActivity = A4ANextTripCarActivity.class;
        A4ANotifyOthersCarActivity.returnToActivity = A4ANextTripCarActivity.class;
        setUpOnboardOffboardSyncService();
    }

    /**
     * Runs on the calling thread and reads connection data directly. The version is formatted as
     * major.minor, so major 4 and minor 2 become "4.2".
     */
    @ThreadSafe
    private void sendLegacyExperienceA4AStartedAnalytics() {
        final Version hmiVersionObject = A4AConnectionData.hmiVersion();
        final String version = hmiVersionObject.getMajor() + "." + hmiVersionObject.getMinor();

        List<Pair<ParamKey, String>> eventDetails =
                Arrays.asList(
                        new Pair<>(ParamKey.BRAND, Connected.sBrand.name()),
                        new Pair<>(ParamKey.HMI_TYPE, A4AConnectionData.hmiType().name()),
                        new Pair<>(ParamKey.HMI_VERSION, version),
                        new Pair<>(ParamKey.COUNTRY, A4AConnectionData.vehicleCountry().name()),
                        new Pair<>(ParamKey.VEHICLE_TYPE, A4AConnectionData.vehicleType().name())
                );

        analyticsSender.track(AnalyticsEvent.A4A_CONNECTION_STARTED, eventDetails);
    }

    /**
     * The HMI version is read from the HmiManager on the car thread. Any throwable, including a
     * null manager, is caught, and the same event is then sent with the version "unknown", so the
     * start is still recorded.
     */
    @ThreadSafe
    private void sendBcoExperienceAnalytics() {

        CarAppUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    final HmiManager hmiManager = getHmiManager();
                    final Version hmiVersion = hmiManager.getVersion();

                    analyticsSender.track(
                            AnalyticsEvent.BMW_ONE_A4A_APPLICATION_STARTED,
                            new Pair<>(
                                    ParamKey.HMI_VERSION,
                                    hmiVersion.getMajor() + "." + hmiVersion.getMinor()
                            )
                    );
                } catch (Throwable t) {
                    logger.warn("Unable to determine HMI version", t);
                    analyticsSender.track(
                            AnalyticsEvent.BMW_ONE_A4A_APPLICATION_STARTED,
                            new Pair<>(ParamKey.HMI_VERSION, "unknown"));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @ThreadSafe
    private void sendVehicleInfoA4AStartAnalytic() {
        // Uses the descriptor string from the connection data as-is instead of building
        // major.minor as the other start events do.
        final String hmiVersion = A4AConnectionData.hmiVersionDescriptor();

        analyticsSender.track(AnalyticsEvent.A4A_VEHICLE_CONNECTION_STARTED, new Pair<>(ParamKey.HMI_VERSION, hmiVersion));
    }

    /**
     * Status updates are only logged at trace level. The subscription is held in disposables until
     * destroy clears it.
     */
    @ThreadSafe
    private Disposable subscribeForVehicleUpdates() {
        return a4aVehicleListenerService
                .listenToConnectedVehicleStatus()
                .subscribe(new Consumer<A4AVehicleStatus>() {
                    @Override
                    public void accept(A4AVehicleStatus pA4AVehicleStatus) {
                        logger.trace("Received A4A vehicle status update: " + pA4AVehicleStatus);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Error while trying to get A4A vehicle status", throwable);
                    }
                });
    }

    @ThreadSafe
    private Disposable subscribeToForcedUpgrade() {
        // The RxJava 1 subject is bridged to RxJava 2 so the returned Disposable fits the shared
        // CompositeDisposable.
        return RxJavaInterop.toV2Observable(forcedUpgrade)
                .subscribe(new Consumer<ForcedUpgrade>() {
                    @Override
                    public void accept(ForcedUpgrade fu) {
                        setEntryPointCarActivityAndPreview(A4AForcedUpgradeCarActivity.class);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.debug("Unable to determine forced upgrade, keeping old entry points");
                    }
                });
    }

    /**
     * When the debug flag is set, this starts car-thread monitoring with the given thresholds and
     * the SDK health monitor together. Otherwise it only logs.
     */
    @CarThread
    private void startThreadHealthMonitoring(AppHealthMonitor.ThresholdConfig thresholdConfig) {
        if (debugStorage.isOnboardCarThreadMonitoringDebug()) {
            healthMonitor.startThreadMonitoring(thresholdConfig, "CarThread");
            healthMonitor.startMonitoring(CarApplicationHealthMonitor.INSTANCE);
        } else {
            logger.info("Thread monitoring is disabled. Will not monitor CarThread.");
        }
    }

    @ThreadSafe
    private void stopSdkHealthMonitoring() {
        // Checks the same flag as startThreadHealthMonitoring, so stopMonitoring is called only
        // when the flag is set at stop time.
        if (debugStorage.isOnboardCarThreadMonitoringDebug()) {
            healthMonitor.stopMonitoring();
        }
    }

    @CarThread
    private void setupHealthMonitoring() {
        // Uses the default threshold configuration for car-thread monitoring.
        startThreadHealthMonitoring(new AppHealthMonitor.DefaultThresholdConfig());
    }

    @CarThread
    private void setupCdsDataHub() {
        cdsDataHub.highFive(this);
    }

    @CarThread
    private void setUpCdsMetaService() {
        cdsMetaService.highFive(this);
    }

    @CarThread
    private void setupJsAppCommunicatorService() {
        jsAppCommunicatorService.highFive(this);
    }

    @CarThread
    private void setupAlexaStreamingFacadeService() {
        alexaStreamingFacade.setCarContext(this);
    }

    @CarThread
    private void setUpCdsFuelService() {
        cdsFuelService.highFive(this);
    }

    @CarThread
    private void setUpCdsNavigationService() {
        cdsNavigationService.highFive(this);
    }

    /**
     * Called from both experience branches, not from initApplication, so the sync service gets its
     * context only after the capability evaluation has chosen an experience.
     */
    @CarThread
    private void setUpOnboardOffboardSyncService() {
        onboardOffboardSyncService.highFive(this);
    }


    @CarThread
    private void setUpVehicleUserLocationProvider() {
        vehicleUserLocationProvider.highFive(this);
    }

    @CarThread
    private void setupVehicleListenerService() {
        a4aVehicleListenerService.cdsHubInitialized();
    }

    @ThreadSafe
    private void sendA4AStoppedAnalytics() {
        analyticsSender.track(AnalyticsEvent.A4A_CONNECTION_STOPPED);
    }

    /**
     * Private holder whose methods read and write the shared runningApplication slot without
     * taking the class lock.
     */
    private static final class Companion {
        private Companion() {
        }

        public final A4AApplication getRunningApplication() {
            return runningApplication;
        }

        public final void setRunningApplication(A4AApplication application) {
            runningApplication = application;
        }

    }

    /**
     * The one instance treated as live. onCreate sets it and onTerminate clears it, both under the
     * A4AApplication.class lock. It is null when no instance is live.
     */
    static private A4AApplication runningApplication;
}
