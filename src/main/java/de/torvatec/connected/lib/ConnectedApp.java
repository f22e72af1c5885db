/*
 * Acts as the Android application object that boots the app. onCreate publishes the instance in a
 * static field, initializes an encrypted DBFlow database and configures logging. It then builds
 * the dependency graph, injects the public fields below, and uses those services to set up
 * background tracking, PIN security, notifications and features that depend on brand or toggle.
 * Finally it starts, resets or refreshes a fixed list of services. Subclasses supply build facts
 * such as brand, flavor, version and debug flags through the abstract methods, and other code
 * reaches the running instance through INSTANCE, getINSTANCE or Companion.getInstance.
 */
package de.torvatec.connected.lib;

import android.annotation.SuppressLint;
import android.preference.PreferenceManager;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.util.logging.LogConfig;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.active_trip.services.ActiveTripNotifier;
import de.torvatec.connected.lib.active_trip.services.ArrivalMonitor;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.extensions.EnvironmentUtils;
import de.torvatec.connected.lib.common.lifecycle2.AppForegroundTracker;
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;
import de.torvatec.connected.lib.database.DatabaseMarker;
import de.torvatec.connected.lib.database.EncryptedDatabase;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.humorbot50.HumorBotFactory;
import de.torvatec.connected.lib.journey_management.background.AlarmScheduler;
import de.torvatec.connected.lib.injection2.ServiceUrls;
import de.torvatec.connected.lib.injection2.PlacesModule;
import de.torvatec.connected.lib.injection2.ApiModule;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.logging.LogConfigurator;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.registration.Initializer;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndListener;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService;
import de.torvatec.connected.lib.account.state.UserProfile;
import de.prinolix.bmw.humorbot50.HumorBot;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Because it extends the multidex application class, the platform creates one instance per process
 * and calls onCreate on the main thread before any activity, service or receiver of the app is
 * created.
 */
public abstract class ConnectedApp extends androidx.multidex.MultiDexApplication {

    @Inject
    public de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater telemetryManager;
    @Inject
    public de.torvatec.connected.lib.pin.managers.LockManager lockManager;
    @Inject
    public de.torvatec.connected.lib.journey_management.api.JourneyManager journeyUpdateCoordinator;
    @Inject
    public de.torvatec.connected.lib.common.session.Session2 eventsProvider;
    @Inject
    public AlarmScheduler calendarSyncScheduler;
    @Inject
    public ActiveTripEndListener stopFollowMeScheduler;
    /**
     * The same Subject instance is handed to AppForegroundTracker.init in
     * setupAppBackgroundTracking, so any state pushed into it reaches every subscriber of this
     * field.
     */
    @Inject
    public rx.subjects.Subject<AppLifecycleState, AppLifecycleState> appBgStateTracker;
    @Inject
    public de.torvatec.connected.lib.featuretoggle.ToggleRepository featureToggleManager;
    @Inject
    public de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource appDynamicsService;
    @Inject
    public de.torvatec.connected.lib.content.CardTemplateRepository cardTemplatesContentRepository;
    @Inject
    public de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage smartAccessStorage;
    @Inject
    public de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager smartAccessFeatureToggleManager;
    /**
     * The logging toggle subscription switches this single interceptor between BODY and NONE at
     * runtime, so any client built with this same instance changes verbosity on later requests
     * without being rebuilt.
     */
    @Inject
    public okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor;
    @Inject
    public de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository settingsRepository;
    @Inject
    public de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi subServicesRepository;
    @Inject
    public PlacesClient googlePlacesClient;
    @Inject
    public CalendarSyncTrigger calendarSyncServiceScheduler;
    @Inject
    public de.torvatec.connected.lib.smartaccess.services.SmartAccessService smartAccessService;
    @Inject
    public de.torvatec.connected.lib.notifications.NotificationRegistration notificationCleanupService;
    @Inject
    public Initializer vehiclePushNotificationService;
    @Inject
    public de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager notificationSender;
    @Inject
    public UserProfile userProfile;
    @Inject
    public HumorBotFactory humorbot50InformationProvider;
    @Inject
    public ConnectionManager2 mguConnectionService;
    @Inject
    public TagDataSource findMateFacade;
    @Inject
    public de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel prepVehicleRepository;
    @Inject
    public ActiveTripNotifier activeTripNotificationScheduler;
    @Inject
    public ArrivalMonitor activeTripArrivedAtDestinationScheduler;

