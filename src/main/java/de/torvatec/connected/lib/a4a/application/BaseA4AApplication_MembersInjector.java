/*
 * Fills the dependency fields of a BaseA4AApplication from Dagger. It holds one javax.inject
 * Provider per dependency, 33 in all, received through create or the constructor and kept
 * unresolved. Nothing is fetched until injectMembers runs, which calls get() on every provider in
 * a fixed order and writes each result straight into the matching field of the application. The
 * application must be injected before it reads any of these fields, because until then they keep
 * their Java defaults. The injector keeps no other state, so the same instance can inject more
 * than one application object.
 */
package de.torvatec.connected.lib.a4a.application;

import dagger.MembersInjector;

import com.google.android.libraries.places.api.net.PlacesClient;

import de.torvatec.connected.lib.active_trip.services.ActiveTripNotifier;
import de.torvatec.connected.lib.active_trip.services.ArrivalMonitor;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.services.AppForegroundProvider;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.humorbot50.HumorBotFactory;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.background.AlarmScheduler;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.notifications.NotificationRegistration;
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.registration.Initializer;
import de.torvatec.connected.lib.pin.managers.LockManager;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndListener;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import rx.subjects.Subject;

/**
 * Implements MembersInjector for the application type. All state is the final provider fields set
 * once in the constructor, so a call to injectMembers never changes the injector itself.
 */
public final class BaseA4AApplication_MembersInjector implements MembersInjector<BaseA4AApplication> {
    /**
     * Stored as a Provider rather than a value, so no dependency is resolved when the injector is
     * built. Each later get() can return a fresh object or a shared one, depending on how the
     * binding is scoped.
     */
    private final Provider<LocationTelemetryUpdater> telemetryManagerProvider;

    private final Provider<LockManager> lockManagerProvider;

    private final Provider<JourneyManager> journeyUpdateCoordinatorProvider;

    private final Provider<AlarmScheduler> calendarSyncSchedulerProvider;

    private final Provider<ActiveTripEndListener> stopFollowMeSchedulerProvider;

    private final Provider<CardTemplateRepository> cardTemplatesContentRepositoryProvider;

    /**
     * This field has the same name as the application field it fills. Inside injectMembers the
     * bare name eventsProvider resolves to this Provider, because no local variable there shadows
     * it.
     */
    private final Provider<Session2> eventsProvider;

    private final Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider;

    private final Provider<Initializer> vehiclePushNotificationServiceProvider;

    private final Provider<NotificationRegistration> notificationCleanupServiceProvider;

    /**
     * Declared with the LoginState type, but injectMembers casts the value it yields to
     * UserProfile. The binding therefore has to supply an object that is also a UserProfile.
     */
    private final Provider<LoginState> userProfileProvider;

    private final Provider<HumorBotFactory> humorbot50InformationProvider;

    private final Provider<ConnectionManager2> mguConnectionServiceProvider;

    private final Provider<ToggleRepository> featureToggleManagerProvider;

    private final Provider<AppDynamicsToggleSource> appDynamicsServiceProvider;

    private final Provider<LocalNotificationManager> notificationSenderProvider;

    private final Provider<TagDataSource> findMateFacadeProvider;

    private final Provider<AutomationRepository> settingsRepositoryProvider;

    private final Provider<SmartAccessStorage> smartAccessStorageProvider;

    private final Provider<SubServicesRepositoryApi> subServicesRepositoryProvider;

    private final Provider<ActiveTripNotifier> activeTripNotificationSchedulerProvider;

    private final Provider<ArrivalMonitor> activeTripArrivedAtDestinationSchedulerProvider;

    private final Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider;

    private final Provider<PlacesClient> googlePlacesClientProvider;

    private final Provider<SmartAccessService> smartAccessServiceProvider;

    private final Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * An RxJava 1 Subject whose input and output types are both AppLifecycleState. Values pushed
     * into it are the same type that its subscribers observe.
     */
    private final Provider<Subject<AppLifecycleState, AppLifecycleState>> appBgStateTrackerProvider;

    /**
     * Written fully qualified because the rxrelay and rxrelay2 libraries each define a type named
     * Relay, and both are used here. The RxJava 1 Relay takes separate input and output type
     * arguments, both Boolean in this case.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> a4aSafetyScreenShowProvider;

    /**
     * The rxrelay2 Relay takes a single type argument. Because its generic shape differs from the
     * field above, the two relay providers cannot be passed in each other's place.
     */
    private final Provider<com.jakewharton.rxrelay2.Relay<Boolean>> a4aConnectedProvider;

    private final Provider<Analytics> analyticsSenderProvider;

    private final Provider<ForegroundNotificationFactory> a4aNotificationProvider;

    private final Provider<AppForegroundProvider> applicationLifecycleServiceProvider;

    /**
     * Each of the 33 parameters has a different Provider type argument. A misordered argument
     * therefore fails to compile instead of sending a dependency to the wrong field. None of the
     * references is checked for null here. A null provider only shows up as a NullPointerException
     * when injectMembers reaches its get() call.
     */
    public BaseA4AApplication_MembersInjector(
            Provider<LocationTelemetryUpdater> telemetryManagerProvider,
            Provider<LockManager> lockManagerProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<AlarmScheduler> calendarSyncSchedulerProvider,
            Provider<ActiveTripEndListener> stopFollowMeSchedulerProvider,
            Provider<CardTemplateRepository> cardTemplatesContentRepositoryProvider,
            Provider<Session2> eventsProvider,
            Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider,
            Provider<Initializer> vehiclePushNotificationServiceProvider,
            Provider<NotificationRegistration> notificationCleanupServiceProvider,
            Provider<LoginState> userProfileProvider,
            Provider<HumorBotFactory> humorbot50InformationProvider,
            Provider<ConnectionManager2> mguConnectionServiceProvider,
            Provider<ToggleRepository> featureToggleManagerProvider,
            Provider<AppDynamicsToggleSource> appDynamicsServiceProvider,
            Provider<LocalNotificationManager> notificationSenderProvider,
            Provider<TagDataSource> findMateFacadeProvider,
            Provider<AutomationRepository> settingsRepositoryProvider,
            Provider<SmartAccessStorage> smartAccessStorageProvider,
            Provider<SubServicesRepositoryApi> subServicesRepositoryProvider,
            Provider<ActiveTripNotifier> activeTripNotificationSchedulerProvider,
            Provider<ArrivalMonitor> activeTripArrivedAtDestinationSchedulerProvider,
            Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider,
            Provider<PlacesClient> googlePlacesClientProvider,
            Provider<SmartAccessService> smartAccessServiceProvider,
            Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<Subject<AppLifecycleState, AppLifecycleState>> appBgStateTrackerProvider,
            Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> a4aSafetyScreenShowProvider,
            Provider<com.jakewharton.rxrelay2.Relay<Boolean>> a4aConnectedProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<ForegroundNotificationFactory> a4aNotificationProvider,
            Provider<AppForegroundProvider> applicationLifecycleServiceProvider) {
        // Only references are copied. No provider is called, so building the injector has no side
        // effects on the dependency graph.
        this.telemetryManagerProvider = telemetryManagerProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.journeyUpdateCoordinatorProvider = journeyUpdateCoordinatorProvider;
        this.calendarSyncSchedulerProvider = calendarSyncSchedulerProvider;
        this.stopFollowMeSchedulerProvider = stopFollowMeSchedulerProvider;
        this.cardTemplatesContentRepositoryProvider = cardTemplatesContentRepositoryProvider;
        this.eventsProvider = eventsProvider;
        this.calendarSyncServiceSchedulerProvider = calendarSyncServiceSchedulerProvider;
        this.vehiclePushNotificationServiceProvider = vehiclePushNotificationServiceProvider;
        this.notificationCleanupServiceProvider = notificationCleanupServiceProvider;
        this.userProfileProvider = userProfileProvider;
        this.humorbot50InformationProvider = humorbot50InformationProvider;
        this.mguConnectionServiceProvider = mguConnectionServiceProvider;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
        this.appDynamicsServiceProvider = appDynamicsServiceProvider;
        this.notificationSenderProvider = notificationSenderProvider;
        this.findMateFacadeProvider = findMateFacadeProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.smartAccessStorageProvider = smartAccessStorageProvider;
        this.subServicesRepositoryProvider = subServicesRepositoryProvider;
        this.activeTripNotificationSchedulerProvider = activeTripNotificationSchedulerProvider;
        // Split over two lines only for width. It is a plain assignment like the others.
        this.activeTripArrivedAtDestinationSchedulerProvider =
                activeTripArrivedAtDestinationSchedulerProvider;
        this.prepVehicleRepositoryProvider = prepVehicleRepositoryProvider;
        this.googlePlacesClientProvider = googlePlacesClientProvider;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        this.smartAccessFeatureToggleManagerProvider = smartAccessFeatureToggleManagerProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.appBgStateTrackerProvider = appBgStateTrackerProvider;
        this.a4aSafetyScreenShowProvider = a4aSafetyScreenShowProvider;
        this.a4aConnectedProvider = a4aConnectedProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.a4aNotificationProvider = a4aNotificationProvider;
        this.applicationLifecycleServiceProvider = applicationLifecycleServiceProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor. It returns the
     * MembersInjector interface type, so callers depend only on injectMembers and not on this
     * class.
     */
    public static MembersInjector<BaseA4AApplication> create(
            Provider<LocationTelemetryUpdater> telemetryManagerProvider,
            Provider<LockManager> lockManagerProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<AlarmScheduler> calendarSyncSchedulerProvider,
            Provider<ActiveTripEndListener> stopFollowMeSchedulerProvider,
            Provider<CardTemplateRepository> cardTemplatesContentRepositoryProvider,
            Provider<Session2> eventsProvider,
            Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider,
            Provider<Initializer> vehiclePushNotificationServiceProvider,
            Provider<NotificationRegistration> notificationCleanupServiceProvider,
            Provider<LoginState> userProfileProvider,
            Provider<HumorBotFactory> humorbot50InformationProvider,
            Provider<ConnectionManager2> mguConnectionServiceProvider,
            Provider<ToggleRepository> featureToggleManagerProvider,
            Provider<AppDynamicsToggleSource> appDynamicsServiceProvider,
            Provider<LocalNotificationManager> notificationSenderProvider,
            Provider<TagDataSource> findMateFacadeProvider,
            Provider<AutomationRepository> settingsRepositoryProvider,
            Provider<SmartAccessStorage> smartAccessStorageProvider,
            Provider<SubServicesRepositoryApi> subServicesRepositoryProvider,
            Provider<ActiveTripNotifier> activeTripNotificationSchedulerProvider,
            Provider<ArrivalMonitor> activeTripArrivedAtDestinationSchedulerProvider,
            Provider<PrepareVehicleViewModel> prepVehicleRepositoryProvider,
            Provider<PlacesClient> googlePlacesClientProvider,
            Provider<SmartAccessService> smartAccessServiceProvider,
            Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<Subject<AppLifecycleState, AppLifecycleState>> appBgStateTrackerProvider,
            Provider<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> a4aSafetyScreenShowProvider,
            Provider<com.jakewharton.rxrelay2.Relay<Boolean>> a4aConnectedProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<ForegroundNotificationFactory> a4aNotificationProvider,
            Provider<AppForegroundProvider> applicationLifecycleServiceProvider) {
        // The arguments follow the same order as the constructor parameters, which is also the
        // order of the fields and of the assignments in injectMembers.
        return new BaseA4AApplication_MembersInjector(telemetryManagerProvider,
                lockManagerProvider,
                journeyUpdateCoordinatorProvider,
                calendarSyncSchedulerProvider,
                stopFollowMeSchedulerProvider,
                cardTemplatesContentRepositoryProvider,
                eventsProvider,
                calendarSyncServiceSchedulerProvider,
                vehiclePushNotificationServiceProvider,
                notificationCleanupServiceProvider,
                userProfileProvider,
                humorbot50InformationProvider,
                mguConnectionServiceProvider,
                featureToggleManagerProvider,
                appDynamicsServiceProvider,
                notificationSenderProvider,
                findMateFacadeProvider,
                settingsRepositoryProvider,
                smartAccessStorageProvider,
                subServicesRepositoryProvider,
                activeTripNotificationSchedulerProvider,
                activeTripArrivedAtDestinationSchedulerProvider,
                prepVehicleRepositoryProvider,
                googlePlacesClientProvider,
                smartAccessServiceProvider,
                smartAccessFeatureToggleManagerProvider,
                httpLoggingInterceptorProvider,
                appBgStateTrackerProvider,
                a4aSafetyScreenShowProvider,
                a4aConnectedProvider,
                analyticsSenderProvider,
                a4aNotificationProvider,
                applicationLifecycleServiceProvider);
    }

    @Override
    public void injectMembers(BaseA4AApplication application) {
        // The argument is checked before any provider runs, so a null argument fails fast and
        // resolves no dependencies.
        if (application == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments run top to bottom in field order. If any get() throws, the fields above
        // it are already set and the ones below it are left untouched. The application's fields
        // must not be private, because they are assigned directly from outside the class.
        application.telemetryManager = telemetryManagerProvider.get();
        application.lockManager = lockManagerProvider.get();
        application.journeyUpdateCoordinator = journeyUpdateCoordinatorProvider.get();
        application.calendarSyncScheduler = calendarSyncSchedulerProvider.get();
        application.stopFollowMeScheduler = stopFollowMeSchedulerProvider.get();
        application.cardTemplatesContentRepository = cardTemplatesContentRepositoryProvider.get();
        // Reads this injector's eventsProvider field and writes the result into the application's
        // field of the same name.
        application.eventsProvider = eventsProvider.get();
        application.calendarSyncServiceScheduler = calendarSyncServiceSchedulerProvider.get();
        application.vehiclePushNotificationService = vehiclePushNotificationServiceProvider.get();
        application.notificationCleanupService = notificationCleanupServiceProvider.get();
        // The downcast from LoginState to UserProfile is checked at runtime. If the provider
        // returns a LoginState that is not a UserProfile, the cast throws ClassCastException, and
        // every field after this line stays unassigned.
        application.userProfile = (de.torvatec.connected.lib.account.state.UserProfile) userProfileProvider.get();
        // The application field here receives the HumorBotFactory object itself, not a Provider,
        // even though its name ends in Provider.
        application.humorbot50InformationProvider = humorbot50InformationProvider.get();
        application.mguConnectionService = mguConnectionServiceProvider.get();
        application.featureToggleManager = featureToggleManagerProvider.get();
        application.appDynamicsService = appDynamicsServiceProvider.get();
        application.notificationSender = notificationSenderProvider.get();
        application.findMateFacade = findMateFacadeProvider.get();
        application.settingsRepository = settingsRepositoryProvider.get();
        application.smartAccessStorage = smartAccessStorageProvider.get();
        application.subServicesRepository = subServicesRepositoryProvider.get();
        application.activeTripNotificationScheduler = activeTripNotificationSchedulerProvider.get();
        // Split over two lines only for width. The value is an ArrivalMonitor.
        application.activeTripArrivedAtDestinationScheduler =
                activeTripArrivedAtDestinationSchedulerProvider.get();
        application.prepVehicleRepository = prepVehicleRepositoryProvider.get();
        // The value is a Google Places PlacesClient. It is obtained like every other dependency,
        // with no special handling here.
        application.googlePlacesClient = googlePlacesClientProvider.get();
        application.smartAccessService = smartAccessServiceProvider.get();
        application.smartAccessFeatureToggleManager = smartAccessFeatureToggleManagerProvider.get();
        // The value is an OkHttp HttpLoggingInterceptor. This assignment only stores it; any
        // configuration happens wherever the binding creates it.
        application.httpLoggingInterceptor = httpLoggingInterceptorProvider.get();
        // The lifecycle Subject is handed over as an object. Whether the application and other
        // consumers share one stream depends on whether the binding returns the same instance on
        // each get().
        application.appBgStateTracker = appBgStateTrackerProvider.get();
        // Stores the RxJava 1 relay from the fully qualified provider field.
        application.a4aSafetyScreenShow = a4aSafetyScreenShowProvider.get();
        // Stores the rxrelay2 relay. Its generic type differs from the previous field, so the two
        // cannot be swapped by mistake.
        application.a4aConnected = a4aConnectedProvider.get();
        application.analyticsSender = analyticsSenderProvider.get();
        // The application field named a4aNotificationProvider receives the
        // ForegroundNotificationFactory returned by this injector's field of the same name.
        application.a4aNotificationProvider = a4aNotificationProvider.get();
        // This is the last assignment, so once it completes all 33 fields hold provider results
        // and the application can use them.
        application.applicationLifecycleService = applicationLifecycleServiceProvider.get();
    }
}