    /**
     * Assigned in onCreate only after the skip check passes, so it stays null in a process where
     * EnvironmentUtils.shouldSkipInitialization returns true; setINSTANCE can overwrite it at any
     * time.
     */
    public static ConnectedApp INSTANCE;
    /**
     * Holds no state of its own; its getInstance reads the same static INSTANCE field as
     * getINSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * The logger to use in your application.
     */
    private final Logger appLogger = LoggerFactory.getLogger("app");

    /**
     * Gives subclasses the logger named "app"; the global RxJava error handler, the connection
     * service step and the SDK log setup in this class also write through it.
     */
    protected final Logger getAppLogger() {
        return appLogger;
    }

    /**
     * Returns the application Flavor Type.
     *
     * @return The {@link AppType}.
     */
    public abstract AppType getFlavorType();

    /**
     * Returns the brand for which this application is built for.
     *
     * @return The {@link CarBrand}.
     */
    public abstract CarBrand getCarBrand();

    /**
     * Returns the app version of the current build.
     *
     * @return The app version.
     */
    public abstract String getAppVersion();

    /**
     * Returns the brand type of this application.
     *
     * @return The brand type.
     */
    public abstract String getBrandType();

    /**
     * Returns the build type for which this application is built.
     *
     * @return The build type.
     */
    public abstract String getBuildType();

    /**
     * Returns if this application has been built with the debug build type.
     *
     * @return True if this application has been built with the debug type.
     */
    public abstract boolean isDebug();

    /**
     * Returns if this debug application is able to request for external writable storage.
     *
     * @return True if this debug application is able to request for external writable storage.
     */
    public abstract boolean isDebugRequestExternalWritableStorage();

    /**
     * Returns the urls used for ssl connections.
     *
     * @return array of urls in {@link String} format
     */
    public abstract String[] getSslUrls();

    /**
     * The accessors below read and replace the injected references; a replacement set after
     * onCreate does not rerun the start, reset or refresh calls that onCreate already made on the
     * previous object.
     */
    public final de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater getTelemetryManager() {
        return telemetryManager;
    }

    public final void setTelemetryManager(de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater telemetryManager) {
        this.telemetryManager = telemetryManager;
    }

    public final de.torvatec.connected.lib.pin.managers.LockManager getLockManager() {
        return lockManager;
    }

    public final void setLockManager(de.torvatec.connected.lib.pin.managers.LockManager lockManager) {
        this.lockManager = lockManager;
    }

    public final de.torvatec.connected.lib.journey_management.api.JourneyManager getJourneyUpdateCoordinator() {
        return journeyUpdateCoordinator;
    }

    public final void setJourneyUpdateCoordinator(de.torvatec.connected.lib.journey_management.api.JourneyManager journeyUpdateCoordinator) {
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
    }

    public final AlarmScheduler getCalendarSyncScheduler() {
        return calendarSyncScheduler;
    }

    public final void setCalendarSyncScheduler(AlarmScheduler calendarSyncScheduler) {
        this.calendarSyncScheduler = calendarSyncScheduler;
    }

    public final ActiveTripEndListener getStopFollowMeScheduler() {
        return stopFollowMeScheduler;
    }

    public final void setStopFollowMeScheduler(ActiveTripEndListener stopFollowMeScheduler) {
        this.stopFollowMeScheduler = stopFollowMeScheduler;
    }

    public final de.torvatec.connected.lib.content.CardTemplateRepository getCardTemplatesContentRepository() {
        return cardTemplatesContentRepository;
    }

    public final void setCardTemplatesContentRepository(de.torvatec.connected.lib.content.CardTemplateRepository cardTemplatesContentRepository) {
        this.cardTemplatesContentRepository = cardTemplatesContentRepository;
    }

    public final de.torvatec.connected.lib.common.session.Session2 getEventsProvider() {
        return eventsProvider;
    }

    public final void setEventsProvider(de.torvatec.connected.lib.common.session.Session2 eventsProvider) {
        this.eventsProvider = eventsProvider;
    }

    public final CalendarSyncTrigger getCalendarSyncServiceScheduler() {
        return calendarSyncServiceScheduler;
    }

    public final void setCalendarSyncServiceScheduler(CalendarSyncTrigger calendarSyncServiceScheduler) {
        this.calendarSyncServiceScheduler = calendarSyncServiceScheduler;
    }

    public final Initializer getVehiclePushNotificationService() {
        return vehiclePushNotificationService;
    }

    public final void setVehiclePushNotificationService(Initializer vehiclePushNotificationService) {
        this.vehiclePushNotificationService = vehiclePushNotificationService;
    }

    public final de.torvatec.connected.lib.notifications.NotificationRegistration getNotificationCleanupService() {
        return notificationCleanupService;
    }

    public final void setNotificationCleanupService(de.torvatec.connected.lib.notifications.NotificationRegistration notificationCleanupService) {
        this.notificationCleanupService = notificationCleanupService;
    }

    public final UserProfile getUserProfile() {
        return userProfile;
    }

    public final void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public final HumorBotFactory getHumorbot50InformationProvider() {
        return humorbot50InformationProvider;
    }

    public final void setHumorbot50InformationProvider(HumorBotFactory humorbot50InformationProvider) {
        this.humorbot50InformationProvider = humorbot50InformationProvider;
    }

    public final ConnectionManager2 getMguConnectionService() {
        return mguConnectionService;
    }

    public final void setMguConnectionService(ConnectionManager2 mguConnectionService) {
        this.mguConnectionService = mguConnectionService;
    }

    public final de.torvatec.connected.lib.featuretoggle.ToggleRepository getFeatureToggleManager() {
        return featureToggleManager;
    }

    public final void setFeatureToggleManager(de.torvatec.connected.lib.featuretoggle.ToggleRepository featureToggleManager) {
        this.featureToggleManager = featureToggleManager;
    }

    public final de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource getAppDynamicsService() {
        return appDynamicsService;
    }

    public final void setAppDynamicsService(de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource appDynamicsService) {
        this.appDynamicsService = appDynamicsService;
    }

    public final LocalNotificationManager getNotificationSender() {
        return notificationSender;
    }

    public final void setNotificationSender(LocalNotificationManager notificationSender) {
        this.notificationSender = notificationSender;
    }

    public final TagDataSource getFindMateFacade() {
        return findMateFacade;
    }

    public final void setFindMateFacade(TagDataSource findMateFacade) {
        this.findMateFacade = findMateFacade;
    }

    public final de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository getSettingsRepository() {
        return settingsRepository;
    }

    public final void setSettingsRepository(de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public final de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage getSmartAccessStorage() {
        return smartAccessStorage;
    }

    public final void setSmartAccessStorage(de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage smartAccessStorage) {
        this.smartAccessStorage = smartAccessStorage;
    }

    public final de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi getSubServicesRepository() {
        return subServicesRepository;
    }

    public final void setSubServicesRepository(de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi subServicesRepository) {
        this.subServicesRepository = subServicesRepository;
    }

    public final ActiveTripNotifier getActiveTripNotificationScheduler() {
        return activeTripNotificationScheduler;
    }

    public final void setActiveTripNotificationScheduler(ActiveTripNotifier activeTripNotificationScheduler) {
        this.activeTripNotificationScheduler = activeTripNotificationScheduler;
    }

    public final ArrivalMonitor getActiveTripArrivedAtDestinationScheduler() {
        return activeTripArrivedAtDestinationScheduler;
    }

    public final void setActiveTripArrivedAtDestinationScheduler(ArrivalMonitor activeTripArrivedAtDestinationScheduler) {
        this.activeTripArrivedAtDestinationScheduler = activeTripArrivedAtDestinationScheduler;
    }

    public final de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel getPrepVehicleRepository() {
        return prepVehicleRepository;
    }

    public final void setPrepVehicleRepository(de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel prepVehicleRepository) {
        this.prepVehicleRepository = prepVehicleRepository;
    }

    public final PlacesClient getGooglePlacesClient() {
        return googlePlacesClient;
    }

    public final void setGooglePlacesClient(PlacesClient googlePlacesClient) {
        this.googlePlacesClient = googlePlacesClient;
    }

    public final de.torvatec.connected.lib.smartaccess.services.SmartAccessService getSmartAccessService() {
        return smartAccessService;
    }

    public final void setSmartAccessService(de.torvatec.connected.lib.smartaccess.services.SmartAccessService smartAccessService) {
        this.smartAccessService = smartAccessService;
    }

    public final de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager getSmartAccessFeatureToggleManager() {
        return smartAccessFeatureToggleManager;
    }

    public final void setSmartAccessFeatureToggleManager(de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager smartAccessFeatureToggleManager) {
        this.smartAccessFeatureToggleManager = smartAccessFeatureToggleManager;
    }

    public final okhttp3.logging.HttpLoggingInterceptor getHttpLoggingInterceptor() {
        return httpLoggingInterceptor;
    }

    public final void setHttpLoggingInterceptor(okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
        this.httpLoggingInterceptor = httpLoggingInterceptor;
    }

    public final rx.subjects.Subject<AppLifecycleState, AppLifecycleState> getAppBgStateTracker() {
        return appBgStateTracker;
    }

    public final void setAppBgStateTracker(rx.subjects.Subject<AppLifecycleState, AppLifecycleState> appBgStateTracker) {
        this.appBgStateTracker = appBgStateTracker;
    }

    /**
     * Returns the same value as Companion.getInstance, which is null until onCreate assigns it.
     */
    public static final ConnectedApp getINSTANCE() {
        return INSTANCE;
    }

    public static final void setINSTANCE(ConnectedApp INSTANCE) {
        ConnectedApp.INSTANCE = INSTANCE;
    }

    /**
     * Runs the startup steps in a fixed order: skip check, instance publication, database, early
     * logging, injection, then the setup steps and service calls that need injected fields.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // On this path only the framework's own onCreate has run: INSTANCE stays null, DBFlow is
        // not initialized and every injected field is unset, so nothing below may be assumed to
        // have happened.
        if (EnvironmentUtils.shouldSkipInitialization(this)) {
            return;
        }
        // Published before any setup step, so code reached from the steps below can already obtain
        // the application through INSTANCE.
        INSTANCE = this;
        // FlowManager.init runs before setupDependencyInjection, so DBFlow is configured by the
        // time any injected object is created.
        setupDatabase();
        // Reads no injected field, which is why it can run before injection; only builds whose
        // isDebugRequestExternalWritableStorage returns true get file logging this early.
        setupAppLoggingForDebugAndDTBuilds();
        // From here on every step dereferences injected fields; moving any call below above this
        // line would hit null fields.
        setupDependencyInjection();
        setupFeatureToggleDependentAppLogging();
        setupAppDynamics();
        // Installed after the logging toggle subscription; from here on, errors that RxJava cannot
        // deliver to a subscriber are logged instead of going to the thread's uncaught exception
        // handler.
        setupRxJavaGlobalErrorHandler();
        setupAppBackgroundTracking();
        setupPinSecurity();
        setupHumorbot();
        // Can throw IllegalStateException, which leaves onCreate and skips every setup step and
        // service call after it.
        setupMguConnectionService();
        setupNotificationChannels();
        setupFindMate();
        setupNfcLockForegroundService();

        // After setup, each injected service is started, cleared, reset or refreshed exactly once
        // per process start, in this order, on the main thread.
        eventsProvider.start();
        journeyUpdateCoordinator.clearJourneys();
        cardTemplatesContentRepository.startSync();
        // Called unconditionally at every application start, whether or not a trip is active.
        stopFollowMeScheduler.onTripEnded();

        vehiclePushNotificationService.start();
        calendarSyncServiceScheduler.start();
        notificationCleanupService.start();

        telemetryManager.start();

        // The alarm scheduler is scheduled after the calendar sync trigger has been started on the
        // line above.
        calendarSyncScheduler.schedule();
        settingsRepository.reset();

        activeTripNotificationScheduler.restart();
        activeTripArrivedAtDestinationScheduler.restart();
        prepVehicleRepository.refresh();
        subServicesRepository.refresh();
    }

    /**
     * Turns on file logging, SDK file logging and the debug recording flag only when
     * isDebugRequestExternalWritableStorage is true; otherwise it does nothing, and logging
     * depends solely on the feature toggle subscription.
     */
    private void setupAppLoggingForDebugAndDTBuilds() {
        if (isDebugRequestExternalWritableStorage()) {
            LogConfigurator.configure(getPackageName());
            setupMguSdkLogging();
            debugCds();
        }
    }

    /**
     * Puts the connected SDK into debug mode, sets its internal logger level to 2 and stores true
     * under "debug.cds.recording" in the default shared preferences; apply updates memory at once
     * and writes to disk asynchronously.
     */
    private void debugCds() {
        Connected.setIsDebug(true);
        com.sysalio.connected.internal.util.Logger.setLevel(2);
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("debug.cds.recording",
                        true)
                .apply();
    }

    /**
     * Called once per start from onCreate, after injection, so the toggle source field is already
     * set.
     */
    private void setupAppDynamics() {
        appDynamicsService.subscribe();
    }

    /**
     * Registers the single database config from createDatabaseConfig with FlowManager, using this
     * application as context.
     */
    private void setupDatabase() {
        FlowManager.init(
                new com.raizlabs.android.dbflow.config.FlowConfig.Builder(this).addDatabaseConfig(createDatabaseConfig()).build());
    }

    /**
     * Starts the foreground service only when both conditions hold; because of &&, the toggle is
     * not read when the express mode setting is disabled. The toggle value is read once here, so a
     * later change does not start the service through this method.
     */
    private void setupNfcLockForegroundService() {
        if (!smartAccessStorage.isExpressModeSettingDisabled()
                && (Boolean) smartAccessFeatureToggleManager.observeExpressModeEnabled().getValue()) {
            SmartAccessNfcLockForegroundService.Companion.start(this);
        }
    }

    /**
     * Builds the config for the database identified by DatabaseMarker and swaps the default open
     * helper for EncryptedDatabase, so DBFlow opens that database through it.
     */
    private com.raizlabs.android.dbflow.config.DatabaseConfig createDatabaseConfig() {
        return new com.raizlabs.android.dbflow.config.DatabaseConfig.Builder(DatabaseMarker.class)
            .openHelper(new com.raizlabs.android.dbflow.config.DatabaseConfig.OpenHelperCreator() {
                    @Override
                    public com.raizlabs.android.dbflow.structure.database.OpenHelper createHelper(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig,
                                                               com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener databaseHelper) {
                        // ConnectedApp.this is required because plain this would be the anonymous
                        // OpenHelperCreator, not the application context.
                        return new EncryptedDatabase(ConnectedApp.this, databaseConfig,
                                databaseHelper);
                    }
                })
            .build();
    }

    /**
     * Follows the logging toggle for the life of the process. A value counts as true only when it
     * equals Boolean.TRUE, so null and false both mean off, and distinctUntilChanged drops
     * repeats. For emissions true, true, null, false the consumer runs twice: once to enable, then
     * once to disable on the null. The returned subscription is not stored, and errors are only
     * printed.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void setupFeatureToggleDependentAppLogging() {
        featureToggleManager.fetch(FeatureToggle.LoggingToggle.INSTANCE)
                            .map(toggle -> Boolean.TRUE.equals(toggle.getValue()))
                            .distinctUntilChanged()
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isEnabled) {
                                    // When enabled, it configures file logging, logs full HTTP
                                    // bodies through the shared interceptor and starts SDK file
                                    // logging. When disabled, it resets logging and sets HTTP
                                    // logging to NONE, but SDK file logging started earlier is
                                    // left as it is.
                                    if (isEnabled) {
                                        LogConfigurator.configure(getPackageName());
                                        getHttpLoggingInterceptor().setLevel(
                                                okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                                        setupMguSdkLogging();
                                    } else {
                                        LogConfigurator.reset2();
                                        getHttpLoggingInterceptor().setLevel(
                                                okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                                    }
                                }
                            }, Throwable::printStackTrace);
    }

    /**
     * Creates the app component with new ServiceUrls, ApiModule and PlacesModule instances and
     * injects this object in the same chain. A subclass that overrides this must still inject this
     * application, because onCreate uses the fields right after.
     */
    protected void setupDependencyInjection() {
        AppComponentHolder.Companion.getInstance().createAppComponent(this, new ServiceUrls(),
                new ApiModule(), new PlacesModule())
                                    .inject(this);
    }

    private void setupAppBackgroundTracking() {
        // Passes this application and the injected Subject together, so the tracker and every
        // reader of appBgStateTracker share one stream.
        AppForegroundTracker.init(this, appBgStateTracker);
    }

    private void setupPinSecurity() {
        // Registers ManagePinActivity as the PIN screen before any of the later services start.
        lockManager.setPinActivityClass(ManagePinActivity.class);
    }

    private void setupHumorbot() {
        // Initializes the HumorBot singleton with the factory's config, and setListener is then
        // called on the object that init returns, registering the factory's bot.
        HumorBot.instance
                .init(this, humorbot50InformationProvider.getConfig())
                .setListener(humorbot50InformationProvider.getHumorBot());
    }

    private void setupRxJavaGlobalErrorHandler() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // The handler only logs at error level and does not rethrow, so the error ends
                // here.
                getAppLogger().error("Error caught by RxJava Global Error Handler", e);
            }
        });
    }

    private void setupMguConnectionService() {
        // Starts the connection only for the brand compared here, and only when the stored remote
        // software update toggle is true; for any other brand, or with the toggle off, it logs an
        // info line and skips the start.
        if (getCarBrand() == CarBrand.BMW &&
                (Boolean) featureToggleManager.store(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE)
                                        .getValue()) {
            try {
                mguConnectionService.start();
            } catch (de.torvatec.connected.lib.mgu.error.MguConnectionException e) {
                // Wraps the checked exception in an unchecked one, so it propagates out of
                // onCreate and stops the rest of startup.
                throw new IllegalStateException(e);
            }
        } else {
            appLogger.info("Car Connection not started");
        }
    }

    /**
     * Initializes MguSdk logging to the file "mgu-sdk.log".
     */
    private void setupMguSdkLogging() {
        // A CannotWriteLogException is caught and only its message is logged, so startup continues
        // without the SDK log file. Both the debug path and the logging toggle reach this method,
        // so it can run twice in one process.
        try {
            LogConfig.init(getApplicationContext(), new LogConfig.Builder().setFilename(
                    "mgu-sdk.log").build());
        } catch (LogConfig.CannotWriteLogException e) {
            appLogger.error(e.getMessage());
        }
    }

    private void setupNotificationChannels() {
        // The locale-dependent refresh runs first, then cancelAll runs at every process start.
        notificationSender.onLocaleChanged(this);
        notificationSender.cancelAll();
    }

    private void setupFindMate() {
        // Starts locating only for the brand compared here; for other brands the facade is still
        // injected but never started.
        if (getCarBrand() == CarBrand.MINI) {
            findMateFacade.startLocating();
        }
    }

    /**
     * The private constructor means the static Companion field is its only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Reads the outer static INSTANCE on every call, so it reflects setINSTANCE changes and
         * returns null before onCreate assigns it or after a skipped start.
         */
        public final ConnectedApp getInstance() {
            return INSTANCE;
        }

    }

}
