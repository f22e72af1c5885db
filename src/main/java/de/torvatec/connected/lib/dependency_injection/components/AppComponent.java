/*
 * Assembles the application's object graph and serves it to Android entry points. The private
 * constructor copies the four builder modules and then calls initialize through initialize5 in a
 * fixed order. Each line hands the current value of earlier provider fields to a factory, so a
 * field must be assigned before any line reads it; the URL lambdas are the exception, reading
 * their fields only when first asked. Interface methods then either reuse a MembersInjector built
 * at the end of initialize5 or assign fields straight from providers. Each feature method returns
 * a fresh sub-injector holding this component as its root.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The app's component, written by hand in the form Dagger generates (no annotation processor
 * runs): it builds every binding of the injection2 modules through their factories, hands the
 * injected members to the classes that AppInjector lists, and creates the feature injectors.
 * Bindings are created once per component unless a new value is wanted on each request
 * (subscription containers; view models and presenters of the app-wide component).
 * Build it with {@link #builder()}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements de.torvatec.connected.lib.injection.AppInjector {
  // Required: Builder.build throws without it, so it is never null here. Providers built from it
  // include the Context, the AppForegroundProvider, the DeviceInfo and system services such as
  // AlarmManager, WifiManager, PowerManager and ClipboardManager.
  final de.torvatec.connected.lib.injection2.AppModule appModule;
  // Source of the base URLs. Most are read through lambdas in the initialize methods, which call
  // one of its getters with either the Resources or the gateway base URL. When the builder was
  // given none, this is the default ServiceUrls that build() created.
  final de.torvatec.connected.lib.injection2.ServiceUrls apiUrlsModule;
  // Passed to the factories of the secure, logging, caching and second plain OkHttp clients. When
  // the builder gets none, build() supplies one default ApiModule, and all of those clients then
  // receive that same object.
  final de.torvatec.connected.lib.injection2.ApiModule restApiModule;
  // Read only by the Places client factory, which also takes the Context and Resources providers.
  final de.torvatec.connected.lib.injection2.PlacesModule googlePlacesModule;
  // From here on, modules are made by field initializers. Java runs these before the constructor
  // body, so every module already exists when initialize reads it. They cannot be supplied from
  // outside. onboardTripModule, for one, is read by ActiveTripInjectorImpl through its root field
  // rather than here.
  final de.torvatec.connected.lib.injection2.GatewayModule gatewayModule = new de.torvatec.connected.lib.injection2.GatewayModule();
  final de.torvatec.connected.lib.injection2.OnboardTripModule onboardTripModule = new de.torvatec.connected.lib.injection2.OnboardTripModule();
  final de.torvatec.connected.lib.injection2.SmartAccessModule smartAccessModule = new de.torvatec.connected.lib.injection2.SmartAccessModule();
  final de.torvatec.connected.lib.injection2.Remote360ServiceCreator remote360ServiceCreator = new de.torvatec.connected.lib.injection2.Remote360ServiceCreator();
  final de.torvatec.connected.lib.injection2.RemoteEventModule remoteEventModule = new de.torvatec.connected.lib.injection2.RemoteEventModule();
  final de.torvatec.connected.lib.injection2.Remote360Creator remote360Creator = new de.torvatec.connected.lib.injection2.Remote360Creator();
  final de.torvatec.connected.lib.injection2.Remote360Module remote360Module = new de.torvatec.connected.lib.injection2.Remote360Module();
  final de.torvatec.connected.lib.injection2.Remote360Builder remote360Builder = new de.torvatec.connected.lib.injection2.Remote360Builder();
  final de.torvatec.connected.lib.injection2.VehicleModule2 vehicleModule2 = new de.torvatec.connected.lib.injection2.VehicleModule2();
  final de.torvatec.connected.lib.injection2.RemoteStatusModule remoteStatusModule = new de.torvatec.connected.lib.injection2.RemoteStatusModule();
  final de.torvatec.connected.lib.injection2.RsuPresenterModule rsuPresenterModule = new de.torvatec.connected.lib.injection2.RsuPresenterModule();
  final de.torvatec.connected.lib.injection2.CarAreaModule2 carAreaModule2 = new de.torvatec.connected.lib.injection2.CarAreaModule2();
  final de.torvatec.connected.lib.injection2.LegalModule legalModule = new de.torvatec.connected.lib.injection2.LegalModule();
  final de.torvatec.connected.lib.injection2.ConnectedDriveModule connectedDriveModule = new de.torvatec.connected.lib.injection2.ConnectedDriveModule();
  final de.torvatec.connected.lib.injection2.FeedbackModule feedbackModule = new de.torvatec.connected.lib.injection2.FeedbackModule();
  final de.torvatec.connected.lib.injection2.VehicleListModule vehicleListModule = new de.torvatec.connected.lib.injection2.VehicleListModule();
  final de.torvatec.connected.lib.injection2.LibraryModule2 libraryModule2 = new de.torvatec.connected.lib.injection2.LibraryModule2();
  final de.torvatec.connected.lib.injection2.CarCloudModule carCloudModule = new de.torvatec.connected.lib.injection2.CarCloudModule();
  final de.torvatec.connected.lib.injection2.EulaModule eulaModule = new de.torvatec.connected.lib.injection2.EulaModule();
  final de.torvatec.connected.lib.injection2.BenderProviders benderProviders = new de.torvatec.connected.lib.injection2.BenderProviders();
  final de.torvatec.connected.lib.injection2.GearWatchModule gearWatchModule = new de.torvatec.connected.lib.injection2.GearWatchModule();
  final de.torvatec.connected.lib.injection2.TripViewModelModule tripViewModelModule = new de.torvatec.connected.lib.injection2.TripViewModelModule();
  final de.torvatec.connected.lib.injection2.FindMatePresenterCreator findMatePresenterCreator = new de.torvatec.connected.lib.injection2.FindMatePresenterCreator();
  final de.torvatec.connected.lib.injection2.TagListViewModelCreator tagListViewModelCreator = new de.torvatec.connected.lib.injection2.TagListViewModelCreator();
  final de.torvatec.connected.lib.injection2.RemoteServiceModule remoteServiceModule = new de.torvatec.connected.lib.injection2.RemoteServiceModule();
  final de.torvatec.connected.lib.injection2.RideHistoryModule rideHistoryModule = new de.torvatec.connected.lib.injection2.RideHistoryModule();
  final de.torvatec.connected.lib.injection2.ConnectedCommandModule connectedCommandModule = new de.torvatec.connected.lib.injection2.ConnectedCommandModule();
  final de.torvatec.connected.lib.injection2.PreconditioningServicesModule preconditioningServicesModule = new de.torvatec.connected.lib.injection2.PreconditioningServicesModule();
  final de.torvatec.connected.lib.injection2.ServiceModule serviceModule = new de.torvatec.connected.lib.injection2.ServiceModule();
  final de.torvatec.connected.lib.injection2.LavokoModule lavokoModule = new de.torvatec.connected.lib.injection2.LavokoModule();
  final de.torvatec.connected.lib.injection2.BetaTestingModule betaTestingModule = new de.torvatec.connected.lib.injection2.BetaTestingModule();
  final de.torvatec.connected.lib.injection2.RideHistoryModule3 rideHistoryModule3 = new de.torvatec.connected.lib.injection2.RideHistoryModule3();
  final de.torvatec.connected.lib.injection2.FeatureRequirementsModule featureRequirementsModule = new de.torvatec.connected.lib.injection2.FeatureRequirementsModule();
  final de.torvatec.connected.lib.injection2.LdClientModule ldClientModule = new de.torvatec.connected.lib.injection2.LdClientModule();
  final de.torvatec.connected.lib.injection2.AppModule2 appModule2 = new de.torvatec.connected.lib.injection2.AppModule2();
  final de.torvatec.connected.lib.injection2.BenderModule benderModule = new de.torvatec.connected.lib.injection2.BenderModule();
  final de.torvatec.connected.lib.injection2.JsAppModule jsAppModule = new de.torvatec.connected.lib.injection2.JsAppModule();
  final de.torvatec.connected.lib.injection2.ActiveTripModule activeTripModule = new de.torvatec.connected.lib.injection2.ActiveTripModule();
  final de.torvatec.connected.lib.injection2.ProvidersModule providersModule = new de.torvatec.connected.lib.injection2.ProvidersModule();
  final de.torvatec.connected.lib.injection2.CardTemplatesModule cardTemplatesModule = new de.torvatec.connected.lib.injection2.CardTemplatesModule();
  final de.torvatec.connected.lib.injection2.CarConnectionModule carConnectionModule = new de.torvatec.connected.lib.injection2.CarConnectionModule();
  final de.torvatec.connected.lib.injection2.InstrumentationModule instrumentationModule = new de.torvatec.connected.lib.injection2.InstrumentationModule();
  final de.torvatec.connected.lib.injection2.AutomateHabitsModule2 automateHabitsModule2 = new de.torvatec.connected.lib.injection2.AutomateHabitsModule2();
  final de.torvatec.connected.lib.injection2.ServicesModule servicesModule = new de.torvatec.connected.lib.injection2.ServicesModule();
  final de.torvatec.connected.lib.injection2.SubServicesModule subServicesModule = new de.torvatec.connected.lib.injection2.SubServicesModule();
  final de.torvatec.connected.lib.injection2.RsuModule rsuModule = new de.torvatec.connected.lib.injection2.RsuModule();
  final de.torvatec.connected.lib.injection2.LibraryModule libraryModule = new de.torvatec.connected.lib.injection2.LibraryModule();
  final de.torvatec.connected.lib.injection2.AudioModule audioModule = new de.torvatec.connected.lib.injection2.AudioModule();
  final de.torvatec.connected.lib.injection2.AvsRetrofitModule avsRetrofitModule = new de.torvatec.connected.lib.injection2.AvsRetrofitModule();
  final de.torvatec.connected.lib.injection2.AlexaModule alexaModule = new de.torvatec.connected.lib.injection2.AlexaModule();
  final de.torvatec.connected.lib.injection2.DealersModule dealersModule = new de.torvatec.connected.lib.injection2.DealersModule();
  final de.torvatec.connected.lib.injection2.NavigationDrawerModule navigationDrawerModule = new de.torvatec.connected.lib.injection2.NavigationDrawerModule();
  final de.torvatec.connected.lib.injection2.MarketingSwitchApiModule marketingSwitchApiModule = new de.torvatec.connected.lib.injection2.MarketingSwitchApiModule();
  final de.torvatec.connected.lib.injection2.MarketingSwitchModule marketingSwitchModule = new de.torvatec.connected.lib.injection2.MarketingSwitchModule();
  final de.torvatec.connected.lib.injection2.JourneyClipboardModule journeyClipboardModule = new de.torvatec.connected.lib.injection2.JourneyClipboardModule();
  final de.torvatec.connected.lib.injection2.RsuApiFactory rsuApiFactory = new de.torvatec.connected.lib.injection2.RsuApiFactory();
  final de.torvatec.connected.lib.injection2.TripStorageModule tripStorageModule = new de.torvatec.connected.lib.injection2.TripStorageModule();
  final de.torvatec.connected.lib.injection2.VehicleUiModule vehicleUiModule = new de.torvatec.connected.lib.injection2.VehicleUiModule();
  final de.torvatec.connected.lib.injection2.VehicleAlertsModule vehicleAlertsModule = new de.torvatec.connected.lib.injection2.VehicleAlertsModule();
  final de.torvatec.connected.lib.injection2.PoiModule poiModule = new de.torvatec.connected.lib.injection2.PoiModule();
  final de.torvatec.connected.lib.injection2.ReachabilityModule reachabilityModule = new de.torvatec.connected.lib.injection2.ReachabilityModule();
  // The first provider assigned, since most factories below take it. Under DoubleCheck, the
  // Context is obtained from appModule once and then returned to every consumer.
  Provider<android.content.Context> contextFactoryProvider;
  // Built from the Context provider. The URL lambdas and the many string, integer, boolean and
  // list factories read it, so one resolved Resources object serves the whole component.
  Provider<android.content.res.Resources> resourcesFactoryProvider;
  // The gateway base URL. The motorist, MG vehicle, gateway, recall and reachability URL lambdas
  // derive their URLs from it, and several Retrofit API factories take it directly.
  Provider<java.lang.String> gatewayBaseUrlFactoryProvider;
  Provider<java.lang.String> serviceUrls_getMotoristContextUrlProvider;
  // Typed as an HttpLoggingInterceptor. The single cached instance goes to every OkHttp client
  // factory except the audio one. It is also assigned to ConnectedApp's httpLoggingInterceptor
  // field and passed to BaseA4AApplication's injector.
  Provider<okhttp3.logging.HttpLoggingInterceptor> serverConfigFactoryProvider;
  Provider<de.torvatec.connected.lib.common.service.ServiceLauncher> preferencesFactoryProvider;
  Provider<de.torvatec.connected.lib.ConnectedApp> rootComponentProviderProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.oauth.CredentialEncoder> provideOauthModelFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.device.DeviceInfo> serviceBindingFactoryProvider;
  Provider<de.torvatec.connected.lib.units.LocaleProvider> settingsRepositoryProviderProvider;
  Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> contextServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> contextClientFactoryProvider;
  Provider<de.torvatec.connected.lib.account.store.TokenStore> deviceInfoFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.RegionMapper> regionMapperProviderProvider;
  // A LoginState provider that more factories take than any other. It is also passed raw to the
  // LaunchDarkly client provider factory and read raw and cast to UserProfile in
  // inject(ConnectedApp). The object it yields must therefore satisfy each of those uses.
  Provider<de.torvatec.connected.lib.account.state.LoginState> deviceIdentityFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.network.RequestHeaderSource> repositoryFactoryProvider;
  Provider<com.jakewharton.rxrelay2.PublishRelay<de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult>> tokenCacheFactoryProvider;
  Provider<java.lang.String> resourceStringBFactoryProvider;
  Provider<java.lang.String> resourceStringCFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher> tokenRefreshServiceFactoryProvider;
  Provider<okhttp3.Dispatcher> executorFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser> gatewayModelFactory2Provider;
  Provider<rx.subjects.Subject<de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade, de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade>> subjectFactory3Provider;
  // A Relay of LogoutReason. The AuthInterceptor factory, the observable stream factory and
  // AccountMarketInjectorImpl's presenter all take this same cached relay, so a reason pushed by
  // one is visible to the others.
  Provider<com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.account.state.LogoutReason>> subjectFactory2Provider;
  // One lock per component, passed only to the AuthInterceptor factory in this class.
  Provider<java.util.concurrent.locks.ReentrantLock> reentrantLockFactoryProvider;
  Provider<com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState>> poiSubjectFactoryProvider;
  Provider<de.torvatec.connected.lib.featuretoggle.LaunchDarklyClientProvider> ldClientProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> ldClientFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor> oAuthTokenFactoryProvider;
  Provider<java.lang.String> serviceUrls_getGcdmApiBaseUrlProvider;
  Provider<java.lang.String> serviceUrls_getGcdmApiPiiRussiaBaseUrlProvider;
  Provider<de.torvatec.connected.lib.apis.pii.PiiProxyService> piiProxyServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.pii.PiiInterceptor> apiServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.network.NetworkInterceptor> provideRequestHeadersFactoryProvider;
  Provider<okhttp3.CookieJar> defaultSettingsFactory3Provider;
  Provider<java.util.List<java.lang.String>> stringListFactoryProvider;
  Provider<de.torvatec.connected.lib.certificates.CertificateProvider> contextAccountFactoryProvider;
  Provider<java.util.List<java.security.cert.X509Certificate>> certificateListFactoryProvider;
  Provider<okhttp3.CertificatePinner> certificatePinnerFactoryProvider;
  // The main authenticated OkHttpClient behind most Retrofit APIs; its assignment in initialize
  // lists the interceptors and settings it is built from.
  Provider<okhttp3.OkHttpClient> secureHttpClientFactoryProvider;
  Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.model.UserRoleSerializer> vehicleMappingApiFactoryProvider;
  Provider<java.lang.String> stringConstantFactoryProvider;
  Provider<com.google.gson.Gson> gsonFactoryProvider;
  Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.motorist.IMotoristApi> motoristApiFactoryProvider;
  Provider<java.lang.String> pdsUrlFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.favorites.IFavoritesApi> favoritesApiFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.api2.JourneyApi> journeyManagerFactory2Provider;
  Provider<de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter> provideJourneyStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource> provideJourneyTrackerFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.repository.JourneyRepository> provideJourneyManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.repository.LastSyncStorage> provideJourneyMapperFactoryProvider;
  Provider<de.torvatec.connected.lib.common.compat.Launcher> contextHelperProviderProvider;
  Provider<de.torvatec.connected.lib.permission.SessionController> commonHelperFactoryProvider;
  Provider<com.velmeto.api.services.GeoCoder> geoCoderFactoryProvider;
  Provider<de.torvatec.connected.lib.common.geocoding.Geocoder2> geoCoderServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory> calendarEventTableFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.database.operations.CalendarEventTableActions> databaseFactoryProvider;
  Provider<de.torvatec.connected.lib.calendar.repository.CalendarEventRepository> calendarEventProviderProvider;
  Provider<de.torvatec.connected.lib.calendar.provider.CalendarRepository> calendarServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.time.DateProvider> commonRepositoryProviderProvider;
  Provider<de.torvatec.connected.lib.common.address.AddressFormatter> addressFormatterFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.time.TimeSource> commonEntityProviderProvider;
  Provider<de.torvatec.connected.lib.settings.datetime.DurationSplitter> cacheFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.datetime.DateTimeFormatter> settingsGatewayProviderProvider;
  Provider<de.torvatec.connected.lib.journey_management.factory.JourneyFactory> journeyManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.analytics.AnalyticsEventFactory> brandProviderProvider;
  Provider<de.torvatec.connected.lib.analytics.AnalyticsManager> singletonProviderProvider;
  Provider<de.torvatec.connected.lib.analytics.EventDetailsFactory> dataModelFactoryProvider;
  Provider<de.torvatec.connected.lib.legal.tracking.TrackingSettings> legalProviderProvider;
  Provider<com.microsoft.applicationinsights.library.TelemetryClient> imageLoaderFactoryProvider;
  Provider<de.torvatec.connected.lib.analytics.Analytics> carServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.calendarsync.CalendarSynchronizer> provideJourneyPlannerFactoryProvider;
  Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> behaviorRelayFactoryProvider;
  Provider<com.jakewharton.rxrelay2.PublishRelay<java.lang.Boolean>> booleanRelayProviderProvider;
  Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> replayRelayFactoryProvider;
  Provider<de.torvatec.connected.lib.common.session.Session2> subscriptionManagerProviderProvider;
  Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyServiceFactoryProvider;
  // The graph holds both RxJava 1 types (rx, rxrelay) and RxJava 2 types (io.reactivex, rxrelay2).
  // Several API factories therefore receive this adapter factory and the RxJava 2 one together.
  Provider<retrofit2.adapter.rxjava.RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.apis.follow_me.IFollowMeApi> followMeApiFactoryProvider;
  Provider<de.torvatec.connected.lib.share_live_trip.service.FollowMeRemoteSource> shareLiveTripServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.share_live_trip.state.factory.FollowMeStatusFactory> tripSharingStoreFactoryProvider;
  Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> configurationFactoryProvider;
  Provider<de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager> shareLiveTripManagerFactoryProvider;
  // Typed as CompositeDisposable and, unlike most fields, never wrapped in DoubleCheck.
  Provider<io.reactivex.disposables.CompositeDisposable> reactiveSchedulerProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage> smartAccessStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager> featureToggleManagerFactoryProvider;
  Provider<java.lang.String> resourceStringFactory3Provider;
  Provider<java.lang.String> appConfigStringFactoryProvider;
  Provider<java.lang.String> resourceLookupStringFactoryProvider;
  Provider<java.lang.String> resourceStringFactory2Provider;
  Provider<com.torvatec.deviceagent.DeviceAgentService> secureElementCommunicatorFactoryProvider;
  Provider<de.torvatec.connected.lib.common.connectivity.ConnectivityStatus> contextHelperFactoryProvider;
  Provider<de.torvatec.connected.lib.deviceagent.DeviceAgentManager> secureElementProxyFactoryProvider;
  Provider<de.torvatec.connected.lib.common.base64.Base64Decoder> eventHandlerFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.smart_access.ISmartAccessGatewayApi> smartAccessGatewayApiFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle.SmartAccessVehicleMapper> smartAccessConfigFactory2Provider;
  Provider<de.torvatec.connected.lib.smartaccess.model.UserSlot.UserSlotMapper> smartAccessDataFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.SmartAccessApi> smartAccessServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.device2.DeviceDescriptor> notificationServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.RemoteStateChecker> commonSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.creation.VehicleFactory> vehicleStateMapperFactoryProvider;
  Provider<de.torvatec.connected.lib.common.eventbus.EventBus<java.lang.Object>> objectSubjectProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle.storage.VehicleStorage> vehicleFactory2Provider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.ServiceRequestBuilder> requestBuilderFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.RequestFactory> smartAccessRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.time.ElapsedClock> trackingFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.TimestampCacheImpl> timestampCacheFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.TimestampCache> smartAccessDataValidityVerifierFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository> smartAccessControllerFactoryProvider;
  // An Integer taken from Resources through the smart access module. It is read only by the
  // AccessChecker factory.
  Provider<java.lang.Integer> expiryDaysFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.access.AccessChecker> smartAccessExpiryDateHelperFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler> smartAccessJobSchedulerFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.SmartAccessService> smartAccessSessionFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider> vehicleUserLocationProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper> bCOBitmapHelperProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.ICdsMetaService> cdsMetaServiceFactoryProvider;
  // The RxJava 1 CompositeSubscription counterpart, likewise left uncached.
  Provider<rx.subscriptions.CompositeSubscription> rxSubscriptionProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport> onboardTextSupportFactoryProvider;
  Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> benderFactoryProvider;
  Provider<com.jakewharton.rxrelay.BehaviorRelay<java.lang.Boolean>> benderSubjectFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory> widgetRendererFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory> bCOTrafficWidgetDataFactoryProviderProvider;
  Provider<java.lang.String> serviceUrls_getMapGatewayApiBaseUrlProvider;
  Provider<java.lang.String> resourceStringFactory5Provider;
  Provider<de.torvatec.connected.lib.apis.gateway.IMapGatewayApi> mapGatewayApiFactoryProvider;
  Provider<de.torvatec.connected.lib.units.distance.DistanceFormatter> settingsCoordinatorProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory> bCOTrafficInfoFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.location.LocationClientFactory> provideConnectionClientFactoryProvider;
  Provider<de.torvatec.connected.lib.location.tracker.LocationSource2> provideSessionHandlerFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory> bCOTrafficRequestFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetCoordinator> trafficWidgetCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory> bCOWeatherWidgetDataFactoryProviderProvider;
  Provider<java.lang.Boolean> resourceFlagProviderProvider;
  Provider<de.torvatec.connected.lib.common.util.time.DateFormatter> featureFlagFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.temperature.TemperatureFormatter> networkClientFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetCoordinator> weatherWidgetCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory> bCOParticipantsWidgetDataFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetCoordinator> participantsWidgetCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.ICdsFuelService> cdsFuelServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.IBCOInsufficientFuelWidgetCoordinator> bCOInsufficientFuelWidgetCoordinatorProviderProvider;
  Provider<java.lang.Integer> protocolVersionFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.ICdsDataHub> cdsDataHubFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.event_bus.IJsAppEventBus> eventBusProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.communication.processing.IJsAppCommunicationJsonParser> jsonParserProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.IJsApiRegistryFactory> jsApiRegistryFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.IJsHelloFactory> jsHelloFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.IJsTokenFactory> jsTokenFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.IJsStartFactory> jsStartFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory> walkingDirectionsFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.IJsRouteImportRequestFactory> routeImportRequestFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.model.messages.JsComFactoryProvider> comFactoryProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService> jsAppCommunicatorServiceFactoryProvider;
  Provider<com.jakewharton.rxrelay2.PublishRelay<de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections>> walkingDirectionsFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator> walkingHintWidgetCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest.RequestFactory> motoristApiBuilderProviderProvider;
  Provider<de.torvatec.connected.lib.commute.CommuteData.CommuteDataMapper> motoristRequestFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.wifi.NetworkMonitor> contextServiceFactory2Provider;
  Provider<de.torvatec.connected.lib.commute.CommuteDataSource> motoristServiceProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle.activevehicle.LastActiveVehicleStorage> vehicleDataSourceFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener> vehicleMotoristFactoryProvider;
  Provider<java.lang.String> remoteServicesUrlFactoryProvider;
  Provider<com.torvatec.remote.RemoteCommunicationService> remoteClientFactoryProvider;
  Provider<de.torvatec.connected.lib.remoteservice.RemoteService> vehicleDataFactoryProvider;
  Provider<java.lang.String> serviceUrls_getMgVehicleUrlProvider;
  Provider<java.io.File> fileDirectoryProviderProvider;
  Provider<okhttp3.OkHttpClient> authenticatedHttpClientFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.api.IVehicleStateApi> vehicleStateApiFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.IGatewayApi> gatewayApiFactoryProvider;
  Provider<com.torvatec.remote.remoteCommunication.model.Brand> remoteCommunicationClientFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.repository.VehicleTracker> resourceVehicleSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.repository.VehicleRepository> vehicleSessionFactoryProvider;
  Provider<de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper> carCloudHelperFactoryProvider;
  Provider<com.jakewharton.rxrelay2.PublishRelay<de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary>> tripSummarySubjectFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator> tripStatisticsWidgetCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.rendering.helpers.IWidgetManagerCollection> widgetManagerCollectionFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.repository2.JourneyRepository> provideJourneyControllerFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.datetime.DurationFormatter> contextStorageFactory2Provider;
  Provider<de.torvatec.connected.lib.commute.format.CommuteFormatterContract> motoristLocalServiceProviderProvider;
  // One of the bindings left uncached here; its only reader in this class is the OnboardTripBar
  // injector.
  Provider<de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModel> activeTripProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> localNotificationProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.repository.NotificationProvider> smartAccessProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.registry.NotificationPoster> notificationSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> localSenderFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.event.NotificationTextProvider> pushSettingsProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory> pushChannelProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider> smartAccessFormatterFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener> pushJournalFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.PreconditionHandler> vehicleSmartAccessFactoryProvider;
  Provider<java.lang.String> serviceUrls_getGooglePlacesSearchUrlProvider;
  Provider<okhttp3.OkHttpClient> loggingHttpClientFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi> googlePlacesApiFactoryProvider;
  Provider<java.lang.String> autonaviSearchUrlFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi> provideAutoNaviPlacesApiFactoryProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter> poiDataSourceFactoryProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine> poiSearchServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.dealers.api.DealersApi> dealersApiFactoryProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage> chargingStationFiltersProviderProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.service.PoiService> poiRepositoryFactory2Provider;
  Provider<de.torvatec.connected.lib.journey_management.factory.TripFactory> journeyDefaultsFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper> navigationHelperFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory> vehicleNavigationFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.location.tracker.LatLngSource> provideSessionManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.storage.LastLocationStore> lastPhoneTelemetryEventStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.services.TelemetryEnqueuer> telemetryDispatcherFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.manager.LocationTelemetryUpdater> telemetryEventsCollectorFactoryProvider;
  Provider<de.torvatec.connected.lib.common.services.AppForegroundProvider> lifecycleServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.services.UserStateTracker> serviceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.services.AppLockStateListener> appLockStateListenerFactoryProvider;
  Provider<de.torvatec.connected.lib.pin.storage.PinStorage> pinProviderProvider;
  Provider<java.lang.Integer> pinTimeoutFactoryProvider;
  Provider<de.torvatec.connected.lib.pin.managers.AppLockManager> pinManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.pin.managers.LockManager> pinServiceFactoryProvider;
  Provider<android.app.AlarmManager> alarmManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.calendar.CalendarProvider> defaultSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.journey_management.background.AlarmScheduler> provideJourneyBackgroundTaskFactoryProvider;
  Provider<de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndListener> shareLiveTripNotifierFactoryProvider;
  Provider<java.lang.String> contextUrlFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.driver.IDriverApi> driverApiFactoryProvider;
  Provider<de.torvatec.connected.lib.content.store.CardTemplateContentStore> cardTemplatesContentDbFactoryProvider;
  Provider<de.torvatec.connected.lib.content.CardTemplateContent.Factory> cardTemplateContentFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.database.tables.CardTemplateContentTable.Factory> cardTemplateContentTableFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.content.CardTemplateRepository> cardTemplatesRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger> calendarSyncServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.internal.token.TokenSource> pushServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.push.registration.Initializer> pushDispatchProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.NotificationRegistration> notificationsFactoryProvider;
  Provider<okhttp3.OkHttpClient> httpClientFactory2Provider;
  Provider<de.torvatec.connected.lib.humorbot50.HumorBotFactory> humorbotServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.mgu.certificate.CertificateSource> certificateLoaderFactoryProvider;
  Provider<com.sysalio.connected.sdk.connectivity.lifecycle.CarConnection> carConnectionFactoryProvider;
  Provider<de.torvatec.connected.lib.mgu.listener.CallbackConnectionListener> carConnectionListenerFactoryProvider;
  Provider<android.net.wifi.WifiManager> wifiManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.wifi.WifiRadioLock> wifiServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.mgu.connection.ConnectionManager2> carConnectionServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.appdynamics.AppDynamicsAgent> instrumentationFactoryProvider;
  Provider<de.torvatec.connected.lib.appdynamics.AppDynamicsToggleSource> featureInstrumentationFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks> findMateSessionFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tag.TagCreator> emptyFindMateFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tags.TagCollection> findMateMapperFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.settings.FindMateSettings> findMateProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.local.findmate.FindMateNotifications> resourcesNotificationProviderFactoryProvider;
  Provider<java.lang.Integer> secondaryResourceIntFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tags.TagStateListener> findMateSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider> contextStorageFactoryProvider;
  Provider<java.lang.Integer> secondaryDimensionIntFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tag.TagRepository> findMateRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.services.FindMateEvents> findMateServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.tags.TagDataSource> findMateManagerFactoryProvider;
  Provider<java.lang.String> serviceUrls_getGatewayUrlProvider;
  Provider<de.torvatec.connected.lib.apis.settings.ISettingsApi> settingsApiFactoryProvider;
  Provider<de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource> automateHabitsServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.common.cache2.Cache> applicationGatewayFactoryProvider;
  Provider<de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository> automateMyHabitsViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.sub_services.ISubServicesApi> subServicesApiFactoryProvider;
  Provider<de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi> subServicesProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.active_trip.services.ActiveTripNotifier> activeTripStoreFactoryProvider;
  Provider<com.velmeto.api.services.RouteManager> routeManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.ah.intent.IntentFactory> routeServiceProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotifier> localNotificationProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.active_trip.services.ArrivalMonitor> activeTripServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsSource> prepareMyVehicleServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel> prepareMyVehicleViewModelFactoryProvider;
  Provider<com.google.android.libraries.places.api.net.PlacesClient> providePlacesClientFactoryProvider;
  Provider<rx.subjects.Subject<de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState, de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState>> subjectFactoryProvider;
  Provider<com.jakewharton.rxrelay.Relay<java.lang.Boolean, java.lang.Boolean>> booleanPairFactoryProvider;
  Provider<com.jakewharton.rxrelay2.Relay<java.lang.Boolean>> booleanObservableFactory2Provider;
  Provider<de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec> localNotificationStringsProviderProvider;
  Provider<de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory> localDisplayFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler> localNotificationBuilderFactoryProvider;
  Provider<java.lang.Integer> resourcesIntegerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy> remoteServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore> remoteServiceStatusFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository> vehicleManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands> serviceRegistryFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.status2.VehicleStatusService> vehicleTelemetryFactoryProvider;
  Provider<io.reactivex.Observable<de.torvatec.connected.lib.account.state.LogoutReason>> observableStreamFactoryProvider;
  Provider<okhttp3.OkHttpClient> cachingHttpClientFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gcdm.IGcdmApi> gcdmApiFactoryProvider;
  Provider<java.lang.String> serviceUrls_getGcdmMigrationBaseUrlProvider;
  Provider<de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi> migrationGcdmApiFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi> publicGatewayApiFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.brand.Brand> resourceStringsProviderProvider;
  Provider<de.torvatec.connected.lib.auth.service.AgentRepository> motoristRepositoryFactoryProvider;
  Provider<android.webkit.WebStorage> webStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.logic.CryptoApi> cryptoFactoryProvider;
  Provider<org.slf4j.Logger> loggerFactory2Provider;
  Provider<android.content.res.AssetManager> assetManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.storage.ExecutionStorage> remote360ConfigFactoryProvider;
  Provider<java.lang.String> settingsStringProviderProvider;
  Provider<de.torvatec.connected.lib.auth.service.AuthService> compositeApiFactoryProvider;
  Provider<de.torvatec.connected.lib.common.services.UserStateProvider> userStateProviderFactoryProvider;
  Provider<java.io.File> cacheDirFactoryProvider;
  Provider<java.lang.String> resourceStringAltFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuRepository> updateCacheFactoryProvider;
  Provider<java.lang.String> resourceStringFactoryProvider;
  Provider<java.io.File> cacheDirectoryProviderProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository> updateStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository> updateSchedulerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore> rsuUpdateProviderProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> softwareUpdateServiceImplFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> rsuNotificationFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract> firstTimeUseProviderProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService> updateNotifierFactoryProvider;
  // A MainView provider left uncached. The base activity injector and every activity injector
  // built on it list it first, and the feature injectors shown here pass it on too.
  Provider<de.torvatec.connected.lib.common.MainView> profileRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory> profileSettingsFactoryProvider;
  Provider<com.jakewharton.rxrelay.BehaviorRelay<java.lang.Boolean>> benderBooleanFactoryProvider;
  Provider<rx.Observable<java.lang.Boolean>> booleanObservableFactoryProvider;
  // A LoggedInViewModel provider, also uncached. It is built from the LoginState provider and
  // given to the login-aware activity injectors and the activity details injector.
  Provider<de.torvatec.connected.lib.common.LoggedInViewModel> analyticsEventProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.cds.ICdsNavigationService> cdsNavigationServiceProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.common.trip.ITripProviderService> tripProviderServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.IA4AHelper> a4AHelperProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService> onboardOffboardSyncServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService> smartNavServiceProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper> bCOPopupRouteHelperProviderProvider;
  Provider<de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource> carAreaHubFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory> gatewayModelFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService> vehicleMappingRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleService> connectedVehicleServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleStatusService> connectedVehicleStatusServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService> vehicleListenerProviderProvider;
  Provider<de.torvatec.connected.lib.telemetry.manager.CarTelemetry> telemetryTrackerFactoryProvider;
  Provider<de.torvatec.connected.lib.common.monitor.AppHealthListener> defaultSettingsFactory2Provider;
  Provider<java.lang.Integer> resourceIntegerFactory2Provider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory> ipaHelloFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory> ipaTokenFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory> ipaStatusFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory> ipaExternalErrorFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory> ipaMobileClientUserAgentFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider> alexaEventFactoryProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicationEventParser> alexaEventParserFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.services.AudioOutputMonitor> audioOutputHandlerFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService> alexaCommunicatorFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.avs.IAvsApi> avsApiFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler> contextAccountProviderProvider;
  Provider<de.torvatec.connected.lib.alexa.control.AudioStateProvider> alexaServiceProviderProvider;
  Provider<de.torvatec.connected.lib.apis.avs.playback.AvsEventListener> avsClientProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.LocaleHolder> alexaSourceFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler> alexaAudioProviderProvider;
  Provider<de.torvatec.connected.lib.alexa.control.BackoffPolicy> avsCredentialProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.AvsEventMessenger> avsSessionProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.PlaybackLifecycle> alexaTokenProviderProvider;
  Provider<de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi> avsPrerecordedAudioApiFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.factory.IEntertainmentStatusFactory> entertainmentStatusFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.alexa.IAudioSourceService> audioSourceServiceProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.TimestampHolder> alexaAudioSinkFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.control.EventStreams> audioSessionProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.AudioVolumeSource> contextBrandProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.CallStateProvider> contextServiceProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.Lifecycle> alexaSessionProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.AudioSourceControl> audioSourceProviderProvider;
  Provider<de.torvatec.connected.lib.audio.control.CarContextHolder> alexaCommunicatorProviderProvider;
  Provider<com.jakewharton.rxrelay.Relay<java.lang.String, java.lang.String>> stringMapFactoryProvider;
  Provider<com.jakewharton.rxrelay.Relay<java.lang.String, java.lang.String>> resourceMapFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel> emailComposeViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.messaging.builder.MeetingMessageBuilder> gatewayProfileModelFactoryProvider;
  Provider<de.torvatec.connected.lib.messaging.MeetingEmailSender> vehicleServiceFactory2Provider;
  Provider<com.jakewharton.rxrelay.Relay<java.util.List<de.torvatec.connected.lib.calendar.model.CalendarEventAttendee>, java.util.List<de.torvatec.connected.lib.calendar.model.CalendarEventAttendee>>> calendarEventsPairProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel> emailSendViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel> nextTripViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions> provideContactsPermissionsActivityFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageData.Factory> messageDataFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder> gatewayModule2_provideGatewayModelProvider;
  Provider<de.torvatec.connected.lib.sms.SmsSender> gatewayServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.trips.sharing.ShareMessages> tripsServiceFactory2Provider;
  Provider<java.lang.Boolean> resourceBooleanFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel> notifyOthersViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.i.contacts.provider.ContactsCursorReader> resourcesSourceFactoryProvider;
  Provider<android.content.ContentResolver> contentResolverFactoryProvider;
  Provider<de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource> contentStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel> contactSearchViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.activity_screen.activity_item.ActivityItem.ActivityItemFactory> activityScreenStateFactoryProvider;
  Provider<de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsSource> activityScreenFactory2Provider;
  Provider<de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel.ViewModelFactory> activityScreenStateModelFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverter> vehicleCatalogFactoryProvider;
  Provider<de.torvatec.connected.lib.trips.sharing.LocationSender> tripsServiceFactory3Provider;
  Provider<de.torvatec.connected.lib.active_trip.status.ActiveTripProvider> onboardTripStarterProviderProvider;
  Provider<de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2> activityTripViewFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.legacy.trips.view_models.IA4ATripsCarActivityViewModel> a4ATripsCarActivityViewModelFactoryProvider;
  // A TokenRefreshStore. The calendar sync manager and the gateway token refresh job service's
  // injector both take this one cached instance.
  Provider<de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore> tokenRefreshRequestFactoryProvider;
  Provider<okhttp3.OkHttpClient> httpClientFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.playlist.StreamResolverRegistry> playlistParsersFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.player.AudioPlayerBackend> audioPlayerFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.services.CoverArtFetcher> coverArtLoaderServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.player.IAudioPlayer> audioPlayerHolderFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.services.MediaDescriptionProvider> metadataAdapterFactoryProvider;
  Provider<de.torvatec.connected.lib.audio.services.StreamingNotificationManager> playbackNotificationServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.calendar.sync.CalendarChangeHandler> calendarSyncManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.campaign_attribution.referrer.ReferrerListener> campaignAttributionFactoryProvider;
  Provider<java.lang.String> resourceNameFactoryProvider;
  Provider<de.torvatec.connected.lib.dealers.PreferredDealerProvider> dealersFactory2Provider;
  Provider<de.torvatec.connected.lib.humorbot50.JourneyStatusProvider> dealerJourneyFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> rsuConfigProviderProvider;
  Provider<de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroState> navigationDrawerServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore> navigationDrawerProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle.polling.VehicleUpdateScheduler> vehicleFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler> smartAccessHelperFactoryProvider;
  Provider<java.lang.String> serviceUrls_getMarketingSwitchBaseUrlProvider;
  Provider<de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi> marketingSwitchApiFactoryProvider;
  Provider<de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage> whatsNewProviderProvider;
  Provider<de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository> marketingSwitchServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerView> navigationDrawerFactoryProvider;
  Provider<de.torvatec.connected.lib.common.crash.CrashListener> configProviderProvider;
  Provider<de.torvatec.connected.lib.common.crash.CrashReporter> resourceConfigProviderProvider;
  Provider<android.content.ClipboardManager> clipboardManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.clipboard.DestinationHandler> journeyClipboardHelperProviderProvider;
  Provider<de.torvatec.connected.lib.dealers.DealerGateway> dealersFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationProvider> softwareUpdateServiceFactoryProvider;
  Provider<java.lang.String> localizedStringFactoryProvider;
  Provider<android.net.Uri.Builder> rsuUriBuilderProviderProvider;
  Provider<java.lang.Integer> expirationWarningDaysFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmManager> alarmServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapper> updateStateStoreFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.rsu.IRsuApi> rsuApiProviderProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider> rsuApiServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache> updateCheckerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> rsuServiceProviderProvider;
  Provider<de.torvatec.connected.lib.common.DownloadQueue> downloadServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestFactory> downloadRequestFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.settings.provider.RsuSettingsRepository> userSettingsStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.download.RsuDownloadManager> downloadTaskFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.DefaultNotificationProvider> softwareUpdateNotifierFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.connection.RsuStatusProvider> updateStatusFactoryProvider;
  Provider<android.os.PowerManager> powerManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.connection.WakeLockManager> wakeLockManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.connection.RsuUploadController> rsuInstallerProviderProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.download.precheck.RsuStorageSufficiencyChecker> storageSufficiencyCheckerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadError> downloadManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadException> rsuPermissionCheckerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker> downloadControllerFactoryProvider;
  Provider<de.torvatec.connected.lib.common.services.ScopedStore> servicesFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.event.SequenceIdProvider> sequenceIdManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactory> telemetrySequenceFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.TelemetryMapper> telemetryEventSerializerFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.services.upload.TelemetryEventQueue> telemetryQueueFactoryProvider;
  Provider<de.torvatec.connected.lib.telemetry.services.upload.QueueProcessor> telemetryUploaderFactoryProvider;
  Provider<de.torvatec.connected.lib.streamtest.model.StreamTestViewModel> contextServicesFactoryProvider;
  Provider<de.torvatec.connected.lib.startup.storage.StartupStorage> startupFactoryProvider;
  Provider<de.torvatec.connected.lib.gdpr.storage.GdprStorage> profileProviderProvider;
  Provider<de.torvatec.connected.lib.gdpr.GdprConsentSource> gatewayApiClientProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle.image.VehicleImageProvider> vehicleStatusProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.lookup.EgoModelManager> remoteStatusFactoryProvider;
  Provider<de.torvatec.connected.lib.account.store.EmailStore> analyticsTrackerProviderProvider;
  Provider<de.torvatec.connected.lib.locale.storage.LocaleStorage> journeyProviderProvider;
  Provider<de.torvatec.connected.lib.countryselection.OnboardingProvider> tripStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactory> gcdmRequestFactoryProviderProvider;
  Provider<de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper> noArgGcdmFactoryProvider;
  Provider<de.torvatec.connected.lib.account_creation.service.AccountCreationService> gcdmAccountCreationProviderProvider;
  Provider<de.torvatec.connected.lib.common.password.PasswordChecker> commonServiceFactoryProvider;
  Provider<java.util.List<java.lang.String>> resourceStringListProviderProvider;
  Provider<java.lang.String> appNameFactoryProvider;
  Provider<java.lang.String> resourceStringFactory4Provider;
  Provider<de.torvatec.connected.lib.account_creation.presenter.AccountCreationViewContract> accountCreationFactoryProvider;
  Provider<de.torvatec.connected.lib.account_creation.presenter.AccountCreationView> accountCreationPresenterProviderProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore> vehicleMappingFactory2Provider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper> resourceMappingFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryViewModel> simpleVehicleMappingFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingView> vehicleMappingFullFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel> vehicleMappingFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.speed.SpeedFormatter> contextRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.ae.display.ServiceDisplay> contextDataFactoryProvider;
  Provider<com.torvatec.remote.remoteCommunication.factory.TimeFactory> remoteCommunicationFactoryProvider;
  Provider<java.lang.Long> timeoutOffsetFactoryProvider;
  Provider<de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability> connectedCommandFeatureProviderProvider;
  Provider<java.lang.Integer> resourcesDimensionFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServicesFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.lookup.AddressManager> commandLoggerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.lookup.AddressFinder> remoteDispatchFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.execution.ExecutionManager> remoteServiceManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository> vehicleServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.units.consumption.FuelEconomyConversion> settingsAccessProviderProvider;
  Provider<de.torvatec.connected.lib.edrive.units.EdriveUnits> efficiencyHelperFactoryProvider;
  Provider<de.torvatec.connected.lib.units.decimal.DecimalFormatter> decimalFormatterFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.format.StatisticsFormatter> vehicleFormatterFactoryProvider;
  Provider<de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage> eDriveStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.units.distance.DistanceFormatterFactory> settingsManagerProviderProvider;
  Provider<de.torvatec.connected.lib.alerts.ServiceAlertDataSource> displayConfigFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_software_update.services.RsuInteractor> updateServiceFactoryProvider;
  Provider<java.lang.String> serviceUrls_getRecallUrlProvider;
  Provider<de.torvatec.connected.lib.apis.recalls.IRecallsApi> recallsApiFactoryProvider;
  Provider<de.torvatec.connected.lib.alerts.recalls.RecallRepository> recallsServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_alerts.persistence.RecallCache> recallsStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService> vehicleAlertsServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.cararea.remote.VehicleSecurityState> carAreaDataFactoryProvider;
  Provider<com.jakewharton.rxrelay2.BehaviorRelay<java.lang.Boolean>> connectivityFlagFactoryProvider;
  Provider<de.torvatec.connected.lib.volume.VolumeFormatter> configReaderFactoryProvider;
  Provider<de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider> carCloudDataFactoryProvider;
  Provider<de.torvatec.connected.lib.destinations.source.categories.CategoryProvider> destinationServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.destinations.menu.MenuTileProvider> destinationsProviderProvider;
  Provider<de.torvatec.connected.lib.destinations.menu2.DestinationMenu> destinationsManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle.finder.VehicleFinder> vehicleSettingsFactoryProvider;
  Provider<android.location.LocationManager> locationManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.common.location.LocationAvailability> locationServiceProviderProvider;
  Provider<de.torvatec.connected.lib.dealers2.StationSearchService> poiRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter> poiServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter> reachabilityStoreFactoryProvider;
  Provider<java.lang.String> serviceUrls_getReachabilityUrlProvider;
  Provider<de.torvatec.connected.lib.apis.reachability.IReachabilityApi> reachabilityApiFactoryProvider;
  Provider<de.torvatec.connected.lib.ad.repository.ReachabilityCache> reachabilityCacheFactoryProvider;
  Provider<de.torvatec.connected.lib.ad.repository.ReachabilityDataSource> reachabilityControllerFactoryProvider;
  Provider<java.lang.Integer> resourceIntegerFactoryProvider;
  Provider<de.torvatec.connected.lib.ae.b.executor.ExecutorFactory> remoteServiceExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor> preconditioningExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi> rideHistoryApiFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.datetime.DateParser> contextSettingsFactoryProvider;
  Provider<de.torvatec.connected.lib.ridehistory.remote.RideHistoryService> rideHistoryDataServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.preconditioning.services.PreconditioningService> journeyPreconditioningServiceFactoryProvider;
  // Every MembersInjector field is assigned once, at the end of initialize5, and reused by each
  // inject call. Two instances injected by the same injector therefore receive the same cached
  // objects but separate values from uncached providers.
  private MembersInjector<de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService> endActiveTripServiceMembersInjector;
  // Declared with ? super, so it can hold an injector typed for a supertype of the receiver. The
  // compiler accepts the assignment because such an injector also takes the subclass instance.
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessAppUpdatedReceiver> smartAccessAppUpdatedReceiverMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessBootCompletedBroadcastReceiver> smartAccessBootCompletedBroadcastReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.jobs.VehicleDataPackageJobService> vehicleDataPackageJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.jobs.InstallAppletJobService> installAppletJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.jobs.DeleteAppletJobService> deleteAppletJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.jobs.ActivateContactlessServiceJobService> activateContactlessServiceJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager> bCOContextWidgetManagerMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetController> walkToWidgetControllerMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.active_trip.views.OnboardTripBar> onboardTripBarMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService> smartAccessNfcLockForegroundServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobService> nfcLockJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.broadcasting.NfcLockResetReceiver> nfcLockResetReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget> chargingTimerWidgetMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.notifications.local.sender.LocaleChangedReceiver> localeChangedReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.common.trip.TripProviderService> tripProviderServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.cds.CdsNavigationService> cdsNavigationServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.cds.CdsFuelService> cdsFuelServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.cds.CdsMetaService> cdsMetaServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.application.BaseA4AApplication> baseA4AApplicationMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService> remoteNotificationActionIntentServiceMembersInjector;
  // Holds the injector created from MainPresenter_MembersInjector. The wildcard is what allows an
  // injector not typed exactly for BaseActivity to be stored here.
  private MembersInjector<? super de.torvatec.connected.lib.common.BaseActivity> baseActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.common.LoginAwareActivity> loginAwareActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.A4aBluetoothBroadcastReceiver> a4aBluetoothBroadcastReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.A4aUsbConnectionActivity> a4aUsbConnectionActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.application.A4AApplication> a4AApplicationMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.common.contacts_access_denied.A4AStartCarActivityByContactsPermissions> a4AStartCarActivityByContactsPermissionsMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider> vehicleUserLocationProviderMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity> a4AEmailComposeCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity> a4AEmailMessageSelectionCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity> a4AEmailSendCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity> a4ANextTripCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity> a4ANotifyOthersCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity> a4AContactSearchCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity> a4ACustomSuggestionsCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity> a4AModernContactSearchCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.trips.views.A4ATripsCarActivity> a4ATripsCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshJobService> gatewayTokenRefreshJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.audio.services.PlayerService> playerServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService> calendarChangeJobServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver> calendarChangeReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver> campaignAttributionReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.common.map.MapSheetFragment> mapSheetFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.common.map.TextMapSheetFragment> textMapSheetFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration> oauthTokenMigrationMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.humorbot50.Humorbot50Activity> humorbot50ActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.journey_management.background.BackgroundJourneyCalendarSyncService> backgroundJourneyCalendarSyncServiceMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity> navigationDrawerActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle> navigationDrawerToggleMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity> pointOfInterestResultsActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.PointOfInterestBaseFragment> pointOfInterestBaseFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmReceiver> rsuAlarmReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_software_update.download.RsuDownloadBroadcastReceiver> rsuDownloadBroadcastReceiverMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.streamtest.ui.StreamTestFragment> streamTestFragmentMembersInjector;

  // Copies the builder's modules before any initialize method runs, because those methods read
  // them through this. build() has already replaced a missing URL, API or Places module with a
  // default, so none of the four is null.
  private AppComponent(Builder builder) {
    this.appModule = builder.appModule;
    this.apiUrlsModule = builder.apiUrlsModule;
    this.restApiModule = builder.restApiModule;
    this.googlePlacesModule = builder.googlePlacesModule;
    // These five must run in this order, since each reads fields set by the ones before it. For
    // example, initialize5 passes settingsManagerProviderProvider, assigned at the end of
    // initialize4, to the ServiceAlertDataSource factory. Calling one early would hand null
    // providers to factories.
    initialize();
    initialize2();
    initialize3();
    initialize4();
    initialize5();
  }

  // The constructor is private, so this is the only way to obtain a component; build() then
  // insists on appModule being set.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider for a value that no module of this commit binds; asking it fails and names the type.
   */
  static <T> Provider<T> unbound(final String type) {
    // Each call returns a new anonymous provider that caches nothing, and every get() throws. For
    // example, unbound("Foo").get() fails with "No binding for Foo". A request for such a value
    // thus stops at the first get() with the type named, instead of yielding a null that surfaces
    // later in a consumer.
    return new Provider<T>() {
      @Override
      public T get() {
        throw new IllegalStateException("No binding for " + type);
      }
    };
  }

  // Runs first. Its provider fields are used again by the later initialize methods and the feature
  // injectors. Removing or reordering an assignment here can therefore leave a null in a factory
  // several methods away.
  private void initialize() {
    // DoubleCheck defers the delegate's get() to the first request and caches the result. Its
    // get() is synchronized on first use, so concurrent first callers still receive one instance,
    // and every later call returns that same Context.
    this.contextFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextFactory.create(this.appModule));
    // Needs contextFactoryProvider from the previous line. Java passes the field's current value,
    // so with the lines swapped the factory would hold null and fail when the Resources are first
    // requested.
    this.resourcesFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesFactory.create(this.appModule, contextFactoryProvider));
    // Built from the URL module and Resources. Later lambdas call
    // gatewayBaseUrlFactoryProvider.get(), so the base URL is resolved once and shared by every
    // URL derived from it.
    this.gatewayBaseUrlFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayBaseUrlFactory.create(this.apiUrlsModule, resourcesFactoryProvider));
    // The lambda reads this.gatewayBaseUrlFactoryProvider when it first runs, not when it is
    // created. Unlike a factory argument, it would still work if moved above the assignment, as
    // long as nothing calls get() first. DoubleCheck means getMotoristContextUrl runs at most once
    // per component.
    this.serviceUrls_getMotoristContextUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getMotoristContextUrl(gatewayBaseUrlFactoryProvider.get()));
    // Created with no inputs. The same interceptor object reaches every client factory that takes
    // this provider, so its one instance is shared across those clients.
    this.serverConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServerConfigFactory.create());
    // A ServiceLauncher obtained from appModule and the Context. The TokenRefresher and the
    // telemetry enqueuer both take this same cached instance.
    this.preferencesFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreferencesFactory.create(this.appModule, contextFactoryProvider));
    this.rootComponentProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RootComponentProvider.create());
    this.provideOauthModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideOauthModelFactory.create());
    // A DeviceInfo from appModule. It feeds the locale provider below and many notification
    // factories, which all see one cached instance.
    this.serviceBindingFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServiceBindingFactory.create(this.appModule));
    this.settingsRepositoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsRepositoryProvider.create(resourcesFactoryProvider, serviceBindingFactoryProvider));
    this.contextServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextServiceFactory.create(contextFactoryProvider));
    // A PreferenceStore built from the Context and the AES key set just above. A large share of
    // the storage factories below take it, so they all read and write through one store.
    this.contextClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextClientFactory.create(contextFactoryProvider, contextServiceFactoryProvider));
    this.deviceInfoFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DeviceInfoFactory.create());
    this.regionMapperProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.common.util.RegionMapperProvider());
    // The LoginState binding needs the preference store, token store, Context and region mapper.
    // All four are assigned above, so moving this line higher would pass null for any of them
    // still unset.
    this.deviceIdentityFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DeviceIdentityFactory.create(contextClientFactoryProvider, deviceInfoFactoryProvider, contextFactoryProvider, regionMapperProviderProvider));
    // A RequestHeaderSource built from five providers, including the LoginState one just set. It
    // feeds the token refresher, the AuthInterceptor, the trip sharing source, POI, dealers, Alexa
    // and the AgentRepository.
    this.repositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RepositoryFactory.create(rootComponentProviderProvider, provideOauthModelFactoryProvider, serviceBindingFactoryProvider, settingsRepositoryProviderProvider, deviceIdentityFactoryProvider));
    this.tokenCacheFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TokenCacheFactory.create());
    this.resourceStringBFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringBFactory.create(resourcesFactoryProvider));
    this.resourceStringCFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringCFactory.create(resourcesFactoryProvider));
    // The TokenRefresher takes the token cache relay and two resource strings assigned just above.
    // The AuthInterceptor, the Humorbot factory, the Alexa communicator and the vehicle mapping
    // view all share this instance.
    this.tokenRefreshServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TokenRefreshServiceFactory.create(preferencesFactoryProvider, repositoryFactoryProvider, tokenCacheFactoryProvider, resourceStringBFactoryProvider, resourceStringCFactoryProvider));
    this.executorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ExecutorFactory.create());
    this.gatewayModelFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayModelFactory2.create());
    this.subjectFactory3Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubjectFactory3.create());
    this.subjectFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubjectFactory2.create());
    this.reentrantLockFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReentrantLockFactory.create());
    this.poiSubjectFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PoiSubjectFactory.create());
    // The LoginState provider is passed raw because the factory's parameter has a different
    // generic type. The compiler checks nothing here, so the object it yields must fit what the
    // LaunchDarkly client provider expects. ldClientModule is field-initialized and already
    // exists.
    this.ldClientProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LdClientProviderFactory.create(this.ldClientModule, poiSubjectFactoryProvider, resourcesFactoryProvider, rootComponentProviderProvider, ((Provider) deviceIdentityFactoryProvider), settingsRepositoryProviderProvider));
    // The ToggleRepository built here is read by many later factories and assigned to
    // ConnectedApp's featureToggleManager. It must precede the AuthInterceptor, PII proxy and
    // smart access toggle lines, which capture it.
    this.ldClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LdClientFactory.create(this.ldClientModule, resourcesFactoryProvider, ldClientProviderFactoryProvider, contextClientFactoryProvider));
    // The AuthInterceptor takes ten providers: the token refresher, headers, dispatcher, forced
    // upgrade parser and subject, LoginState, LogoutReason relay, lock, toggles and locale. It
    // must be set before the secure and authenticated client lines, which capture it.
    this.oAuthTokenFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.OAuthTokenFactory.create(tokenRefreshServiceFactoryProvider, repositoryFactoryProvider, executorFactoryProvider, gatewayModelFactory2Provider, deviceIdentityFactoryProvider, subjectFactory3Provider, subjectFactory2Provider, reentrantLockFactoryProvider, ldClientFactoryProvider, settingsRepositoryProviderProvider));
    // This URL comes from Resources rather than the gateway base URL. The PII proxy and the GCDM
    // API both read this one cached string.
    this.serviceUrls_getGcdmApiBaseUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getGcdmApiBaseUrl(resourcesFactoryProvider.get()));
    // The Russia PII URL is likewise taken from Resources. Only the PII proxy service below reads
    // it.
    this.serviceUrls_getGcdmApiPiiRussiaBaseUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getGcdmApiPiiRussiaBaseUrl(resourcesFactoryProvider.get()));
    // The PII proxy receives the gateway base URL and both GCDM URLs. The PiiInterceptor wrapping
    // it is passed to the secure, logging and caching clients, but not to the authenticated or
    // second plain client.
    this.piiProxyServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PiiProxyServiceFactory.create(ldClientFactoryProvider, deviceIdentityFactoryProvider, gatewayBaseUrlFactoryProvider, resourceStringBFactoryProvider, serviceUrls_getGcdmApiBaseUrlProvider, serviceUrls_getGcdmApiPiiRussiaBaseUrlProvider));
    this.apiServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ApiServiceFactory.create(piiProxyServiceFactoryProvider));
    this.provideRequestHeadersFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideRequestHeadersFactory.create());
    this.defaultSettingsFactory3Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DefaultSettingsFactory3.create());
    // Certificate pinning is assembled in three steps: a string list from the app object, a
    // certificate list from a CertificateProvider built on the Context, then a CertificatePinner
    // from both. Every client that takes the pinner shares it.
    this.stringListFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StringListFactory.create(rootComponentProviderProvider));
    this.contextAccountFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextAccountFactory.create(contextFactoryProvider));
    this.certificateListFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CertificateListFactory.create(contextAccountFactoryProvider));
    this.certificatePinnerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CertificatePinnerFactory.create(stringListFactoryProvider, certificateListFactoryProvider));
    // The secure client receives the REST module, logging interceptor, AuthInterceptor,
    // PiiInterceptor, header interceptor, CookieJar, pinner and Dispatcher. The authenticated
    // client lacks the PII and header inputs, the caching one lacks the AuthInterceptor, and the
    // logging one lacks pinning as well.
    this.secureHttpClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecureHttpClientFactory.create(this.restApiModule, serverConfigFactoryProvider, oAuthTokenFactoryProvider, apiServiceFactoryProvider, provideRequestHeadersFactoryProvider, defaultSettingsFactory3Provider, certificatePinnerFactoryProvider, executorFactoryProvider));
    this.rxJava2CallAdapterFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RxJava2CallAdapterFactoryProvider.create());
    this.vehicleMappingApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleMappingApiFactory.create());
    this.stringConstantFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StringConstantFactory.create());
    // The one Gson instance, configured with the UserRoleSerializer and a string constant. The
    // converter factory, the SmartAccessApi, the push event listener and the telemetry queue all
    // take it, so a change to its setup reaches all four.
    this.gsonFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GsonFactory.create(vehicleMappingApiFactoryProvider, stringConstantFactoryProvider));
    this.gsonConverterFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GsonConverterFactoryFactory.create(gsonFactoryProvider));
    // The first Retrofit API, following the pattern most APIs below share: a URL provider, an
    // OkHttp client, one or both call adapter factories and the Gson converter. The URL comes from
    // the lambda above, so it is resolved on first request.
    this.motoristApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MotoristApiFactory.create(serviceUrls_getMotoristContextUrlProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    // The PDS URL is derived from the gateway base URL by the URL module; only the favorites API
    // reads it.
    this.pdsUrlFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PdsUrlFactory.create(this.apiUrlsModule, gatewayBaseUrlFactoryProvider));
    this.favoritesApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FavoritesApiFactory.create(pdsUrlFactoryProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    // The JourneyApi combines the motorist and favorites APIs with LoginState. It must come after
    // both API lines, since the factory receives their current field values.
    this.journeyManagerFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyManagerFactory2.create(motoristApiFactoryProvider, favoritesApiFactoryProvider, deviceIdentityFactoryProvider));
    // This DatabaseConverter is passed to both the JourneyDataSource and the JourneyRepository.
    // Both therefore hold the same cached converter.
    this.provideJourneyStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyStorageFactory.create());
    this.provideJourneyTrackerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyTrackerFactory.create(provideJourneyStorageFactoryProvider));
    this.provideJourneyManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyManagerFactory.create(provideJourneyTrackerFactoryProvider, provideJourneyStorageFactoryProvider));
    // LastSyncStorage over the shared preference store. The JourneyManager below reads it.
    this.provideJourneyMapperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyMapperFactory.create(contextClientFactoryProvider));
    this.contextHelperProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextHelperProvider.create(contextFactoryProvider));
    this.commonHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonHelperFactory.create(contextHelperProviderProvider));
    this.geoCoderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GeoCoderFactory.create(this.appModule, contextFactoryProvider));
    this.geoCoderServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GeoCoderServiceFactory.create(geoCoderFactoryProvider));
    this.calendarEventTableFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarEventTableFactoryProvider.create());
    this.databaseFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DatabaseFactory.create());
    // The calendar event repository combines a table factory and table actions, both built without
    // inputs. The calendar repository and the journey planner below share it.
    this.calendarEventProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarEventProvider.create(calendarEventTableFactoryProviderProvider, databaseFactoryProvider));
    // The CalendarRepository needs the Context, session controller, geocoder and event repository.
    // The participants widget, the next trip view model and the calendar synchronizer take this
    // instance.
    this.calendarServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarServiceFactory.create(contextFactoryProvider, commonHelperFactoryProvider, geoCoderServiceFactoryProvider, calendarEventProviderProvider));
    this.commonRepositoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonRepositoryProvider.create());
    this.addressFormatterFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.AddressFormatterFactory(resourcesFactoryProvider));
    this.commonEntityProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonEntityProvider.create());
    this.cacheFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CacheFactory.create());
    // A DateTimeFormatter from the Context, time source and duration splitter. Several later
    // formatters, widgets and injectors take it directly.
    this.settingsGatewayProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsGatewayProvider.create(contextFactoryProvider, commonEntityProviderProvider, cacheFactoryProvider));
    // This JourneyFactory takes a date provider, address formatter, date-time formatter and
    // Resources. The journey planner, the onboard/offboard sync, Humorbot's journey status and the
    // next trip view model reuse it.
    this.journeyManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyManagerFactory.create(commonRepositoryProviderProvider, addressFormatterFactoryProvider, settingsGatewayProviderProvider, resourcesFactoryProvider));
    this.brandProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BrandProvider.create(rootComponentProviderProvider));
    this.singletonProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SingletonProvider.create());
    this.dataModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DataModelFactory.create());
    this.legalProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LegalProvider.create(contextClientFactoryProvider));
    this.imageLoaderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ImageLoaderFactory.create());
    // An Analytics instance built from six providers, including LoginState. More consumers take it
    // than almost any other binding, and inject(RsuService) also assigns it to analyticsSender.
    // Its inputs must all be set above this line.
    this.carServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarServiceFactory.create(brandProviderProvider, singletonProviderProvider, dataModelFactoryProvider, legalProviderProvider, imageLoaderFactoryProvider, deviceIdentityFactoryProvider));
    // The CalendarSynchronizer needs the calendar repository, the event repository, the
    // JourneyFactory, the journey data source and storage, and Analytics; all are set above.
    this.provideJourneyPlannerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyPlannerFactory.create(calendarServiceFactoryProvider, calendarEventProviderProvider, journeyManagerFactoryProvider, provideJourneyTrackerFactoryProvider, provideJourneyStorageFactoryProvider, carServiceFactoryProvider));
    this.behaviorRelayFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BehaviorRelayFactory.create());
    this.booleanRelayProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BooleanRelayProvider.create());
    this.replayRelayFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReplayRelayFactory.create());
    // The Boolean PublishRelay provider is passed raw because the factory's parameter is typed
    // differently. The cached Session2 built here is taken by dozens of later factories and
    // assigned to ConnectedApp's eventsProvider.
    this.subscriptionManagerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubscriptionManagerProvider.create(behaviorRelayFactoryProvider, poiSubjectFactoryProvider, ((Provider) booleanRelayProviderProvider), replayRelayFactoryProvider, deviceIdentityFactoryProvider));
    // The JourneyManager draws on the JourneyApi, the JourneyRepository, last sync storage, the
    // synchronizer, Session2 and the date provider. It is assigned to ConnectedApp's
    // journeyUpdateCoordinator and read by many injectors.
    this.journeyServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyServiceFactory.create(journeyManagerFactory2Provider, provideJourneyManagerFactoryProvider, provideJourneyMapperFactoryProvider, provideJourneyPlannerFactoryProvider, subscriptionManagerProviderProvider, commonRepositoryProviderProvider));
    this.rxJavaCallAdapterFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RxJavaCallAdapterFactoryProvider.create());
    // The follow-me API receives both RxJava call adapter factories, so its interface can declare
    // RxJava 1 and RxJava 2 return types.
    this.followMeApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FollowMeApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.shareLiveTripServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ShareLiveTripServiceFactory.create(followMeApiFactoryProvider, repositoryFactoryProvider));
    this.tripSharingStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripSharingStoreFactory.create());
    this.configurationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConfigurationFactory.create());
    // The ShareLiveTripManager must come after the JourneyManager line it captures. The
    // end-active-trip service, the notify-others view model and the trip end listener share it.
    this.shareLiveTripManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ShareLiveTripManagerFactory.create(shareLiveTripServiceFactoryProvider, tripSharingStoreFactoryProvider, subscriptionManagerProviderProvider, configurationFactoryProvider, deviceIdentityFactoryProvider, resourcesFactoryProvider, journeyServiceFactoryProvider));
    // Left without DoubleCheck, so each get() goes straight to the factory. Wrapping it would give
    // every consumer one shared CompositeDisposable, and disposing it in one place would end every
    // other consumer's subscriptions.
    this.reactiveSchedulerProviderProvider = de.torvatec.connected.lib.injection2.ReactiveSchedulerProvider.create();
    // The smart access module, created by a field initializer, is passed to most factories in this
    // group together with their providers.
    this.smartAccessStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessStorageFactory.create(this.smartAccessModule, contextClientFactoryProvider));
    this.featureToggleManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeatureToggleManagerFactory.create(this.smartAccessModule, ldClientFactoryProvider));
    this.resourceStringFactory3Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringFactory3.create(this.appModule2, resourcesFactoryProvider));
    this.appConfigStringFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AppConfigStringFactory.create(rootComponentProviderProvider));
    this.resourceLookupStringFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceLookupStringFactory.create(this.smartAccessModule, resourcesFactoryProvider));
    this.resourceStringFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringFactory2.create(this.smartAccessModule, resourcesFactoryProvider));
    // The DeviceAgentService takes three resource strings, an app config string and the Context.
    // All four strings are assigned on the lines just above.
    this.secureElementCommunicatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecureElementCommunicatorFactory.create(this.smartAccessModule, contextFactoryProvider, resourceStringFactory3Provider, appConfigStringFactoryProvider, resourceLookupStringFactoryProvider, resourceStringFactory2Provider));
    this.contextHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextHelperFactory.create(contextFactoryProvider));
    // The DeviceAgentManager wraps the device agent service, the smart access toggles, the session
    // controller and connectivity status. The smart access service and the applet job services
    // share this instance.
    this.secureElementProxyFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecureElementProxyFactory.create(this.smartAccessModule, commonHelperFactoryProvider, featureToggleManagerFactoryProvider, secureElementCommunicatorFactoryProvider, contextHelperFactoryProvider));
    this.eventHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EventHandlerFactory.create());
    this.smartAccessGatewayApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessGatewayApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.smartAccessConfigFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessConfigFactory2.create(this.smartAccessModule));
    this.smartAccessDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessDataFactory.create(this.smartAccessModule));
    // The SmartAccessApi needs the smart access gateway API, two mappers and the shared Gson.
    this.smartAccessServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessServiceFactory.create(this.smartAccessModule, smartAccessGatewayApiFactoryProvider, smartAccessConfigFactory2Provider, smartAccessDataFactoryProvider, gsonFactoryProvider));
    this.notificationServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NotificationServiceFactory.create(this.appModule));
    this.commonSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonSettingsFactory.create(this.carAreaModule2));
    this.vehicleStateMapperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleStateMapperFactory.create(commonSettingsFactoryProvider));
    this.objectSubjectProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ObjectSubjectProvider.create());
    this.vehicleFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleFactory2.create(contextFactoryProvider, vehicleStateMapperFactoryProvider, subscriptionManagerProviderProvider, objectSubjectProviderProvider));
    // Here the provider object is constructed directly rather than obtained through create.
    this.requestBuilderFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.smartaccess.repository.RequestBuilderFactory());
    this.smartAccessRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessRepositoryFactory.create(this.smartAccessModule, requestBuilderFactoryProvider));
    this.trackingFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TrackingFactory.create());
    // Two steps feed the validity verifier: a TimestampCache built over an ElapsedClock, then the
    // verifier built from it. The same clock is also passed directly to the repository controller
    // below.
    this.timestampCacheFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.smartaccess.repository.TimestampCacheFactory(trackingFactoryProvider));
    this.smartAccessDataValidityVerifierFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessDataValidityVerifierFactory.create(this.smartAccessModule, timestampCacheFactoryProvider));
    // The SmartAccessRepository takes eleven inputs, including VehicleStorage and the validity
    // verifier. It must follow every one of them, and the smart access service below captures it.
    this.smartAccessControllerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessControllerFactory.create(this.smartAccessModule, smartAccessServiceFactoryProvider, deviceIdentityFactoryProvider, notificationServiceFactoryProvider, subscriptionManagerProviderProvider, smartAccessStorageFactoryProvider, vehicleFactory2Provider, smartAccessRepositoryFactoryProvider, featureToggleManagerFactoryProvider, smartAccessDataValidityVerifierFactoryProvider, trackingFactoryProvider));
    this.expiryDaysFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ExpiryDaysFactory.create(this.smartAccessModule, resourcesFactoryProvider));
    this.smartAccessExpiryDateHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessExpiryDateHelperFactory.create(this.smartAccessModule, featureToggleManagerFactoryProvider, expiryDaysFactoryProvider));
    this.smartAccessJobSchedulerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessJobSchedulerFactory.create(this.smartAccessModule, contextFactoryProvider));
    // The SmartAccessService takes twelve providers. It is the component's single cached instance,
    // assigned to ConnectedApp's smartAccessService and passed to the push listener, job services,
    // NFC receivers and broadcast handler.
    this.smartAccessSessionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessSessionFactory.create(this.smartAccessModule, secureElementProxyFactoryProvider, eventHandlerFactoryProvider, contextHelperFactoryProvider, smartAccessControllerFactoryProvider, subscriptionManagerProviderProvider, smartAccessExpiryDateHelperFactoryProvider, smartAccessStorageFactoryProvider, featureToggleManagerFactoryProvider, smartAccessJobSchedulerFactoryProvider, carServiceFactoryProvider, commonHelperFactoryProvider));
    this.vehicleUserLocationProviderFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleUserLocationProviderFactory());
    this.bCOBitmapHelperProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOBitmapHelperProvider.create());
    this.cdsMetaServiceFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.CdsMetaServiceFactory());
    // Uncached like the CompositeDisposable provider. Each get() returns whatever the factory
    // produces, so subscriptions added to one consumer's container are cleared without touching
    // another's.
    this.rxSubscriptionProviderProvider = de.torvatec.connected.lib.injection2.RxSubscriptionProvider.create();
    this.onboardTextSupportFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.OnboardTextSupportFactory());
  }

  // Runs second. The fields it reads from initialize, such as contextClientFactoryProvider and
  // ldClientFactoryProvider, are set because the constructor calls it after initialize.
  private void initialize2() {
    // FeatureFlags come from the bender module, the preference store and the toggles. A
    // BehaviorRelay and then the widget renderer factory are derived from them in turn, so all
    // three must stay in this order.
    this.benderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderFactory.create(this.benderModule, contextClientFactoryProvider, ldClientFactoryProvider));
    this.benderSubjectFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderSubjectFactory.create(benderFactoryProvider));
    this.widgetRendererFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WidgetRendererFactoryProvider.create(contextFactoryProvider, onboardTextSupportFactoryProvider, benderSubjectFactoryProvider));
    this.bCOTrafficWidgetDataFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOTrafficWidgetDataFactoryProvider.create());
    // Like the other URL lambdas, this one reads resourcesFactoryProvider only when first called,
    // and DoubleCheck keeps the URL for later calls.
    this.serviceUrls_getMapGatewayApiBaseUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getMapGatewayApiBaseUrl(resourcesFactoryProvider.get()));
    this.resourceStringFactory5Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringFactory5.create(resourcesFactoryProvider));
    // The map gateway API also takes resourceStringFactory5Provider. The traffic, weather and fuel
    // widgets, POI, telemetry upload and the gateway API share this instance.
    this.mapGatewayApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MapGatewayApiFactory.create(serviceUrls_getMapGatewayApiBaseUrlProvider, secureHttpClientFactoryProvider, resourceStringFactory5Provider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.settingsCoordinatorProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsCoordinatorProvider.create(contextFactoryProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
    this.bCOTrafficInfoFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOTrafficInfoFactoryProvider.create());
    this.provideConnectionClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideConnectionClientFactory.create(contextFactoryProvider));
    // The LocationSource2 is built from a LocationClientFactory and the session controller. The
    // traffic widget, commute source, find mate settings, Humorbot, vehicle location provider and
    // car cloud data reuse it.
    this.provideSessionHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideSessionHandlerFactory.create(provideConnectionClientFactoryProvider, commonHelperFactoryProvider));
    this.bCOTrafficRequestFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOTrafficRequestFactoryProvider.create());
    // The traffic widget coordinator takes ten providers, among them the uncached
    // CompositeSubscription provider. Nothing cached here is what that provider returns; the
    // coordinator's factory receives the provider itself.
    this.trafficWidgetCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TrafficWidgetCoordinatorFactory.create(rxSubscriptionProviderProvider, widgetRendererFactoryProviderProvider, bCOTrafficWidgetDataFactoryProviderProvider, cdsMetaServiceFactoryProvider, configurationFactoryProvider, mapGatewayApiFactoryProvider, settingsCoordinatorProviderProvider, bCOTrafficInfoFactoryProviderProvider, provideSessionHandlerFactoryProvider, bCOTrafficRequestFactoryProviderProvider));
    this.bCOWeatherWidgetDataFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOWeatherWidgetDataFactoryProvider.create());
    this.resourceFlagProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceFlagProvider.create(resourcesFactoryProvider));
    this.featureFlagFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeatureFlagFactory.create(settingsRepositoryProviderProvider, commonRepositoryProviderProvider, contextFactoryProvider, resourceFlagProviderProvider));
    this.networkClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NetworkClientFactory.create(contextFactoryProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
    // The weather coordinator takes nine providers, including the DateFormatter and
    // TemperatureFormatter set on the lines just above.
    this.weatherWidgetCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WeatherWidgetCoordinatorFactory.create(contextFactoryProvider, rxSubscriptionProviderProvider, widgetRendererFactoryProviderProvider, bCOWeatherWidgetDataFactoryProviderProvider, cdsMetaServiceFactoryProvider, configurationFactoryProvider, featureFlagFactoryProvider, mapGatewayApiFactoryProvider, networkClientFactoryProvider));
    this.bCOParticipantsWidgetDataFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOParticipantsWidgetDataFactoryProvider.create());
    this.participantsWidgetCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ParticipantsWidgetCoordinatorFactory.create(widgetRendererFactoryProviderProvider, bCOParticipantsWidgetDataFactoryProviderProvider, cdsMetaServiceFactoryProvider, calendarServiceFactoryProvider));
    this.cdsFuelServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CdsFuelServiceFactory.create());
    // The insufficient fuel coordinator receives the uncached CompositeDisposable provider and the
    // cached Boolean PublishRelay, so it shares that relay with Session2.
    this.bCOInsufficientFuelWidgetCoordinatorProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOInsufficientFuelWidgetCoordinatorProvider.create(reactiveSchedulerProviderProvider, widgetRendererFactoryProviderProvider, cdsFuelServiceFactoryProvider, vehicleUserLocationProviderFactoryProvider, mapGatewayApiFactoryProvider, bCOTrafficRequestFactoryProviderProvider, settingsCoordinatorProviderProvider, booleanRelayProviderProvider));
    this.protocolVersionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProtocolVersionFactory.create(resourcesFactoryProvider));
    this.cdsDataHubFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CdsDataHubFactory.create());
    this.eventBusProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EventBusProvider.create(this.jsAppModule));
    this.jsonParserProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsonParserProvider.create(this.jsAppModule));
    this.jsApiRegistryFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsApiRegistryFactoryProvider.create(this.jsAppModule));
    this.jsHelloFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsHelloFactoryProvider.create(this.jsAppModule));
    this.jsTokenFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsTokenFactoryProvider.create(this.jsAppModule));
    this.jsStartFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsStartFactoryProvider.create(this.jsAppModule));
    this.walkingDirectionsFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WalkingDirectionsFactoryProvider.create(this.jsAppModule));
    this.routeImportRequestFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RouteImportRequestFactoryProvider.create(this.jsAppModule));
    // The message factory provider gathers the six JS message factories set just above; the
    // communicator service below must follow it.
    this.comFactoryProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ComFactoryProviderFactory.create(this.jsAppModule, jsApiRegistryFactoryProviderProvider, jsHelloFactoryProviderProvider, jsTokenFactoryProviderProvider, jsStartFactoryProviderProvider, walkingDirectionsFactoryProviderProvider, routeImportRequestFactoryProviderProvider));
    // The JS app communicator takes nine providers, including the token cache relay also given to
    // the Alexa communicator. The walking hint and trip statistics widgets, and the A4A
    // application, share this one cached communicator.
    this.jsAppCommunicatorServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JsAppCommunicatorServiceFactory.create(this.jsAppModule, protocolVersionFactoryProvider, tokenCacheFactoryProvider, cdsDataHubFactoryProvider, eventBusProviderProvider, deviceIdentityFactoryProvider, jsonParserProviderProvider, comFactoryProviderFactoryProvider, reactiveSchedulerProviderProvider));
    this.walkingDirectionsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WalkingDirectionsFactory.create());
    this.walkingHintWidgetCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WalkingHintWidgetCoordinatorFactory.create(reactiveSchedulerProviderProvider, widgetRendererFactoryProviderProvider, jsAppCommunicatorServiceFactoryProvider, walkingDirectionsFactoryProvider));
    this.motoristApiBuilderProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.MotoristApiBuilderProvider());
    this.motoristRequestFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.MotoristRequestFactoryProvider());
    this.contextServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextServiceFactory2.create(contextFactoryProvider));
    // The CommuteDataSource is constructed directly from seven providers. The vehicle listener,
    // the active trip view model, the next trip, notify-others and activity screen models, and car
    // cloud data reuse it.
    this.motoristServiceProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.MotoristServiceProvider(motoristApiFactoryProvider, motoristApiBuilderProviderProvider, motoristRequestFactoryProviderProvider, deviceIdentityFactoryProvider, provideSessionHandlerFactoryProvider, contextServiceFactory2Provider, commonEntityProviderProvider));
    this.vehicleDataSourceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleDataSourceFactory.create(contextClientFactoryProvider));
    this.vehicleMotoristFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleMotoristFactory.create(motoristApiFactoryProvider, deviceIdentityFactoryProvider, motoristServiceProviderProvider, vehicleDataSourceFactoryProvider));
    this.remoteServicesUrlFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServicesUrlFactory.create(this.apiUrlsModule, resourcesFactoryProvider));
    // The RemoteCommunicationService is built from the remote services URL and the secure client.
    // The RemoteService is then built from it and shared by vehicles, push dispatch, remote
    // services and trips.
    this.remoteClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteClientFactory.create(remoteServicesUrlFactoryProvider, secureHttpClientFactoryProvider));
    this.vehicleDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleDataFactory.create(remoteClientFactoryProvider));
    // The MG vehicle URL is derived from the gateway base URL, and only the vehicle state API
    // reads it.
    this.serviceUrls_getMgVehicleUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getMgVehicleUrl(gatewayBaseUrlFactoryProvider.get()));
    this.fileDirectoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FileDirectoryProvider.create(contextFactoryProvider));
    // The authenticated client has the AuthInterceptor, pinning and Dispatcher but no PII or
    // header interceptor and no REST module. It also takes a File directory from the Context, and
    // only the vehicle state API uses it.
    this.authenticatedHttpClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AuthenticatedHttpClientFactory.create(serverConfigFactoryProvider, oAuthTokenFactoryProvider, defaultSettingsFactory3Provider, certificatePinnerFactoryProvider, executorFactoryProvider, fileDirectoryProviderProvider));
    this.vehicleStateApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleStateApiFactory.create(serviceUrls_getMgVehicleUrlProvider, authenticatedHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.gatewayApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, resourceStringFactory5Provider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.remoteCommunicationClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteCommunicationClientFactory.create());
    this.resourceVehicleSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceVehicleSettingsFactory.create(resourcesFactoryProvider));
    // The VehicleRepository takes thirteen providers. Many later factories and injectors capture
    // it, from car cloud and RSU to ConnectedApp-related bindings, so it must stay above them.
    this.vehicleSessionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleSessionFactory.create(vehicleStateMapperFactoryProvider, vehicleFactory2Provider, vehicleMotoristFactoryProvider, vehicleDataFactoryProvider, vehicleStateApiFactoryProvider, configurationFactoryProvider, objectSubjectProviderProvider, carServiceFactoryProvider, resourcesFactoryProvider, gatewayApiFactoryProvider, deviceIdentityFactoryProvider, remoteCommunicationClientFactoryProvider, resourceVehicleSettingsFactoryProvider));
    // The CarCloudHelper needs the vehicle repository and FeatureFlags. The BCO widget manager,
    // the trip converter and destinations take the same instance.
    this.carCloudHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarCloudHelperFactory.create(this.carCloudModule, vehicleSessionFactoryProvider, benderFactoryProvider));
    this.tripSummarySubjectFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripSummarySubjectFactory.create());
    this.tripStatisticsWidgetCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripStatisticsWidgetCoordinatorFactory.create(reactiveSchedulerProviderProvider, widgetRendererFactoryProviderProvider, jsAppCommunicatorServiceFactoryProvider, cacheFactoryProvider, tripSummarySubjectFactoryProvider));
    this.widgetManagerCollectionFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.WidgetManagerCollectionFactory());
    this.provideJourneyControllerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyControllerFactory.create(provideJourneyManagerFactoryProvider));
    this.contextStorageFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextStorageFactory2.create(contextFactoryProvider));
    this.motoristLocalServiceProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.MotoristLocalServiceProvider(settingsCoordinatorProviderProvider, featureFlagFactoryProvider, contextStorageFactory2Provider, contextFactoryProvider));
    // Left uncached, like the other view models. The ActiveTripViewModel factory receives the
    // active trip module, the journey repository and two commute providers.
    this.activeTripProviderProvider = de.torvatec.connected.lib.injection2.ActiveTripProvider.create(this.activeTripModule, provideJourneyControllerFactoryProvider, motoristServiceProviderProvider, motoristLocalServiceProviderProvider);
    this.localNotificationProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationProvider.create(resourcesFactoryProvider));
    // Local notification channel specs feed this and several other notification factories. Each of
    // them gets the same cached spec object.
    this.smartAccessProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessProvider.create(contextFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider));
    this.notificationSettingsFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.NotificationSettingsFactory());
    this.localSenderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalSenderFactory.create(contextFactoryProvider, notificationSettingsFactoryProvider));
    this.pushSettingsProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.PushSettingsProvider());
    this.pushChannelProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushChannelProvider.create(contextFactoryProvider));
    this.smartAccessFormatterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessFormatterFactory.create(this.smartAccessModule, resourcesFactoryProvider, settingsGatewayProviderProvider, settingsRepositoryProviderProvider, deviceIdentityFactoryProvider));
    // The push event listener is built from eleven providers, including the smart access service
    // and the shared Gson.
    this.pushJournalFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushJournalFactory.create(contextFactoryProvider, localSenderFactoryProvider, serviceBindingFactoryProvider, smartAccessSessionFactoryProvider, pushSettingsProviderProvider, pushChannelProviderProvider, smartAccessFormatterFactoryProvider, featureToggleManagerFactoryProvider, smartAccessJobSchedulerFactoryProvider, gsonFactoryProvider, localNotificationProviderProvider));
    this.vehicleSmartAccessFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleSmartAccessFactory.create(this.smartAccessModule, contextHelperFactoryProvider, commonHelperFactoryProvider));
    this.serviceUrls_getGooglePlacesSearchUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getGooglePlacesSearchUrl(resourcesFactoryProvider.get()));
    // The logging client gets the REST module, logging interceptor, PiiInterceptor and CookieJar,
    // but neither the AuthInterceptor nor the certificate pinner. Only the Google Places and
    // AutoNavi APIs use it.
    this.loggingHttpClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LoggingHttpClientFactory.create(this.restApiModule, serverConfigFactoryProvider, apiServiceFactoryProvider, defaultSettingsFactory3Provider));
    this.googlePlacesApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GooglePlacesApiFactory.create(serviceUrls_getGooglePlacesSearchUrlProvider, loggingHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.autonaviSearchUrlFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AutonaviSearchUrlFactory.create(this.apiUrlsModule, resourcesFactoryProvider));
    this.provideAutoNaviPlacesApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideAutoNaviPlacesApiFactory.create(autonaviSearchUrlFactoryProvider, loggingHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.poiDataSourceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PoiDataSourceFactory.create(commonRepositoryProviderProvider, addressFormatterFactoryProvider, settingsRepositoryProviderProvider));
    // The SearchEngine receives both place APIs, the PoiConverter and Resources.
    this.poiSearchServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PoiSearchServiceFactory.create(googlePlacesApiFactoryProvider, provideAutoNaviPlacesApiFactoryProvider, poiDataSourceFactoryProvider, resourcesFactoryProvider));
    this.dealersApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DealersApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, resourceStringFactory5Provider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.chargingStationFiltersProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChargingStationFiltersProvider.create(contextClientFactoryProvider));
    // The PoiService combines search, the map gateway, dealers, the converter, charging filters,
    // Resources and the header source. The trip provider service and the appointment presenter
    // share it.
    this.poiRepositoryFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PoiRepositoryFactory2.create(poiSearchServiceFactoryProvider, mapGatewayApiFactoryProvider, dealersApiFactoryProvider, poiDataSourceFactoryProvider, chargingStationFiltersProviderProvider, resourcesFactoryProvider, repositoryFactoryProvider));
    this.journeyDefaultsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyDefaultsFactory.create());
    this.navigationHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NavigationHelperFactory.create());
    this.vehicleNavigationFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleNavigationFactoryProvider());
    this.vehicleLocationInfoFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleLocationInfoFactoryProvider());
    this.vehicleFuelInfoFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleFuelInfoFactoryProvider());
    this.vehicleMetaInfoFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleMetaInfoFactoryProvider());
    this.provideSessionManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideSessionManagerFactory.create(provideConnectionClientFactoryProvider, commonHelperFactoryProvider));
    this.lastPhoneTelemetryEventStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LastPhoneTelemetryEventStorageFactory.create(this.providersModule, contextClientFactoryProvider));
    this.telemetryDispatcherFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryDispatcherFactory.create(this.providersModule, contextFactoryProvider, preferencesFactoryProvider));
    // The location telemetry updater takes the providers module, Session2, the LatLngSource, last
    // location storage and the enqueuer. It is assigned to ConnectedApp's telemetryManager.
    this.telemetryEventsCollectorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryEventsCollectorFactory.create(this.providersModule, subscriptionManagerProviderProvider, provideSessionManagerFactoryProvider, lastPhoneTelemetryEventStorageFactoryProvider, telemetryDispatcherFactoryProvider));
    this.lifecycleServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LifecycleServiceFactory.create(this.appModule));
    // This chain runs in a fixed order: the app foreground provider, then the user state tracker,
    // then the app lock listener, then pin storage and the pin timeout, then the AppLockManager,
    // and last the LockManager. Each line captures the one before it.
    this.serviceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServiceFactory.create(lifecycleServiceFactoryProvider));
    this.appLockStateListenerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AppLockStateListenerFactory.create(serviceFactoryProvider));
    this.pinProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinProvider.create(contextClientFactoryProvider, subscriptionManagerProviderProvider, appLockStateListenerFactoryProvider));
    this.pinTimeoutFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinTimeoutFactory.create(resourcesFactoryProvider));
    this.pinManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinManagerFactory.create(pinProviderProvider, carServiceFactoryProvider, pinTimeoutFactoryProvider, appLockStateListenerFactoryProvider));
    // The LockManager is assigned to ConnectedApp's lockManager and passed to BaseA4AApplication.
    // Both therefore hold the same instance built over the shared AppLockManager.
    this.pinServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinServiceFactory.create(pinManagerFactoryProvider));
    this.alarmManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlarmManagerFactory.create(this.appModule));
    this.defaultSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DefaultSettingsFactory.create());
    // The AlarmScheduler uses the AlarmManager obtained from appModule, a CalendarProvider and
    // Session2. It becomes ConnectedApp's calendarSyncScheduler.
    this.provideJourneyBackgroundTaskFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideJourneyBackgroundTaskFactory.create(contextFactoryProvider, alarmManagerFactoryProvider, defaultSettingsFactoryProvider, subscriptionManagerProviderProvider));
    this.shareLiveTripNotifierFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ShareLiveTripNotifierFactory.create(provideJourneyControllerFactoryProvider, shareLiveTripManagerFactoryProvider));
    this.contextUrlFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextUrlFactory.create(this.apiUrlsModule, gatewayBaseUrlFactoryProvider));
    this.driverApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DriverApiFactory.create(contextUrlFactoryProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.cardTemplatesContentDbFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CardTemplatesContentDbFactory.create(this.cardTemplatesModule));
    this.cardTemplateContentFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CardTemplateContentFactoryFactory.create(this.cardTemplatesModule));
    this.cardTemplateContentTableFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CardTemplateContentTableFactoryFactory.create(this.cardTemplatesModule));
    // The card template repository uses the driver API and three card template module bindings.
    // The activity screen models and both application injections share it.
    this.cardTemplatesRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CardTemplatesRepositoryFactory.create(this.cardTemplatesModule, driverApiFactoryProvider, cardTemplatesContentDbFactoryProvider, subscriptionManagerProviderProvider, cardTemplateContentFactoryFactoryProvider, cardTemplateContentTableFactoryFactoryProvider, deviceIdentityFactoryProvider));
    this.calendarSyncServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarSyncServiceFactory.create(commonHelperFactoryProvider, replayRelayFactoryProvider));
    this.pushServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushServiceFactory.create(resourcesFactoryProvider));
    this.pushDispatchProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PushDispatchProvider.create(subscriptionManagerProviderProvider, contextClientFactoryProvider, objectSubjectProviderProvider, vehicleDataFactoryProvider, resourcesFactoryProvider, vehicleSessionFactoryProvider, pushServiceFactoryProvider));
    this.notificationsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NotificationsFactory.create(subscriptionManagerProviderProvider, configurationFactoryProvider, localSenderFactoryProvider));
    // This plain client has the REST module, logging interceptor, CookieJar, pinner and Context,
    // but no auth or PII interceptors. Only the Humorbot factory takes it.
    this.httpClientFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.HttpClientFactory2.create(this.restApiModule, serverConfigFactoryProvider, defaultSettingsFactory3Provider, certificatePinnerFactoryProvider, contextFactoryProvider));
    this.humorbotServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.HumorbotServiceFactory.create(rootComponentProviderProvider, deviceIdentityFactoryProvider, httpClientFactory2Provider, tokenRefreshServiceFactoryProvider, provideSessionHandlerFactoryProvider, geoCoderServiceFactoryProvider, resourcesFactoryProvider));
    this.certificateLoaderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CertificateLoaderFactory.create(this.carConnectionModule, contextFactoryProvider));
    this.carConnectionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarConnectionFactory.create(this.carConnectionModule, contextFactoryProvider, benderFactoryProvider, certificateLoaderFactoryProvider));
    this.carConnectionListenerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarConnectionListenerFactory.create(this.carConnectionModule));
    this.wifiManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WifiManagerFactory.create(this.appModule));
    this.wifiServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WifiServiceFactory.create(this.appModule, wifiManagerFactoryProvider));
    // The car connection service wraps the car connection, its listener and the WifiRadioLock. The
    // RSU status, RSU interactor and both applications share it.
    this.carConnectionServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarConnectionServiceFactory.create(this.carConnectionModule, carConnectionFactoryProvider, carConnectionListenerFactoryProvider, wifiServiceFactoryProvider));
    this.instrumentationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.InstrumentationFactory.create(this.instrumentationModule, resourcesFactoryProvider, rootComponentProviderProvider));
  }

  // Runs third. Its first line needs instrumentationFactoryProvider, the last assignment in
  // initialize2.
  private void initialize3() {
    this.featureInstrumentationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeatureInstrumentationFactory.create(this.instrumentationModule, instrumentationFactoryProvider, ldClientFactoryProvider, legalProviderProvider));
    this.findMateSessionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateSessionFactory.create(contextFactoryProvider, localNotificationProviderProvider, serviceBindingFactoryProvider));
    this.emptyFindMateFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.EmptyFindMateFactory());
    this.findMateMapperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateMapperFactory.create(emptyFindMateFactoryProvider));
    this.findMateProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateProvider.create());
    this.resourcesNotificationProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesNotificationProviderFactory.create(contextFactoryProvider, resourcesFactoryProvider, localSenderFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider));
    this.secondaryResourceIntFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecondaryResourceIntFactory.create(resourcesFactoryProvider));
    this.findMateSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateSettingsFactory.create(provideSessionHandlerFactoryProvider, findMateMapperFactoryProvider, secondaryResourceIntFactoryProvider));
    this.contextStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextStorageFactory.create(contextFactoryProvider));
    this.secondaryDimensionIntFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SecondaryDimensionIntFactory.create(resourcesFactoryProvider));
    // The TagRepository takes ten providers. The FindMateEvents and TagDataSource lines after it
    // capture both this and the callbacks provider, so all three share one repository and one
    // callbacks object.
    this.findMateRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateRepositoryFactory.create(contextFactoryProvider, findMateSessionFactoryProvider, findMateMapperFactoryProvider, findMateProviderProvider, resourcesNotificationProviderFactoryProvider, findMateSettingsFactoryProvider, contextStorageFactoryProvider, configurationFactoryProvider, secondaryDimensionIntFactoryProvider, carServiceFactoryProvider));
    this.findMateServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateServiceFactory.create(findMateSessionFactoryProvider, findMateRepositoryFactoryProvider));
    this.findMateManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateManagerFactory.create(findMateServiceFactoryProvider, findMateSessionFactoryProvider, findMateRepositoryFactoryProvider, carServiceFactoryProvider));
    // The gateway URL is derived from the gateway base URL. The settings API is its only reader.
    this.serviceUrls_getGatewayUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getGatewayUrl(gatewayBaseUrlFactoryProvider.get()));
    this.settingsApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsApiFactory.create(serviceUrls_getGatewayUrlProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.automateHabitsServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AutomateHabitsServiceFactory.create(this.automateHabitsModule2, settingsApiFactoryProvider, deviceIdentityFactoryProvider));
    this.applicationGatewayFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ApplicationGatewayFactory.create(rootComponentProviderProvider));
    // The AutomationRepository uses the services module, the settings data source, Session2, the
    // event bus, the vehicle repository and the Cache. It is assigned to ConnectedApp's
    // settingsRepository.
    this.automateMyHabitsViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AutomateMyHabitsViewModelFactory.create(this.servicesModule, automateHabitsServiceFactoryProvider, subscriptionManagerProviderProvider, objectSubjectProviderProvider, vehicleSessionFactoryProvider, applicationGatewayFactoryProvider));
    this.subServicesApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubServicesApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.subServicesProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubServicesProviderFactory.create(this.subServicesModule, subServicesApiFactoryProvider, subscriptionManagerProviderProvider, objectSubjectProviderProvider, vehicleSessionFactoryProvider));
    this.activeTripStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActiveTripStoreFactory.create(contextFactoryProvider, provideJourneyControllerFactoryProvider));
    this.routeManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RouteManagerFactory.create(contextFactoryProvider));
    this.routeServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RouteServiceProvider.create(contextFactoryProvider, routeManagerFactoryProvider));
    this.localNotificationProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationProviderFactory.create(contextFactoryProvider, routeServiceProviderProvider, localSenderFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider));
    // The ArrivalMonitor needs the journey repository, the JourneyManager, the arrival notifier,
    // the event bus and the navigation helper. It becomes ConnectedApp's
    // activeTripArrivedAtDestinationScheduler.
    this.activeTripServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActiveTripServiceFactory.create(provideJourneyControllerFactoryProvider, journeyServiceFactoryProvider, localNotificationProviderFactoryProvider, objectSubjectProviderProvider, navigationHelperFactoryProvider));
    this.prepareMyVehicleServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PrepareMyVehicleServiceFactory.create(this.servicesModule, settingsApiFactoryProvider));
    this.prepareMyVehicleViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PrepareMyVehicleViewModelFactory.create(this.servicesModule, prepareMyVehicleServiceFactoryProvider, subscriptionManagerProviderProvider, objectSubjectProviderProvider, vehicleSessionFactoryProvider, applicationGatewayFactoryProvider));
    // The only consumer of googlePlacesModule. When the builder was given none, this uses the
    // default PlacesModule created in build().
    this.providePlacesClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvidePlacesClientFactory.create(this.googlePlacesModule, contextFactoryProvider, resourcesFactoryProvider));
    // The AppLifecycleState subject built here is the same instance assigned to appBgStateTracker
    // in both ConnectedApp and RsuService.
    this.subjectFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SubjectFactory.create());
    this.booleanPairFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BooleanPairFactory.create());
    this.booleanObservableFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BooleanObservableFactory2.create());
    this.localNotificationStringsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationStringsProvider.create(resourcesFactoryProvider));
    this.localDisplayFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalDisplayFactory.create(contextFactoryProvider, serviceBindingFactoryProvider, localNotificationStringsProviderProvider));
    this.localNotificationBuilderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationBuilderFactory.create(contextFactoryProvider, resourcesFactoryProvider, localSenderFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider));
    this.resourcesIntegerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesIntegerFactory.create(resourcesFactoryProvider));
    // The ProcessWaitPolicy is built from an Integer resource. The remote command registry,
    // vehicle settings and remote services share it.
    this.remoteServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceFactory.create(resourcesIntegerFactoryProvider));
    this.remoteServiceStatusFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceStatusFactory.create());
    this.vehicleManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleManagerFactory.create(vehicleFactory2Provider, vehicleDataFactoryProvider, configurationFactoryProvider, objectSubjectProviderProvider));
    this.serviceRegistryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServiceRegistryFactory.create(vehicleDataFactoryProvider, remoteServiceFactoryProvider, carServiceFactoryProvider, configurationFactoryProvider, localNotificationBuilderFactoryProvider, objectSubjectProviderProvider, remoteServiceStatusFactoryProvider, vehicleManagerFactoryProvider));
    this.vehicleTelemetryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleTelemetryFactory.create(vehicleFactory2Provider, vehicleDataFactoryProvider, configurationFactoryProvider, objectSubjectProviderProvider, commonEntityProviderProvider));
    // The LogoutReason Observable is derived from the cached relay. Events pushed into that relay
    // by other holders reach this stream's subscribers.
    this.observableStreamFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ObservableStreamFactory.create(subjectFactory2Provider));
    // The caching client keeps the PII and header interceptors, pinning and Dispatcher but takes
    // no AuthInterceptor. The GCDM, GCDM migration and public gateway APIs below use it.
    this.cachingHttpClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CachingHttpClientFactory.create(this.restApiModule, serverConfigFactoryProvider, apiServiceFactoryProvider, provideRequestHeadersFactoryProvider, defaultSettingsFactory3Provider, certificatePinnerFactoryProvider, executorFactoryProvider));
    this.gcdmApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GcdmApiFactory.create(serviceUrls_getGcdmApiBaseUrlProvider, cachingHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.serviceUrls_getGcdmMigrationBaseUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getGcdmMigrationBaseUrl(resourcesFactoryProvider.get()));
    this.migrationGcdmApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MigrationGcdmApiFactory.create(serviceUrls_getGcdmMigrationBaseUrlProvider, cachingHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.publicGatewayApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PublicGatewayApiFactory.create(gatewayBaseUrlFactoryProvider, cachingHttpClientFactoryProvider, resourceStringFactory5Provider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    // The Brand provider is constructed directly with gatewayModule. That module field is
    // initialized before the constructor runs, so it exists here.
    this.resourceStringsProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.ResourceStringsProvider(this.gatewayModule, resourcesFactoryProvider));
    this.motoristRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MotoristRepositoryFactory.create(motoristApiFactoryProvider, deviceIdentityFactoryProvider, pushServiceFactoryProvider, repositoryFactoryProvider, settingsRepositoryProviderProvider, resourcesFactoryProvider, resourceStringsProviderProvider, resourceStringFactory3Provider));
    this.webStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WebStorageFactory.create());
    this.cryptoFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.CryptoFactory());
    this.loggerFactory2Provider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.LoggerFactory2());
    this.assetManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AssetManagerFactory.create(contextFactoryProvider));
    this.remote360ConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.Remote360ConfigFactory.create(cryptoFactoryProvider, fileDirectoryProviderProvider, loggerFactory2Provider, assetManagerFactoryProvider, contextClientFactoryProvider));
    this.settingsStringProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsStringProvider.create(settingsRepositoryProviderProvider));
    // The AuthService combines thirteen providers, from both GCDM APIs to the Remote360 execution
    // storage. The MainView factory below must come after it.
    this.compositeApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CompositeApiFactory.create(gcdmApiFactoryProvider, migrationGcdmApiFactoryProvider, gatewayApiFactoryProvider, publicGatewayApiFactoryProvider, motoristRepositoryFactoryProvider, deviceIdentityFactoryProvider, webStorageFactoryProvider, resourcesFactoryProvider, carServiceFactoryProvider, remote360ConfigFactoryProvider, settingsStringProviderProvider, poiSubjectFactoryProvider, gatewayBaseUrlFactoryProvider));
    this.userStateProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UserStateProviderFactory.create(serviceFactoryProvider));
    this.cacheDirFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CacheDirFactory.create(contextFactoryProvider));
    this.resourceStringAltFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringAltFactory.create(this.rsuModule, resourcesFactoryProvider));
    // RSU storage needs several lines in order: a cache directory and a resource string, then the
    // RsuRepository, another string and a File, then the file repository and the request
    // repository, and finally the RsuStore built from them.
    this.updateCacheFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateCacheFactory.create(this.rsuModule, cacheDirFactoryProvider, resourceStringAltFactoryProvider));
    this.resourceStringFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringFactory.create(this.rsuModule, resourcesFactoryProvider));
    this.cacheDirectoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CacheDirectoryProvider.create());
    this.updateStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateStorageFactory.create(this.rsuModule, cacheDirFactoryProvider, resourceStringAltFactoryProvider, resourceStringFactoryProvider, cacheDirectoryProviderProvider));
    this.updateSchedulerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateSchedulerFactory.create(this.rsuModule));
    this.rsuUpdateProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuUpdateProvider.create(this.rsuModule, updateCacheFactoryProvider, updateStorageFactoryProvider, updateSchedulerFactoryProvider, carServiceFactoryProvider));
    this.softwareUpdateServiceImplFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SoftwareUpdateServiceImplFactory.create(contextFactoryProvider, rsuUpdateProviderProvider));
    this.rsuNotificationFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuNotificationFactoryFactory.create(contextFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider, softwareUpdateServiceImplFactoryProvider));
    this.firstTimeUseProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FirstTimeUseProvider.create(contextClientFactoryProvider));
    // The RsuUpgradeService takes the vehicle repository, user state, RSU notifications, local
    // sender, Resources and first-use preferences. It is passed to the MainView factory and
    // assigned in RsuService.
    this.updateNotifierFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateNotifierFactory.create(this.rsuModule, vehicleSessionFactoryProvider, userStateProviderFactoryProvider, rsuNotificationFactoryFactoryProvider, localSenderFactoryProvider, resourcesFactoryProvider, firstTimeUseProviderProvider));
    // The MainView binding is not cached here. Its factory receives ten providers, including the
    // uncached CompositeSubscription and CompositeDisposable ones, and the base activity,
    // login-aware and several feature injectors all take it.
    this.profileRepositoryFactoryProvider = de.torvatec.connected.lib.injection2.ProfileRepositoryFactory.create(booleanPairFactoryProvider, subjectFactory3Provider, behaviorRelayFactoryProvider, observableStreamFactoryProvider, compositeApiFactoryProvider, carServiceFactoryProvider, rxSubscriptionProviderProvider, reactiveSchedulerProviderProvider, configurationFactoryProvider, updateNotifierFactoryProvider);
    this.profileSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProfileSettingsFactory.create());
    this.benderBooleanFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderBooleanFactory.create(benderFactoryProvider));
    this.booleanObservableFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BooleanObservableFactory.create(benderBooleanFactoryProvider));
    // Uncached as well. This LoggedInViewModel provider is built only from the LoginState
    // provider.
    this.analyticsEventProviderProvider = de.torvatec.connected.lib.injection2.AnalyticsEventProvider.create(deviceIdentityFactoryProvider);
    this.cdsNavigationServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CdsNavigationServiceProvider.create());
    this.tripProviderServiceFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.TripProviderServiceFactory());
    this.a4AHelperProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.A4AHelperProvider.create());
    // The onboard/offboard sync service takes twelve providers, including the CDS data hub,
    // navigation and meta services. The A4A application injector uses it.
    this.onboardOffboardSyncServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.OnboardOffboardSyncServiceFactory.create(provideJourneyControllerFactoryProvider, journeyServiceFactoryProvider, rxSubscriptionProviderProvider, cdsNavigationServiceProviderProvider, cdsDataHubFactoryProvider, cdsMetaServiceFactoryProvider, tripProviderServiceFactoryProvider, a4AHelperProviderProvider, navigationHelperFactoryProvider, settingsCoordinatorProviderProvider, vehicleUserLocationProviderFactoryProvider, journeyManagerFactoryProvider));
    this.smartNavServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartNavServiceProvider.create(motoristServiceProviderProvider, commonRepositoryProviderProvider));
    this.bCOPopupRouteHelperProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOPopupRouteHelperProvider.create(tripProviderServiceFactoryProvider, provideJourneyControllerFactoryProvider, cdsDataHubFactoryProvider, cdsNavigationServiceProviderProvider, smartNavServiceProviderProvider));
    this.carAreaHubFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaHubFactory.create(this.carAreaModule2, cdsDataHubFactoryProvider));
    this.gatewayModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayModelFactory.createInstance());
    this.vehicleMappingRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleMappingRepositoryFactory.create(gatewayApiFactoryProvider, gatewayModelFactoryProvider, deviceIdentityFactoryProvider, configurationFactoryProvider, resourceStringsProviderProvider));
    // The connected vehicle service and status service both read the vehicle data source built
    // from the CDS hub. The vehicle listener on the line after them takes both.
    this.connectedVehicleServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConnectedVehicleServiceFactory.create(carAreaHubFactoryProvider, vehicleFactory2Provider, vehicleMappingRepositoryFactoryProvider, vehicleDataFactoryProvider, vehicleStateMapperFactoryProvider, subscriptionManagerProviderProvider, deviceIdentityFactoryProvider));
    this.connectedVehicleStatusServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConnectedVehicleStatusServiceFactory.create(carAreaHubFactoryProvider, vehicleFactory2Provider, objectSubjectProviderProvider));
    this.vehicleListenerProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleListenerProvider(connectedVehicleServiceFactoryProvider, connectedVehicleStatusServiceFactoryProvider, vehicleSessionFactoryProvider, carServiceFactoryProvider));
    this.telemetryTrackerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryTrackerFactory.create(this.providersModule, deviceIdentityFactoryProvider, telemetryDispatcherFactoryProvider, subscriptionManagerProviderProvider, reactiveSchedulerProviderProvider));
    this.defaultSettingsFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DefaultSettingsFactory2.create());
    this.resourceIntegerFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceIntegerFactory2.create(resourcesFactoryProvider));
    this.ipaHelloFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.IpaHelloFactoryProvider.create());
    this.ipaTokenFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.IpaTokenFactoryFactory.create());
    this.ipaStatusFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.IpaStatusFactoryProvider.create());
    this.ipaExternalErrorFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.IpaExternalErrorFactoryProvider.create());
    this.ipaMobileClientUserAgentFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.IpaMobileClientUserAgentFactoryProvider.create());
    // The Alexa event factory provider gathers the five IPA factories created just above, so those
    // must stay before it.
    this.alexaEventFactoryProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaEventFactoryProviderFactory.create(ipaHelloFactoryProviderProvider, ipaTokenFactoryFactoryProvider, ipaStatusFactoryProviderProvider, ipaExternalErrorFactoryProviderProvider, ipaMobileClientUserAgentFactoryProviderProvider));
    this.alexaEventParserFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaEventParserFactory.create(this.libraryModule));
    this.audioOutputHandlerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioOutputHandlerFactory.create(this.audioModule, contextFactoryProvider));
    // The Alexa communicator takes nine providers, including the token cache relay and the token
    // refresher. The audio provider, session provider and communicator provider all capture this
    // one instance.
    this.alexaCommunicatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaCommunicatorFactory.create(tokenCacheFactoryProvider, resourceIntegerFactory2Provider, tokenRefreshServiceFactoryProvider, deviceIdentityFactoryProvider, alexaEventFactoryProviderFactoryProvider, cdsDataHubFactoryProvider, alexaEventParserFactoryProvider, repositoryFactoryProvider, audioOutputHandlerFactoryProvider));
    this.avsApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AvsApiFactory.create(this.avsRetrofitModule, gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.contextAccountProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextAccountProvider.create(this.alexaModule, contextFactoryProvider));
    this.alexaServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaServiceProvider.create(this.alexaModule));
    this.avsClientProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AvsClientProvider.create(this.alexaModule));
    this.alexaSourceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaSourceFactory.create(this.alexaModule, contextClientFactoryProvider));
    // The AudioPlayerDirectiveHandler takes ten inputs from the Alexa and AVS bindings assigned
    // just above. It must follow all of them and precede the token provider and communicator
    // provider that capture it.
    this.alexaAudioProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaAudioProvider.create(this.alexaModule, alexaCommunicatorFactoryProvider, avsApiFactoryProvider, reactiveSchedulerProviderProvider, contextAccountProviderProvider, alexaServiceProviderProvider, avsClientProviderProvider, alexaSourceFactoryProvider, carServiceFactoryProvider, audioOutputHandlerFactoryProvider));
    this.avsCredentialProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AvsCredentialProvider.create(this.alexaModule));
    this.avsSessionProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AvsSessionProvider.create(this.alexaModule, avsApiFactoryProvider, avsCredentialProviderProvider, contextAccountProviderProvider, avsClientProviderProvider, reactiveSchedulerProviderProvider, carServiceFactoryProvider));
    this.alexaTokenProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaTokenProvider.create(this.alexaModule, contextAccountProviderProvider, avsSessionProviderProvider, alexaAudioProviderProvider, reactiveSchedulerProviderProvider));
    this.avsPrerecordedAudioApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AvsPrerecordedAudioApiFactory.create(this.avsRetrofitModule, gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJavaCallAdapterFactoryProviderProvider, rxJava2CallAdapterFactoryProviderProvider));
    this.entertainmentStatusFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EntertainmentStatusFactoryProvider.create(this.libraryModule));
    this.audioSourceServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioSourceServiceProvider.create(this.libraryModule, cdsDataHubFactoryProvider, entertainmentStatusFactoryProviderProvider, audioOutputHandlerFactoryProvider));
    this.alexaAudioSinkFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaAudioSinkFactory.create(this.alexaModule, contextClientFactoryProvider));
    this.audioSessionProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioSessionProvider.create(this.alexaModule, fileDirectoryProviderProvider, avsPrerecordedAudioApiFactoryProvider, contextAccountProviderProvider, audioSourceServiceProviderProvider, contextFactoryProvider, alexaAudioSinkFactoryProvider, alexaSourceFactoryProvider, carServiceFactoryProvider));
    this.contextBrandProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextBrandProvider.create(this.alexaModule, contextFactoryProvider));
    this.contextServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextServiceProvider.create(this.alexaModule, contextFactoryProvider));
    this.alexaSessionProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaSessionProvider.create(this.alexaModule, contextBrandProviderProvider, contextStorageFactoryProvider, contextAccountProviderProvider, alexaCommunicatorFactoryProvider, contextServiceProviderProvider, reactiveSchedulerProviderProvider));
    this.audioSourceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioSourceProvider.create(this.alexaModule, audioSourceServiceProviderProvider, contextAccountProviderProvider));
    // The CarContextHolder takes eleven providers from this Alexa group. It is built last because
    // it captures the communicator, audio, token, session and audio source providers, and the A4A
    // application injector reads it.
    this.alexaCommunicatorProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlexaCommunicatorProvider.create(this.alexaModule, ldClientFactoryProvider, alexaCommunicatorFactoryProvider, alexaAudioProviderProvider, contextAccountProviderProvider, alexaTokenProviderProvider, audioSessionProviderProvider, alexaSessionProviderProvider, subscriptionManagerProviderProvider, reactiveSchedulerProviderProvider, audioSourceProviderProvider));
    this.stringMapFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StringMapFactory.create());
    this.resourceMapFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceMapFactory.create(resourcesFactoryProvider));
    // Left uncached. This email compose view model is built from Resources, Analytics and two
    // String relays.
    this.emailComposeViewModelFactoryProvider = de.torvatec.connected.lib.injection2.EmailComposeViewModelFactory.create(resourcesFactoryProvider, carServiceFactoryProvider, stringMapFactoryProvider, resourceMapFactoryProvider);
    this.gatewayProfileModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayProfileModelFactory.create(deviceIdentityFactoryProvider));
  }

  // Runs fourth; it reads providers set in all three earlier methods, for example the gateway API
  // from initialize2.
  private void initialize4() {
    this.vehicleServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleServiceFactory2.create(gatewayApiFactoryProvider, carServiceFactoryProvider, gatewayProfileModelFactoryProvider, configurationFactoryProvider));
    this.calendarEventsPairProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarEventsPairProvider.create());
    // The email send and next trip view models below are both uncached. They share the cached
    // attendee relay built just above, so a list pushed by one is seen by the other.
    this.emailSendViewModelFactoryProvider = de.torvatec.connected.lib.injection2.EmailSendViewModelFactory.create(vehicleServiceFactory2Provider, stringMapFactoryProvider, resourceMapFactoryProvider, calendarEventsPairProviderProvider);
    this.nextTripViewModelFactoryProvider = de.torvatec.connected.lib.injection2.NextTripViewModelFactory.create(resourcesFactoryProvider, motoristServiceProviderProvider, provideJourneyControllerFactoryProvider, motoristLocalServiceProviderProvider, calendarServiceFactoryProvider, carServiceFactoryProvider, findMateRepositoryFactoryProvider, resourceMapFactoryProvider, calendarEventsPairProviderProvider);
    this.provideContactsPermissionsActivityFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideContactsPermissionsActivityFactory.create(this.libraryModule));
    this.messageDataFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MessageDataFactoryProvider.create(deviceIdentityFactoryProvider));
    // This lambda calls the static provideGatewayModel directly instead of going through a
    // factory. DoubleCheck keeps the MessageBuilder it returns, so the method runs at most once
    // per component.
    this.gatewayModule2_provideGatewayModelProvider = DoubleCheck.provider((Provider<de.torvatec.connected.lib.apis.gateway.models.message.request.MessageBuilder>) () -> de.torvatec.connected.lib.injection2.GatewayModule2.provideGatewayModel());
    this.gatewayServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GatewayServiceFactory.create(gatewayApiFactoryProvider, gatewayModule2_provideGatewayModelProvider));
    this.tripsServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripsServiceFactory2.create(deviceIdentityFactoryProvider, cdsMetaServiceFactoryProvider, contextFactoryProvider));
    this.resourceBooleanFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceBooleanFactory.create(resourcesFactoryProvider));
    // The notify-others view model is uncached. It takes eight providers, including the shared
    // ShareLiveTripManager.
    this.notifyOthersViewModelFactoryProvider = de.torvatec.connected.lib.injection2.NotifyOthersViewModelFactory.create(provideJourneyControllerFactoryProvider, motoristServiceProviderProvider, motoristLocalServiceProviderProvider, messageDataFactoryProviderProvider, gatewayServiceFactoryProvider, tripsServiceFactory2Provider, shareLiveTripManagerFactoryProvider, resourceBooleanFactoryProvider);
    this.resourcesSourceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesSourceFactory.create(resourcesFactoryProvider));
    this.contentResolverFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContentResolverFactory.create(rootComponentProviderProvider));
    this.contentStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContentStorageFactory.create(resourcesSourceFactoryProvider, commonHelperFactoryProvider, contentResolverFactoryProvider));
    // The contact search view model is uncached too. Three A4A contact activities share its
    // provider but not, by this component, its instances.
    this.contactSearchViewModelFactoryProvider = de.torvatec.connected.lib.injection2.ContactSearchViewModelFactory.create(contentStorageFactoryProvider, carServiceFactoryProvider);
    this.activityScreenStateFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityScreenStateFactory.create());
    this.activityScreenFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityScreenFactory2.create(provideJourneyControllerFactoryProvider, cardTemplatesRepositoryFactoryProvider, updateSchedulerFactoryProvider, activityScreenStateFactoryProvider));
    this.activityScreenStateModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityScreenStateModelFactory.create(journeyServiceFactoryProvider, cardTemplatesRepositoryFactoryProvider, motoristServiceProviderProvider, motoristLocalServiceProviderProvider, settingsGatewayProviderProvider, vehicleSessionFactoryProvider, vehicleTelemetryFactoryProvider, updateSchedulerFactoryProvider, carServiceFactoryProvider));
    this.vehicleCatalogFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleCatalogFactory.create(resourcesFactoryProvider, geoCoderServiceFactoryProvider));
    this.tripsServiceFactory3Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripsServiceFactory3.create(vehicleDataFactoryProvider, vehicleSessionFactoryProvider, localNotificationBuilderFactoryProvider, vehicleCatalogFactoryProvider, carCloudHelperFactoryProvider, configurationFactoryProvider));
    // The ActiveTripProvider needs the vehicle repository, JourneyManager, journey repository,
    // location sender and Session2. ActiveTripInjectorImpl reads it through root, and the
    // ActivityScreenModel2 binding takes it next.
    this.onboardTripStarterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.OnboardTripStarterProvider.create(this.activeTripModule, vehicleSessionFactoryProvider, journeyServiceFactoryProvider, provideJourneyControllerFactoryProvider, tripsServiceFactory3Provider, subscriptionManagerProviderProvider));
    // The ActivityScreenModel2 is cached here. ActivityScreenFragmentInjectorImpl passes it on
    // raw, and the A4A trips view model factory receives it too.
    this.activityTripViewFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityTripViewFactory.create(activityScreenFactory2Provider, activityScreenStateModelFactoryProvider, onboardTripStarterProviderProvider));
    this.a4ATripsCarActivityViewModelFactoryProvider = de.torvatec.connected.lib.injection2.A4ATripsCarActivityViewModelFactory.create(activityTripViewFactoryProvider, journeyServiceFactoryProvider, carServiceFactoryProvider);
    this.tokenRefreshRequestFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TokenRefreshRequestFactory.create(contextClientFactoryProvider, carServiceFactoryProvider, subscriptionManagerProviderProvider));
    this.httpClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.HttpClientFactory.create(this.audioModule));
    this.playlistParsersFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PlaylistParsersFactory.create(this.audioModule));
    this.audioPlayerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioPlayerFactory.create(this.audioModule, contextFactoryProvider, httpClientFactoryProvider, playlistParsersFactoryProvider));
    this.coverArtLoaderServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CoverArtLoaderServiceFactory.create(this.audioModule, contextFactoryProvider));
    // The IAudioPlayer holder takes the player, cover art fetcher, audio output monitor and
    // CompositeDisposable provider. It is the same instance given to PlayerService's injector and
    // assigned in AudioFocusController.
    this.audioPlayerHolderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AudioPlayerHolderFactory.create(this.audioModule, audioPlayerFactoryProvider, coverArtLoaderServiceFactoryProvider, audioOutputHandlerFactoryProvider, reactiveSchedulerProviderProvider));
    this.metadataAdapterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MetadataAdapterFactory.create(this.audioModule, contextFactoryProvider, audioPlayerHolderFactoryProvider));
    this.playbackNotificationServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PlaybackNotificationServiceFactory.create(this.audioModule, contextFactoryProvider, metadataAdapterFactoryProvider, audioPlayerHolderFactoryProvider));
    this.calendarSyncManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CalendarSyncManagerFactory.create(deviceIdentityFactoryProvider, tokenRefreshRequestFactoryProvider, carServiceFactoryProvider, replayRelayFactoryProvider));
    this.campaignAttributionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CampaignAttributionFactory.create(carServiceFactoryProvider));
    this.resourceNameFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceNameFactory.create(resourcesFactoryProvider));
    this.dealersFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DealersFactory2.create(this.dealersModule, dealersApiFactoryProvider, vehicleSessionFactoryProvider, deviceIdentityFactoryProvider, appConfigStringFactoryProvider, resourceNameFactoryProvider, resourceStringsProviderProvider));
    // The journey status provider used by Humorbot50Activity combines the PreferredDealerProvider
    // with the JourneyFactory.
    this.dealerJourneyFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DealerJourneyFactory.create(dealersFactory2Provider, journeyManagerFactoryProvider));
    this.rsuConfigProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuConfigProvider.create(this.rsuModule, deviceIdentityFactoryProvider, contextClientFactoryProvider));
    this.navigationDrawerServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NavigationDrawerServiceFactory.create(this.navigationDrawerModule, deviceIdentityFactoryProvider, rsuConfigProviderProvider));
    this.navigationDrawerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NavigationDrawerProvider.create(contextClientFactoryProvider));
    // The VehicleUpdateScheduler is constructed directly from the navigation drawer module, the
    // vehicle repository, the vehicle status service and the location source.
    this.vehicleFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.VehicleFactory(this.navigationDrawerModule, vehicleSessionFactoryProvider, vehicleTelemetryFactoryProvider, provideSessionHandlerFactoryProvider));
    this.smartAccessHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessHelperFactory.create(this.smartAccessModule, smartAccessSessionFactoryProvider));
    this.serviceUrls_getMarketingSwitchBaseUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getMarketingSwitchBaseUrl(resourcesFactoryProvider.get()));
    this.marketingSwitchApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MarketingSwitchApiFactory.create(this.marketingSwitchApiModule, serviceUrls_getMarketingSwitchBaseUrlProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.whatsNewProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WhatsNewProvider.create(contextClientFactoryProvider));
    this.marketingSwitchServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MarketingSwitchServiceFactory.create(this.marketingSwitchModule, marketingSwitchApiFactoryProvider, resourcesFactoryProvider, deviceIdentityFactoryProvider, whatsNewProviderProvider));
    // The NavigationDrawerView takes fourteen providers, among them the vehicle scheduler and
    // marketing switch repository from the lines just above. NavigationDrawerActivity's injector
    // is its only reader.
    this.navigationDrawerFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.NavigationDrawerFactory(this.navigationDrawerModule, navigationDrawerServiceFactoryProvider, navigationDrawerProviderProvider, provideJourneyControllerFactoryProvider, vehicleFactoryProvider, deviceIdentityFactoryProvider, carServiceFactoryProvider, smartAccessHelperFactoryProvider, ldClientFactoryProvider, marketingSwitchServiceFactoryProvider, whatsNewProviderProvider, vehicleSessionFactoryProvider, benderFactoryProvider, subServicesProviderFactoryProvider));
    this.configProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConfigProvider.create());
    this.resourceConfigProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceConfigProvider.create(configProviderProvider, resourcesFactoryProvider));
    this.clipboardManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ClipboardManagerFactory.create(this.appModule, contextFactoryProvider));
    this.journeyClipboardHelperProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.JourneyClipboardHelperProvider(this.journeyClipboardModule, journeyServiceFactoryProvider, geoCoderServiceFactoryProvider, addressFormatterFactoryProvider, clipboardManagerFactoryProvider));
    this.dealersFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DealersFactory.create(repositoryFactoryProvider, vehicleSessionFactoryProvider, deviceIdentityFactoryProvider, settingsRepositoryProviderProvider, dealersApiFactoryProvider));
    this.softwareUpdateServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SoftwareUpdateServiceFactory.create(contextFactoryProvider, serviceBindingFactoryProvider, localNotificationProviderProvider, softwareUpdateServiceImplFactoryProvider));
    this.localizedStringFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalizedStringFactory.create(this.rsuModule, resourcesFactoryProvider));
    this.rsuUriBuilderProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuUriBuilderProvider.create(this.rsuModule, localizedStringFactoryProvider));
    this.expirationWarningDaysFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ExpirationWarningDaysFactory.create(this.rsuModule, resourcesFactoryProvider));
    this.alarmServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AlarmServiceFactory.create(this.rsuModule, contextFactoryProvider, alarmManagerFactoryProvider, rsuUriBuilderProviderProvider, expirationWarningDaysFactoryProvider));
    this.updateStateStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateStateStoreFactory.create(this.rsuModule));
    // The RSU API is built from rsuApiFactory, a field-initialized module object, and the usual
    // URL, secure client, RxJava 2 adapter and converter inputs.
    this.rsuApiProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuApiProvider.create(this.rsuApiFactory, gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.rsuApiServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuApiServiceFactory.create(this.rsuModule, rsuApiProviderProvider));
    this.updateCheckerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateCheckerFactory.create(this.rsuModule, updateStateStoreFactoryProvider, rsuApiServiceFactoryProvider, rsuUpdateProviderProvider, subscriptionManagerProviderProvider, vehicleSessionFactoryProvider));
    // The RsuEventSource needs the update checker built on the line above. Both are read again by
    // the RSU alarm receiver and, for the checker, by RsuService.
    this.rsuServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuServiceProvider.create(this.rsuModule, vehicleSessionFactoryProvider, ldClientFactoryProvider, benderFactoryProvider, subscriptionManagerProviderProvider, userStateProviderFactoryProvider, contextHelperProviderProvider, updateCheckerFactoryProvider, deviceIdentityFactoryProvider));
    this.downloadServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DownloadServiceFactory.create(this.appModule, contextFactoryProvider));
    this.downloadRequestFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DownloadRequestFactoryProvider.create(this.rsuModule, resourceStringFactoryProvider));
    this.userSettingsStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UserSettingsStorageFactory.create(this.rsuModule, contextClientFactoryProvider, resourcesFactoryProvider));
    this.downloadTaskFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DownloadTaskFactory.create(this.rsuModule, downloadServiceFactoryProvider, downloadRequestFactoryProviderProvider, userSettingsStorageFactoryProvider, rsuUpdateProviderProvider, carServiceFactoryProvider));
    this.softwareUpdateNotifierFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SoftwareUpdateNotifierFactory.create(contextFactoryProvider, serviceBindingFactoryProvider, localNotificationStringsProviderProvider));
    this.updateStatusFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateStatusFactory.create(this.rsuModule, carConnectionServiceFactoryProvider));
    this.powerManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PowerManagerFactory.create(this.appModule));
    this.wakeLockManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WakeLockManagerFactory.create(this.rsuModule, powerManagerFactoryProvider));
    // The RsuUploadController combines the RSU status, file repository, wake lock manager,
    // Analytics and RSU settings. RsuService receives it as rsuUploadManager.
    this.rsuInstallerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuInstallerProvider.create(this.rsuModule, updateStatusFactoryProvider, updateStorageFactoryProvider, wakeLockManagerFactoryProvider, carServiceFactoryProvider, rsuConfigProviderProvider));
    this.storageSufficiencyCheckerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StorageSufficiencyCheckerFactory.create(this.rsuModule, cacheDirFactoryProvider));
    this.downloadManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DownloadManagerFactory.create(this.rsuModule, contextServiceFactory2Provider, userSettingsStorageFactoryProvider));
    this.rsuPermissionCheckerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RsuPermissionCheckerFactory.create(this.rsuModule, commonHelperFactoryProvider));
    // The DownloadException provider is passed raw because the factory expects a different generic
    // type. The compiler does not check the match, so the value the factory gets must fit its
    // parameter at runtime.
    this.downloadControllerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DownloadControllerFactory.create(this.rsuModule, storageSufficiencyCheckerFactoryProvider, downloadManagerFactoryProvider, updateCheckerFactoryProvider, userSettingsStorageFactoryProvider, ((Provider) rsuPermissionCheckerFactoryProvider)));
    this.servicesFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServicesFactory.create());
    this.sequenceIdManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SequenceIdManagerFactory.create(this.providersModule, contextClientFactoryProvider));
    this.telemetrySequenceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetrySequenceFactory.create(this.providersModule, deviceIdentityFactoryProvider, sequenceIdManagerFactoryProvider, commonEntityProviderProvider, contextFactoryProvider));
    this.telemetryEventSerializerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryEventSerializerFactory.create(this.providersModule, contextFactoryProvider));
    this.telemetryQueueFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryQueueFactory.create(this.providersModule, commonRepositoryProviderProvider, gsonFactoryProvider));
    // The queue processor needs the map gateway API, the telemetry mapper and the event queue.
    // TelemetryJobIntentService receives it together with the event factory built above.
    this.telemetryUploaderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TelemetryUploaderFactory.create(this.providersModule, mapGatewayApiFactoryProvider, telemetryEventSerializerFactoryProvider, telemetryQueueFactoryProvider));
    // The stream test view model is uncached and takes thirteen providers. The StreamTestFragment
    // injector is its only reader.
    this.contextServicesFactoryProvider = de.torvatec.connected.lib.injection2.ContextServicesFactory.create(this.libraryModule, contextFactoryProvider, objectSubjectProviderProvider, vehicleMappingRepositoryFactoryProvider, vehicleDataFactoryProvider, vehicleFactory2Provider, vehicleStateMapperFactoryProvider, vehicleSessionFactoryProvider, carServiceFactoryProvider, telemetryTrackerFactoryProvider, subscriptionManagerProviderProvider, deviceIdentityFactoryProvider, reactiveSchedulerProviderProvider);
    this.startupFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StartupFactory.create(contextClientFactoryProvider));
    this.profileProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProfileProvider.create(contextClientFactoryProvider));
    this.gatewayApiClientProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.GatewayApiClientProvider(gatewayApiFactoryProvider, deviceIdentityFactoryProvider, settingsRepositoryProviderProvider, profileProviderProvider, gatewayBaseUrlFactoryProvider, resourceStringBFactoryProvider, resourceStringsProviderProvider));
    this.vehicleStatusProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleStatusProviderFactory.create(vehicleFactory2Provider, vehicleDataFactoryProvider, configurationFactoryProvider));
    this.remoteStatusFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteStatusFactory.create(vehicleDataFactoryProvider, remote360ConfigFactoryProvider, loggerFactory2Provider));
    this.analyticsTrackerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AnalyticsTrackerProvider.create(contextClientFactoryProvider));
    this.journeyProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyProvider.create(contextClientFactoryProvider, subscriptionManagerProviderProvider));
    this.tripStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripStorageFactory.create(this.tripStorageModule, journeyProviderProvider, settingsRepositoryProviderProvider, deviceIdentityFactoryProvider, resourcesFactoryProvider, ldClientFactoryProvider));
    this.gcdmRequestFactoryProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.GcdmRequestFactoryProvider());
    this.noArgGcdmFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.NoArgGcdmFactory.create());
    // The account creation service takes the GCDM API, a request factory, the settings string, the
    // error mapper, LoginState, the locale provider and Resources. Both the view contract and the
    // presenter provider capture it.
    this.gcdmAccountCreationProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GcdmAccountCreationProvider.create(gcdmApiFactoryProvider, gcdmRequestFactoryProviderProvider, settingsStringProviderProvider, noArgGcdmFactoryProvider, deviceIdentityFactoryProvider, settingsRepositoryProviderProvider, resourcesFactoryProvider));
    this.commonServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonServiceFactory.create());
    this.resourceStringListProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringListProvider.create(resourcesFactoryProvider));
    this.appNameFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AppNameFactory.create(resourcesFactoryProvider));
    this.resourceStringFactory4Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceStringFactory4.create(resourcesFactoryProvider));
    this.accountCreationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AccountCreationFactory.create(tripStorageFactoryProvider, gcdmAccountCreationProviderProvider, commonServiceFactoryProvider, configurationFactoryProvider, reactiveSchedulerProviderProvider, carServiceFactoryProvider, profileSettingsFactoryProvider, resourcesFactoryProvider, analyticsTrackerProviderProvider, resourceStringListProviderProvider, appNameFactoryProvider, resourceStringFactory4Provider));
    this.accountCreationPresenterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AccountCreationPresenterProvider.create(gcdmAccountCreationProviderProvider));
    this.vehicleMappingFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleMappingFactory2.create(journeyProviderProvider, contextClientFactoryProvider, subscriptionManagerProviderProvider));
    this.resourceMappingFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceMappingFactory.create(resourcesFactoryProvider));
    // Left uncached, like the two vehicle mapping view models below. All three share the cached
    // vehicle mapping service and profile store.
    this.simpleVehicleMappingFactoryProvider = de.torvatec.connected.lib.injection2.SimpleVehicleMappingFactory.create(vehicleMappingRepositoryFactoryProvider, vehicleMappingFactory2Provider, resourceMappingFactoryProvider, carServiceFactoryProvider, rxSubscriptionProviderProvider);
    this.vehicleMappingFullFactoryProvider = de.torvatec.connected.lib.injection2.VehicleMappingFullFactory.create(vehicleMappingRepositoryFactoryProvider, vehicleMappingFactory2Provider, appNameFactoryProvider, resourceStringFactory4Provider, tokenRefreshServiceFactoryProvider, resourceMappingFactoryProvider, carServiceFactoryProvider, configurationFactoryProvider, featureFlagFactoryProvider, resourcesFactoryProvider, rxSubscriptionProviderProvider, ldClientFactoryProvider, deviceIdentityFactoryProvider);
    this.vehicleMappingFactoryProvider = de.torvatec.connected.lib.injection2.VehicleMappingFactory.create(vehicleSessionFactoryProvider, vehicleMappingRepositoryFactoryProvider, vehicleFactory2Provider, vehicleMappingFactory2Provider, vehicleStatusProviderFactoryProvider, configurationFactoryProvider, resourceMappingFactoryProvider, carServiceFactoryProvider, remoteStatusFactoryProvider, rxSubscriptionProviderProvider, reactiveSchedulerProviderProvider);
    this.contextRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextRepositoryFactory.create(contextFactoryProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
    this.contextDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextDataFactory.create(contextFactoryProvider));
    this.remoteCommunicationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteCommunicationFactory.create());
    this.timeoutOffsetFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TimeoutOffsetFactory.create(this.remoteServiceModule, resourcesFactoryProvider));
    this.connectedCommandFeatureProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.ConnectedCommandFeatureProvider(this.connectedCommandModule, ldClientFactoryProvider));
    this.resourcesDimensionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesDimensionFactory.create(resourcesFactoryProvider));
    this.remoteServicesFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServicesFactory.create(vehicleDataFactoryProvider, remoteServiceFactoryProvider, carServiceFactoryProvider, configurationFactoryProvider, remoteServiceStatusFactoryProvider, remote360ConfigFactoryProvider, objectSubjectProviderProvider, loggerFactory2Provider, resourcesDimensionFactoryProvider, resourcesIntegerFactoryProvider));
    this.commandLoggerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommandLoggerFactory.create(loggerFactory2Provider));
    this.remoteDispatchFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteDispatchFactory.create(geoCoderServiceFactoryProvider, loggerFactory2Provider, commandLoggerFactoryProvider, addressFormatterFactoryProvider));
    // The ExecutionManager takes ten providers, including the remote service API and the address
    // finder built on the lines just above.
    this.remoteServiceManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceManagerFactory.create(remoteServicesFactoryProvider, subscriptionManagerProviderProvider, objectSubjectProviderProvider, configurationFactoryProvider, loggerFactory2Provider, settingsRepositoryProviderProvider, remote360ConfigFactoryProvider, remoteDispatchFactoryProvider, carServiceFactoryProvider, vehicleTelemetryFactoryProvider));
    this.vehicleServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleServiceFactory.create(this.vehicleModule2, remoteClientFactoryProvider));
    this.settingsAccessProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsAccessProvider.create());
    this.efficiencyHelperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EfficiencyHelperFactory.create(this.vehicleUiModule, resourcesFactoryProvider, settingsAccessProviderProvider, settingsCoordinatorProviderProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
    this.decimalFormatterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DecimalFormatterFactory.create(this.vehicleUiModule));
    // The statistics formatter depends on the EdriveUnits and DecimalFormatter from the two
    // preceding lines.
    this.vehicleFormatterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleFormatterFactory.create(this.vehicleUiModule, settingsGatewayProviderProvider, settingsCoordinatorProviderProvider, efficiencyHelperFactoryProvider, decimalFormatterFactoryProvider, resourcesFactoryProvider));
    this.eDriveStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EDriveStorageFactory.create(this.vehicleModule2));
    this.settingsManagerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsManagerProvider.create(contextFactoryProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
  }

  // Runs last. Its first line takes settingsManagerProviderProvider, assigned at the end of
  // initialize4, which is why these methods cannot be reordered.
  private void initialize5() {
    this.displayConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DisplayConfigFactory.create(settingsManagerProviderProvider, resourcesFactoryProvider, defaultSettingsFactoryProvider, networkClientFactoryProvider, ldClientFactoryProvider, commonEntityProviderProvider));
    this.updateServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.UpdateServiceFactory.create(this.rsuModule, contextFactoryProvider, carConnectionServiceFactoryProvider, rsuServiceProviderProvider, contextClientFactoryProvider, rsuConfigProviderProvider));
    // Like the other URL lambdas, this one reads gatewayBaseUrlFactoryProvider only when first
    // called.
    this.serviceUrls_getRecallUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getRecallUrl(gatewayBaseUrlFactoryProvider.get()));
    this.recallsApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RecallsApiFactory.create(serviceUrls_getRecallUrlProvider, secureHttpClientFactoryProvider, deviceIdentityFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.recallsServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RecallsServiceFactory.create(this.vehicleAlertsModule, recallsApiFactoryProvider));
    this.recallsStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RecallsStorageFactory.create(this.vehicleAlertsModule));
    // The RecallService combines recalls, recall storage, vehicle status, the alert data source
    // and the toggles.
    this.vehicleAlertsServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleAlertsServiceFactory.create(this.vehicleAlertsModule, recallsServiceFactoryProvider, recallsStorageFactoryProvider, vehicleTelemetryFactoryProvider, displayConfigFactoryProvider, ldClientFactoryProvider));
    this.carAreaDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaDataFactory.create());
    this.connectivityFlagFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConnectivityFlagFactory.create());
    this.configReaderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConfigReaderFactory.create(contextFactoryProvider, settingsRepositoryProviderProvider, contextClientFactoryProvider));
    // The FirstMileProvider takes eleven providers, including the second Boolean relay that
    // BaseA4AApplication also receives.
    this.carCloudDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarCloudDataFactory.create(this.carCloudModule, carCloudHelperFactoryProvider, benderFactoryProvider, vehicleSessionFactoryProvider, vehicleTelemetryFactoryProvider, motoristServiceProviderProvider, objectSubjectProviderProvider, provideSessionHandlerFactoryProvider, booleanObservableFactory2Provider, navigationHelperFactoryProvider, settingsCoordinatorProviderProvider));
    this.destinationServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationServiceFactory.create(carCloudHelperFactoryProvider, ldClientFactoryProvider));
    this.destinationsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsProvider.create(contextFactoryProvider));
    this.destinationsManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsManagerFactory.create(destinationServiceFactoryProvider, destinationsProviderProvider, carServiceFactoryProvider, resourcesFactoryProvider));
    this.vehicleSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleSettingsFactory.create(vehicleFactory2Provider, vehicleDataFactoryProvider, configurationFactoryProvider, objectSubjectProviderProvider, remoteServiceStatusFactoryProvider, remoteServiceFactoryProvider, carServiceFactoryProvider));
    this.locationManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocationManagerFactory.create(contextFactoryProvider));
    this.locationServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocationServiceProvider.create(locationManagerFactoryProvider));
    this.poiRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PoiRepositoryFactory.create(this.poiModule, poiSearchServiceFactoryProvider, mapGatewayApiFactoryProvider, dealersApiFactoryProvider, addressFormatterFactoryProvider, settingsRepositoryProviderProvider, commonRepositoryProviderProvider, chargingStationFiltersProviderProvider, resourcesFactoryProvider));
    // The appointment search presenter is uncached. It takes both POI repositories, the journey
    // repository, dealers and LoginState.
    this.poiServiceFactoryProvider = de.torvatec.connected.lib.injection2.PoiServiceFactory.create(this.poiModule, poiRepositoryFactoryProvider, provideJourneyControllerFactoryProvider, commonRepositoryProviderProvider, dealersFactory2Provider, poiRepositoryFactory2Provider, deviceIdentityFactoryProvider);
    this.reachabilityStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReachabilityStoreFactory.create(this.reachabilityModule, contextFactoryProvider));
    this.serviceUrls_getReachabilityUrlProvider = DoubleCheck.provider((Provider<java.lang.String>) () -> this.apiUrlsModule.getReachabilityUrl(gatewayBaseUrlFactoryProvider.get()));
    this.reachabilityApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReachabilityApiFactory.create(serviceUrls_getReachabilityUrlProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.reachabilityCacheFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReachabilityCacheFactory.create(this.reachabilityModule));
    this.reachabilityControllerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ReachabilityControllerFactory.create(this.reachabilityModule, reachabilityApiFactoryProvider, reachabilityCacheFactoryProvider));
    this.resourceIntegerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourceIntegerFactory.create(resourcesFactoryProvider));
    // The executor factory needs the remote command registry, the vehicle repository, the network
    // monitor and the service display. The RemoteServiceExecutor wraps it on the next line.
    this.remoteServiceExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceExecutorFactory.create(this.remoteServiceModule, serviceRegistryFactoryProvider, vehicleSessionFactoryProvider, contextServiceFactory2Provider, contextDataFactoryProvider));
    this.preconditioningExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PreconditioningExecutorFactory.create(this.remoteServiceModule, remoteServiceExecutorFactoryProvider));
    this.rideHistoryApiFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryApiFactory.create(gatewayBaseUrlFactoryProvider, secureHttpClientFactoryProvider, rxJava2CallAdapterFactoryProviderProvider, gsonConverterFactoryFactoryProvider));
    this.contextSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ContextSettingsFactory.create(contextFactoryProvider));
    this.rideHistoryDataServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryDataServiceFactory.create(this.rideHistoryModule, rideHistoryApiFactoryProvider, deviceIdentityFactoryProvider, contextSettingsFactoryProvider));
    this.journeyPreconditioningServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyPreconditioningServiceFactory.create(this.preconditioningServicesModule, journeyServiceFactoryProvider, provideJourneyControllerFactoryProvider));
    // MembersInjectors are created only after every provider has been assigned. Each one captures
    // provider fields, so any injector built earlier would hold nulls for providers set later in
    // this method or after it.
    this.endActiveTripServiceMembersInjector = de.torvatec.connected.lib.active_trip.services.android.EndActiveTripServiceMembersInjector.create(journeyServiceFactoryProvider, shareLiveTripManagerFactoryProvider, reactiveSchedulerProviderProvider);
    this.smartAccessAppUpdatedReceiverMembersInjector = de.torvatec.connected.lib.smartaccess.broadcasting.AppUpdatedReceiverMembersInjector.create(smartAccessStorageFactoryProvider);
    this.smartAccessBootCompletedBroadcastReceiverMembersInjector = de.torvatec.connected.lib.smartaccess.broadcasting.BootCompletedReceiverMembersInjector.create(smartAccessStorageFactoryProvider, featureToggleManagerFactoryProvider);
    this.vehicleDataPackageJobServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.jobs.VehicleDataPackageJobServiceFactory.create(smartAccessSessionFactoryProvider);
    this.installAppletJobServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.jobs.InstallAppletJobServiceFactory.create(secureElementProxyFactoryProvider, smartAccessJobSchedulerFactoryProvider);
    this.deleteAppletJobServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.jobs.DeleteAppletJobServiceFactory.create(secureElementProxyFactoryProvider);
    this.activateContactlessServiceJobServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.jobs.ActivateContactlessServiceJobServiceFactory.create(smartAccessSessionFactoryProvider, smartAccessStorageFactoryProvider);
    // The BCO widget manager receives eleven providers: the six widget coordinators, the location
    // provider, bitmap helper, CDS meta service, car cloud helper and widget collection. Every
    // manager injected shares those cached objects.
    this.bCOContextWidgetManagerMembersInjector = de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager_MembersInjector.create(vehicleUserLocationProviderFactoryProvider, bCOBitmapHelperProviderProvider, cdsMetaServiceFactoryProvider, trafficWidgetCoordinatorFactoryProvider, weatherWidgetCoordinatorFactoryProvider, participantsWidgetCoordinatorFactoryProvider, bCOInsufficientFuelWidgetCoordinatorProviderProvider, walkingHintWidgetCoordinatorFactoryProvider, carCloudHelperFactoryProvider, tripStatisticsWidgetCoordinatorFactoryProvider, widgetManagerCollectionFactoryProvider);
    this.walkToWidgetControllerMembersInjector = de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetMembersInjector.create(rxSubscriptionProviderProvider, reactiveSchedulerProviderProvider, settingsGatewayProviderProvider);
    this.onboardTripBarMembersInjector = de.torvatec.connected.lib.active_trip.views.OnboardTripBar_MembersInjector.create(activeTripProviderProvider, reactiveSchedulerProviderProvider);
    // Session2's provider is passed raw to match the injector's parameter type. The NFC lock
    // service otherwise receives nine cached smart access and notification providers.
    this.smartAccessNfcLockForegroundServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundServiceMembersInjector.create(smartAccessJobSchedulerFactoryProvider, smartAccessStorageFactoryProvider, smartAccessProviderProvider, ((Provider) subscriptionManagerProviderProvider), pushJournalFactoryProvider, smartAccessSessionFactoryProvider, vehicleSmartAccessFactoryProvider, localSenderFactoryProvider, featureToggleManagerFactoryProvider);
    this.nfcLockJobServiceMembersInjector = de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobServiceFactory.create(smartAccessSessionFactoryProvider);
    this.nfcLockResetReceiverMembersInjector = de.torvatec.connected.lib.smartaccess.broadcasting.NfcLockResetReceiverMembersInjector.create(smartAccessSessionFactoryProvider, secureElementProxyFactoryProvider);
    this.chargingTimerWidgetMembersInjector = de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidgetMembersInjector.create(settingsGatewayProviderProvider);
    this.localeChangedReceiverMembersInjector = de.torvatec.connected.lib.notifications.local.sender.LocaleChangedReceiver_MembersInjector.create(localSenderFactoryProvider);
    this.tripProviderServiceMembersInjector = de.torvatec.connected.lib.a4a.common.trip.TripProviderService_MembersInjector.create(provideJourneyControllerFactoryProvider, commonRepositoryProviderProvider, poiRepositoryFactory2Provider, vehicleUserLocationProviderFactoryProvider, configurationFactoryProvider, journeyDefaultsFactoryProvider, navigationHelperFactoryProvider);
    this.cdsNavigationServiceMembersInjector = de.torvatec.connected.lib.a4a.cds.CdsNavigationService_MembersInjector.create(cdsDataHubFactoryProvider, rxSubscriptionProviderProvider, vehicleNavigationFactoryProviderProvider, vehicleLocationInfoFactoryProviderProvider);
    this.cdsFuelServiceMembersInjector = de.torvatec.connected.lib.a4a.cds.CdsFuelService_MembersInjector.create(cdsDataHubFactoryProvider, rxSubscriptionProviderProvider, vehicleFuelInfoFactoryProviderProvider);
    this.cdsMetaServiceMembersInjector = de.torvatec.connected.lib.a4a.cds.CdsMetaService_MembersInjector.create(cdsDataHubFactoryProvider, rxSubscriptionProviderProvider, vehicleMetaInfoFactoryProviderProvider);
    // This injector takes 33 providers: every one inject(ConnectedApp) reads, plus the two Boolean
    // relays, Analytics, the foreground notification factory and the foreground provider. An A4A
    // application and a ConnectedApp injected by one component therefore get the same instances.
    this.baseA4AApplicationMembersInjector = de.torvatec.connected.lib.a4a.application.BaseA4AApplication_MembersInjector.create(telemetryEventsCollectorFactoryProvider, pinServiceFactoryProvider, journeyServiceFactoryProvider, provideJourneyBackgroundTaskFactoryProvider, shareLiveTripNotifierFactoryProvider, cardTemplatesRepositoryFactoryProvider, subscriptionManagerProviderProvider, calendarSyncServiceFactoryProvider, pushDispatchProviderProvider, notificationsFactoryProvider, deviceIdentityFactoryProvider, humorbotServiceFactoryProvider, carConnectionServiceFactoryProvider, ldClientFactoryProvider, featureInstrumentationFactoryProvider, localSenderFactoryProvider, findMateManagerFactoryProvider, automateMyHabitsViewModelFactoryProvider, smartAccessStorageFactoryProvider, subServicesProviderFactoryProvider, activeTripStoreFactoryProvider, activeTripServiceFactoryProvider, prepareMyVehicleViewModelFactoryProvider, providePlacesClientFactoryProvider, smartAccessSessionFactoryProvider, featureToggleManagerFactoryProvider, serverConfigFactoryProvider, subjectFactoryProvider, booleanPairFactoryProvider, booleanObservableFactory2Provider, carServiceFactoryProvider, localDisplayFactoryProvider, lifecycleServiceFactoryProvider);
    this.remoteNotificationActionIntentServiceMembersInjector = de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentServiceMembersInjector.create(localNotificationBuilderFactoryProvider, serviceRegistryFactoryProvider, vehicleSessionFactoryProvider, vehicleTelemetryFactoryProvider, configurationFactoryProvider, reactiveSchedulerProviderProvider);
    // The BaseActivity injector is made by MainPresenter_MembersInjector from four providers. Two
    // of them, MainView and CompositeSubscription, are uncached, so each activity receives values
    // that this component does not keep.
    this.baseActivityMembersInjector = de.torvatec.connected.lib.common.MainPresenter_MembersInjector.create(profileRepositoryFactoryProvider, profileSettingsFactoryProvider, booleanObservableFactoryProvider, rxSubscriptionProviderProvider);
    this.loginAwareActivityMembersInjector = de.torvatec.connected.lib.common.LoginAwareActivity_MembersInjector.create(profileRepositoryFactoryProvider, profileSettingsFactoryProvider, booleanObservableFactoryProvider, rxSubscriptionProviderProvider, analyticsEventProviderProvider);
    this.a4aBluetoothBroadcastReceiverMembersInjector = de.torvatec.connected.lib.a4a.A4aBluetoothBroadcastReceiver_MembersInjector.create(localDisplayFactoryProvider, ldClientFactoryProvider);
    this.a4aUsbConnectionActivityMembersInjector = de.torvatec.connected.lib.a4a.A4aUsbConnectionActivity_MembersInjector.create(ldClientFactoryProvider);
    // The ForcedUpgrade subject provider is passed raw to fit the injector's parameter. The A4A
    // application injector takes 22 providers in all.
    this.a4AApplicationMembersInjector = de.torvatec.connected.lib.a4a.application.A4AApplication_MembersInjector.create(((Provider) subjectFactory3Provider), booleanObservableFactory2Provider, carServiceFactoryProvider, provideJourneyControllerFactoryProvider, cdsDataHubFactoryProvider, cdsNavigationServiceProviderProvider, cdsMetaServiceFactoryProvider, cdsFuelServiceFactoryProvider, jsAppCommunicatorServiceFactoryProvider, onboardOffboardSyncServiceFactoryProvider, bCOPopupRouteHelperProviderProvider, vehicleUserLocationProviderFactoryProvider, commonSettingsFactoryProvider, vehicleListenerProviderProvider, telemetryTrackerFactoryProvider, reactiveSchedulerProviderProvider, carCloudHelperFactoryProvider, defaultSettingsFactory2Provider, benderFactoryProvider, a4AHelperProviderProvider, widgetManagerCollectionFactoryProvider, alexaCommunicatorProviderProvider);
    this.a4AStartCarActivityByContactsPermissionsMembersInjector = de.torvatec.connected.lib.a4a.common.contacts_access_denied.A4AStartCarActivityByContactsPermissions_MembersInjector.create(commonHelperFactoryProvider);
    this.vehicleUserLocationProviderMembersInjector = de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider_MembersInjector.create(cdsNavigationServiceProviderProvider, provideSessionHandlerFactoryProvider, configurationFactoryProvider, reactiveSchedulerProviderProvider, cdsDataHubFactoryProvider);
    this.a4AEmailComposeCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity_MembersInjector.create(emailComposeViewModelFactoryProvider, a4AHelperProviderProvider, rxSubscriptionProviderProvider);
    this.a4AEmailMessageSelectionCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity_MembersInjector.create(resourcesFactoryProvider, a4AHelperProviderProvider, resourceMapFactoryProvider);
    this.a4AEmailSendCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity_MembersInjector.create(emailSendViewModelFactoryProvider, a4AHelperProviderProvider, rxSubscriptionProviderProvider);
    this.a4ANextTripCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity_MembersInjector.create(cdsMetaServiceFactoryProvider, nextTripViewModelFactoryProvider, reactiveSchedulerProviderProvider, a4AHelperProviderProvider, provideContactsPermissionsActivityFactoryProvider);
    this.a4ANotifyOthersCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity_MembersInjector.create(notifyOthersViewModelFactoryProvider, a4AHelperProviderProvider, reactiveSchedulerProviderProvider);
    this.a4AContactSearchCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity_MembersInjector.create(contactSearchViewModelFactoryProvider, a4AHelperProviderProvider);
    this.a4ACustomSuggestionsCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity_MembersInjector.create(a4AHelperProviderProvider, contactSearchViewModelFactoryProvider);
    this.a4AModernContactSearchCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity_MembersInjector.create(contactSearchViewModelFactoryProvider, a4AHelperProviderProvider);
    this.a4ATripsCarActivityMembersInjector = de.torvatec.connected.lib.a4a.legacy.trips.views.A4ATripsCarActivity_MembersInjector.create(a4ATripsCarActivityViewModelFactoryProvider, a4AHelperProviderProvider, configurationFactoryProvider, rxSubscriptionProviderProvider, reactiveSchedulerProviderProvider);
    this.gatewayTokenRefreshJobServiceMembersInjector = de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshJobService_MembersInjector.create(tokenCacheFactoryProvider, deviceIdentityFactoryProvider, publicGatewayApiFactoryProvider, tokenRefreshRequestFactoryProvider);
    // The audio player holder provider is passed raw. The service still receives the cached
    // instance that AudioFocusController is assigned.
    this.playerServiceMembersInjector = de.torvatec.connected.lib.audio.services.PlayerServiceMembersInjector.create(((Provider) audioPlayerHolderFactoryProvider), playbackNotificationServiceFactoryProvider, metadataAdapterFactoryProvider);
    this.calendarChangeJobServiceMembersInjector = de.torvatec.connected.lib.calendar.sync.CalendarChangeJobServiceInjector.create(calendarSyncManagerFactoryProvider);
    this.calendarChangeReceiverMembersInjector = de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiverInjector.create(calendarSyncManagerFactoryProvider);
    this.campaignAttributionReceiverMembersInjector = de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiverInjector.create(campaignAttributionFactoryProvider);
    this.mapSheetFragmentMembersInjector = de.torvatec.connected.lib.common.map.MapSheetFragmentMembersInjector.create(reactiveSchedulerProviderProvider);
    this.textMapSheetFragmentMembersInjector = de.torvatec.connected.lib.common.map.TextMapSheetFragmentMembersInjector.create(reactiveSchedulerProviderProvider);
    this.oauthTokenMigrationMembersInjector = de.torvatec.connected.lib.database.migration.steps.OauthTokenMigrationFactory.create(contextClientFactoryProvider);
    this.humorbot50ActivityMembersInjector = de.torvatec.connected.lib.humorbot50.Humorbot50ActivityMembersInjector.create(profileRepositoryFactoryProvider, profileSettingsFactoryProvider, booleanObservableFactoryProvider, rxSubscriptionProviderProvider, analyticsEventProviderProvider, dealerJourneyFactoryProvider, vehicleSessionFactoryProvider);
    this.backgroundJourneyCalendarSyncServiceMembersInjector = de.torvatec.connected.lib.journey_management.background.CalendarSyncServiceInjector.create(calendarSyncManagerFactoryProvider);
    // The navigation drawer activity receives the five base activity providers followed by the
    // drawer view, schedulers, crash reporter, Analytics and clipboard handler.
    this.navigationDrawerActivityMembersInjector = de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityMembersInjector.create(profileRepositoryFactoryProvider, profileSettingsFactoryProvider, booleanObservableFactoryProvider, rxSubscriptionProviderProvider, analyticsEventProviderProvider, navigationDrawerFactoryProvider, reactiveSchedulerProviderProvider, resourceConfigProviderProvider, carServiceFactoryProvider, journeyClipboardHelperProviderProvider);
    this.navigationDrawerToggleMembersInjector = de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggleMembersInjector.create(carServiceFactoryProvider);
    this.pointOfInterestResultsActivityMembersInjector = de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity_MembersInjector.create(profileRepositoryFactoryProvider, profileSettingsFactoryProvider, booleanObservableFactoryProvider, rxSubscriptionProviderProvider, analyticsEventProviderProvider, ldClientFactoryProvider);
    // Stored in a ? super PointOfInterestBaseFragment field. The injector is created from
    // DealerResultsMembersInjector with five providers.
    this.pointOfInterestBaseFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.DealerResultsMembersInjector.create(reactiveSchedulerProviderProvider, routeServiceProviderProvider, motoristLocalServiceProviderProvider, dealersFactoryProvider, ldClientFactoryProvider);
    this.rsuAlarmReceiverMembersInjector = de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmReceiver_MembersInjector.create(localSenderFactoryProvider, softwareUpdateServiceFactoryProvider, vehicleSessionFactoryProvider, alarmServiceFactoryProvider, updateCheckerFactoryProvider, rsuServiceProviderProvider, expirationWarningDaysFactoryProvider);
    this.rsuDownloadBroadcastReceiverMembersInjector = de.torvatec.connected.lib.remote_software_update.download.RsuDownloadBroadcastReceiverMembersInjector.create(downloadTaskFactoryProvider);
    this.streamTestFragmentMembersInjector = de.torvatec.connected.lib.streamtest.ui.StreamTestFragment_MembersInjector.create(contextServicesFactoryProvider, reactiveSchedulerProviderProvider);
  }

  // The inject methods that delegate all reuse an injector built in initialize5. They create
  // nothing themselves, so calling one repeatedly only repeats the field assignments the injector
  // performs.
  @Override
  public void inject(de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService instance) {
    endActiveTripServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessAppUpdatedReceiver instance) {
    smartAccessAppUpdatedReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessBootCompletedBroadcastReceiver instance) {
    smartAccessBootCompletedBroadcastReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.jobs.VehicleDataPackageJobService instance) {
    vehicleDataPackageJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.jobs.InstallAppletJobService instance) {
    installAppletJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.jobs.DeleteAppletJobService instance) {
    deleteAppletJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.jobs.ActivateContactlessServiceJobService instance) {
    activateContactlessServiceJobServiceMembersInjector.injectMembers(instance);
  }

  // All eleven widget providers are cached, so every BCOContextWidgetManager injected here shares
  // the same coordinators.
  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager instance) {
    bCOContextWidgetManagerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetController instance) {
    walkToWidgetControllerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.active_trip.views.OnboardTripBar instance) {
    onboardTripBarMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService instance) {
    smartAccessNfcLockForegroundServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobService instance) {
    nfcLockJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.broadcasting.NfcLockResetReceiver instance) {
    nfcLockResetReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget instance) {
    chargingTimerWidgetMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.notifications.local.sender.LocaleChangedReceiver instance) {
    localeChangedReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.common.trip.TripProviderService instance) {
    tripProviderServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.cds.CdsNavigationService instance) {
    cdsNavigationServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.cds.CdsFuelService instance) {
    cdsFuelServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.cds.CdsMetaService instance) {
    cdsMetaServiceMembersInjector.injectMembers(instance);
  }

  // The injector passes the application 33 cached providers, overlapping inject(ConnectedApp), so
  // shared instances are not rebuilt.
  @Override
  public void inject(de.torvatec.connected.lib.a4a.application.BaseA4AApplication instance) {
    baseA4AApplicationMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService instance) {
    remoteNotificationActionIntentServiceMembersInjector.injectMembers(instance);
  }

  // MainView and CompositeSubscription come from uncached providers, so two activities do not
  // receive the same objects from this component.
  @Override
  public void inject(de.torvatec.connected.lib.common.BaseActivity instance) {
    baseActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.common.LoginAwareActivity instance) {
    loginAwareActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.marketingswitch.view.MarketingSwitchDialogFragment instance) {
    // The dialog injects no fields.
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.A4aBluetoothBroadcastReceiver instance) {
    a4aBluetoothBroadcastReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.A4aUsbConnectionActivity instance) {
    a4aUsbConnectionActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.application.A4AApplication instance) {
    a4AApplicationMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.common.contacts_access_denied.A4AStartCarActivityByContactsPermissions instance) {
    a4AStartCarActivityByContactsPermissionsMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider instance) {
    vehicleUserLocationProviderMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity instance) {
    a4AEmailComposeCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity instance) {
    a4AEmailMessageSelectionCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity instance) {
    a4AEmailSendCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity instance) {
    a4ANextTripCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity instance) {
    a4ANotifyOthersCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity instance) {
    a4AContactSearchCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity instance) {
    a4ACustomSuggestionsCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity instance) {
    a4AModernContactSearchCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.legacy.trips.views.A4ATripsCarActivity instance) {
    a4ATripsCarActivityMembersInjector.injectMembers(instance);
  }

  // Assigns fields directly instead of through a MembersInjector. Each first get() builds that
  // value and its whole chain of dependencies, so this list sets the order in which these cached
  // services are created the first time the app is injected.
  @Override
  public void inject(de.torvatec.connected.lib.ConnectedApp instance) {
    // The telemetry updater comes first; its own dependencies, such as Session2 and the location
    // source, are built during this call and reused by every later line.
    instance.telemetryManager = telemetryEventsCollectorFactoryProvider.get();
    instance.lockManager = pinServiceFactoryProvider.get();
    instance.journeyUpdateCoordinator = journeyServiceFactoryProvider.get();
    instance.eventsProvider = subscriptionManagerProviderProvider.get();
    instance.calendarSyncScheduler = provideJourneyBackgroundTaskFactoryProvider.get();
    instance.stopFollowMeScheduler = shareLiveTripNotifierFactoryProvider.get();
    instance.appBgStateTracker = subjectFactoryProvider.get();
    instance.featureToggleManager = ldClientFactoryProvider.get();
    instance.appDynamicsService = featureInstrumentationFactoryProvider.get();
    instance.cardTemplatesContentRepository = cardTemplatesRepositoryFactoryProvider.get();
    instance.smartAccessStorage = smartAccessStorageFactoryProvider.get();
    instance.smartAccessFeatureToggleManager = featureToggleManagerFactoryProvider.get();
    instance.httpLoggingInterceptor = serverConfigFactoryProvider.get();
    // This field receives the AutomationRepository built in initialize3, the same instance
    // BaseA4AApplication's injector holds.
    instance.settingsRepository = automateMyHabitsViewModelFactoryProvider.get();
    instance.subServicesRepository = subServicesProviderFactoryProvider.get();
    instance.googlePlacesClient = providePlacesClientFactoryProvider.get();
    instance.calendarSyncServiceScheduler = calendarSyncServiceFactoryProvider.get();
    instance.smartAccessService = smartAccessSessionFactoryProvider.get();
    instance.notificationCleanupService = notificationsFactoryProvider.get();
    instance.vehiclePushNotificationService = pushDispatchProviderProvider.get();
    instance.notificationSender = localSenderFactoryProvider.get();
    // Read through a raw provider and cast to UserProfile. The LoginState object this component
    // caches must also be a UserProfile, or the assignment throws ClassCastException when the app
    // is injected.
    instance.userProfile = (de.torvatec.connected.lib.account.state.UserProfile) ((Provider) deviceIdentityFactoryProvider).get();
    instance.humorbot50InformationProvider = humorbotServiceFactoryProvider.get();
    instance.mguConnectionService = carConnectionServiceFactoryProvider.get();
    instance.findMateFacade = findMateManagerFactoryProvider.get();
    instance.prepVehicleRepository = prepareMyVehicleViewModelFactoryProvider.get();
    instance.activeTripNotificationScheduler = activeTripStoreFactoryProvider.get();
    instance.activeTripArrivedAtDestinationScheduler = activeTripServiceFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshJobService instance) {
    gatewayTokenRefreshJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.audio.services.PlayerService instance) {
    playerServiceMembersInjector.injectMembers(instance);
  }

  // Direct assignment of the cached IAudioPlayer holder, so focus control and PlayerService
  // operate on one player.
  @Override
  public void inject(de.torvatec.connected.lib.audio.control.AudioFocusController instance) {
    instance.audioPlayer = audioPlayerHolderFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService instance) {
    calendarChangeJobServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver instance) {
    calendarChangeReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver instance) {
    campaignAttributionReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.common.map.MapSheetFragment instance) {
    mapSheetFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.common.map.TextMapSheetFragment instance) {
    textMapSheetFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration instance) {
    oauthTokenMigrationMembersInjector.injectMembers(instance);
  }

  // The receiver gets the TagRepository and a FindMateEvents object that was itself built from
  // that repository, so both fields point at the same cached data.
  @Override
  public void inject(de.torvatec.connected.lib.find_mate.services.FindMateBootCompletedReceiver instance) {
    instance.tagRepository = findMateRepositoryFactoryProvider.get();
    instance.findMateEvents = findMateServiceFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.humorbot50.Humorbot50Activity instance) {
    humorbot50ActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.journey_management.background.BackgroundJourneyCalendarSyncService instance) {
    backgroundJourneyCalendarSyncServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity instance) {
    navigationDrawerActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle instance) {
    navigationDrawerToggleMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity instance) {
    pointOfInterestResultsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.views.PointOfInterestBaseFragment instance) {
    pointOfInterestBaseFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmReceiver instance) {
    rsuAlarmReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.download.RsuDownloadBroadcastReceiver instance) {
    rsuDownloadBroadcastReceiverMembersInjector.injectMembers(instance);
  }

  // Fifteen fields are set straight from providers. Among them, disposables comes from the
  // uncached provider, so each service instance gets its own container; the rest are shared cached
  // instances.
  @Override
  public void inject(de.torvatec.connected.lib.remote_software_update.services.RsuService instance) {
    instance.rsuForegroundNotificationProvider = softwareUpdateNotifierFactoryProvider.get();
    instance.rsuRequestRepository = updateCheckerFactoryProvider.get();
    instance.rsuDownloadManager = downloadTaskFactoryProvider.get();
    instance.rsuUploadManager = rsuInstallerProviderProvider.get();
    instance.rsuPreconditionChecker = downloadControllerFactoryProvider.get();
    instance.disposables = reactiveSchedulerProviderProvider.get();
    instance.trackableService = servicesFactoryProvider.get();
    instance.vehicleListService = vehicleSessionFactoryProvider.get();
    instance.rsuAlarmManager = alarmServiceFactoryProvider.get();
    instance.rsuStorageFacade = rsuUpdateProviderProvider.get();
    instance.permissionsService = commonHelperFactoryProvider.get();
    instance.rsuSharedPreferencesWrapper = rsuConfigProviderProvider.get();
    instance.rsuDownloadCompleteNotificationService = updateNotifierFactoryProvider.get();
    instance.analyticsSender = carServiceFactoryProvider.get();
    // The lifecycle subject assigned to ConnectedApp as well, so both observe the same app
    // background state.
    instance.appBgStateTracker = subjectFactoryProvider.get();
  }

  // The event factory and queue processor come from providers built in initialize4 over the
  // providers module.
  @Override
  public void inject(de.torvatec.connected.lib.telemetry.services.TelemetryJobIntentService instance) {
    instance.telemetryEventFactory = telemetrySequenceFactoryProvider.get();
    instance.queueProcessor = telemetryUploaderFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.streamtest.ui.StreamTestFragment instance) {
    streamTestFragmentMembersInjector.injectMembers(instance);
  }

  // Each call returns a new sub-injector holding this component as its root. Callers that need
  // shared scoped objects must keep the returned injector instead of asking again.
  @Override
  public de.torvatec.connected.lib.injection.CarOverviewInjector carOverviewComponent() {
    return new CarOverviewInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleTabInjector vehicleTabComponent() {
    return new VehicleTabInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ConfigurationInjector configurationComponent() {
    return new ConfigurationInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleFinderInjector vehicleFinderInjector() {
    return new VehicleFinderInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ComponentProvider countrySelectionComponent() {
    return new ComponentProviderImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleListInjector vehicleListInjector() {
    return new VehicleListInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.EulaWebViewInjector eulaWebViewInjector() {
    return new EulaWebViewInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.DebugInjector debugComponent() {
    return new DebugInjectorImpl(this);
  }

  // Every call yields a new ActiveTripInjectorImpl with its own cached Dismissable, all built over
  // the same parent ActiveTripProvider.
  @Override
  public de.torvatec.connected.lib.injection.ActiveTripInjector activeTripInjector() {
    return new ActiveTripInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.GearWatchInjector gearWatchInjector() {
    return new GearWatchInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.BcoInjector bcoComponent() {
    return new BcoInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.MarkerInjector markerInjector() {
    return new MarkerInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.RideHistoryInjector rideHistoryInjector() {
    return new RideHistoryInjectorImpl(this);
  }

  // Each call builds a fresh ActivityScreenActions, while the ActivityScreenModel2 it pairs with
  // stays the parent's cached one.
  @Override
  public de.torvatec.connected.lib.injection.ActivityScreenFragmentInjector activityScreenFragmentInjector() {
    return new ActivityScreenFragmentInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.SmartAccessScreensInjector smartAccessScreensInjector() {
    return new SmartAccessScreensInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.PinInjector pinInjector() {
    return new PinInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ConnectedCommandInjector connectedCommandInjector() {
    return new ConnectedCommandInjectorImpl(this);
  }

  // The builder methods return a new builder bound to this component on each call; no sub-injector
  // exists until that builder's own build step runs.
  @Override
  public de.torvatec.connected.lib.injection.PreconditioningServiceComponent.PreconditioningServiceBuilder preconditioningServiceComponentBuilder() {
    return new PreconditioningServiceComponentImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.PreconditioningComponent.PreconditioningBuilder preconditioningComponentBuilder() {
    return new PreconditioningComponentImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.AppComponentInjector.AppComponentBuilder proactiveArgumentsBuilder() {
    return new AppComponentInjectorImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.LavokoInjector.LavokoBuilder lavokoInjectorBuilder() {
    return new LavokoInjectorImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.BetaTestingInjector.BetaTestingBuilder betaTestingBuilder() {
    return new BetaTestingInjectorImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.DrivingSummaryInjector.DrivingSummaryBuilder drivingSummaryBuilder() {
    return new DrivingSummaryInjectorImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.FeatureRequirementsInjector.FeatureRequirementsBuilder featureRequirementsBuilder() {
    return new FeatureRequirementsInjectorImpl.Builder(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.EDriveInjector eDriveInjector() {
    return new EDriveInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.AssistanceInjector assistanceInjector() {
    return new AssistanceInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.CommonInjector commonInjector() {
    return new CommonInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.LoginInjector loginInjector() {
    return new LoginInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.StartupInjector startupInjector() {
    return new StartupInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ResetPasswordInjector resetPasswordInjector() {
    return new ResetPasswordInjectorImpl(this);
  }

  // A new ActivateAccountInjectorImpl per call, so activations obtained through separate calls use
  // separate AccountActivator instances.
  @Override
  public de.torvatec.connected.lib.injection.ActivateAccountInjector activateAccountInjector() {
    return new ActivateAccountInjectorImpl(this);
  }

  // A new AccountMarketInjectorImpl per call, each with its own service and presenter over the
  // shared LogoutReason relay and GCDM API.
  @Override
  public de.torvatec.connected.lib.injection.AccountMarketInjector accountMarketInjector() {
    return new AccountMarketInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.SettingsInjector settingsInjector() {
    return new SettingsInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.LearnedDestinationsInjector learnedDestinationsInjector() {
    return new LearnedDestinationsInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.FeedbackInjector feedbackInjector() {
    return new FeedbackInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ContactDestinationsSearchInjector contactDestinationsSearchInjector() {
    return new ContactDestinationsSearchInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.RemoteScreensInjector remoteScreensInjector() {
    return new RemoteScreensInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ClimateInjector climateInjector() {
    return new ClimateInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.DestinationsMainInjector destinationsMainInjector() {
    return new DestinationsMainInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.ChargingStationsFilterInjector chargingStationsFilterInjector() {
    return new ChargingStationsFilterInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.FirstTimeUseInjector firstTimeUseInjector() {
    return new FirstTimeUseInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.PushMessagingInjector pushMessagingInjector() {
    return new PushMessagingInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.Remote360Injector remote360Injector() {
    return new Remote360InjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.Remote360GalleryInjector remote360GalleryInjector() {
    return new Remote360GalleryInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.Remote360TransmissionInjector remote360TransmissionInjector() {
    return new Remote360TransmissionInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.Remote360DetailsInjector remote360DetailsInjector() {
    return new Remote360DetailsInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.Remote360PictureInjector remote360PictureInjector() {
    return new Remote360PictureInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.RemoteSoftwareUpdateInjector remoteSoftwareUpdateInjector() {
    return new RemoteSoftwareUpdateInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.FindMateInjector findMateInjector() {
    return new FindMateInjectorImpl(this);
  }

  @Override
  public de.torvatec.connected.lib.injection.FmTagListInjector fmTagListInjector() {
    return new FmTagListInjectorImpl(this);
  }

  // Methods taking a module pass it on unchanged together with this component; nothing here checks
  // it for null.
  @Override
  public de.torvatec.connected.lib.injection.PreconditioningActivityInjector preconditioningActivityInjector(de.torvatec.connected.lib.injection2.ActionUrlModule module) {
    return new PreconditioningActivityInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.ShareTripInjector shareTripInjector(de.torvatec.connected.lib.injection2.TripModule module) {
    return new ShareTripInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.TripsInjector tripsInjector(de.torvatec.connected.lib.injection2.TripsModule module) {
    return new TripsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.RideSummaryInjector rideSummaryInjector(de.torvatec.connected.lib.injection2.RideHistoryModule2 module) {
    return new RideSummaryInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.EdriveInjector edriveInjector(de.torvatec.connected.lib.injection2.EDriveStatisticsModule module) {
    return new EdriveInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.PreconditioningViewInjector preconditioningViewInjector(de.torvatec.connected.lib.injection2.PreconditioningModule module) {
    return new PreconditioningViewInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.ConnectedAppInjector connectedAppInjector(de.torvatec.connected.lib.injection2.PoiModule2 module) {
    return new ConnectedAppInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.RemoteLInjector remoteLInjector(de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory module) {
    return new RemoteLInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.SmartAccessInjector smartAccessInjector(de.torvatec.connected.lib.injection2.SmartAccessModule module) {
    return new SmartAccessInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleAlertsInjector vehicleAlertsInjector(de.torvatec.connected.lib.injection2.VehicleAlertsModule module) {
    return new VehicleAlertsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.PrepareVehicleInjector prepareVehicleInjector(de.torvatec.connected.lib.injection2.PreparevehicleModule module) {
    return new PrepareVehicleInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.TypicalArrivalInjector typicalArrivalInjector(de.torvatec.connected.lib.injection2.LegalTextFactory module) {
    return new TypicalArrivalInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.EdriveSettingsInjector edriveSettingsInjector(de.torvatec.connected.lib.injection2.EDriveModule module) {
    return new EdriveSettingsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.EdriveStatisticsDetailsInjector edriveStatisticsDetailsInjector(de.torvatec.connected.lib.injection2.EDriveScreenModule module) {
    return new EdriveStatisticsDetailsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.CalendarInjector calendarInjector(de.torvatec.connected.lib.injection2.CalendarViewModelFactory module) {
    return new CalendarInjectorImpl(this, module);
  }

  // The module is kept by ActivityDetailsInjectorImpl and read once, in its initialize, to build
  // the ArgumentsProvider.
  @Override
  public de.torvatec.connected.lib.injection.ActivityDetailsInjector activityDetailsInjector(de.torvatec.connected.lib.injection2.ActivityScreenModule module) {
    return new ActivityDetailsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.AutomateMyHabitsInjector automateMyHabitsInjector(de.torvatec.connected.lib.injection2.AutomateHabitsScreenModule module) {
    return new AutomateMyHabitsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.OnboardTripInjector onboardTripInjector(de.torvatec.connected.lib.injection2.ActiveTripModule2 module) {
    return new OnboardTripInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.PointsOfInterestInjector pointsOfInterestInjector(de.torvatec.connected.lib.injection2.PoiModule3 module) {
    return new PointsOfInterestInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.AutomateHabitsInjector automateHabitsInjector(de.torvatec.connected.lib.injection2.AutomateHabitsModule module) {
    return new AutomateHabitsInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.DestinationsViewInjector destinationsViewInjector(de.torvatec.connected.lib.injection2.DestinationDetailsModule module) {
    return new DestinationsViewInjectorImpl(this, module);
  }

  @Override
  public de.torvatec.connected.lib.injection.DestinationsInjector destinationsInjector(de.torvatec.connected.lib.injection2.DestinationsPresenterModule module) {
    return new DestinationsInjectorImpl(this, module);
  }

  /**
   * Takes the four modules that need values from outside; every other module is created here.
   */
  public static final class Builder {
    /**
     * Each module starts null. build() replaces the last three with defaults but throws for this
     * one.
     */
    private de.torvatec.connected.lib.injection2.AppModule appModule;
    private de.torvatec.connected.lib.injection2.ServiceUrls apiUrlsModule;
    private de.torvatec.connected.lib.injection2.ApiModule restApiModule;
    private de.torvatec.connected.lib.injection2.PlacesModule googlePlacesModule;

    private Builder() {
    }

    public Builder appModule(de.torvatec.connected.lib.injection2.AppModule appModule) {
      // checkNotNull throws a NullPointerException on null. Passing null therefore cannot ask for
      // the default; leaving the setter uncalled does that.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiUrlsModule(de.torvatec.connected.lib.injection2.ServiceUrls apiUrlsModule) {
      this.apiUrlsModule = dagger.internal.Preconditions.checkNotNull(apiUrlsModule);
      return this;
    }

    public Builder restApiModule(de.torvatec.connected.lib.injection2.ApiModule restApiModule) {
      this.restApiModule = dagger.internal.Preconditions.checkNotNull(restApiModule);
      return this;
    }

    public Builder googlePlacesModule(de.torvatec.connected.lib.injection2.PlacesModule googlePlacesModule) {
      this.googlePlacesModule = dagger.internal.Preconditions.checkNotNull(googlePlacesModule);
      return this;
    }

    /**
     * Returns the AppInjector interface, so callers see only the inject and feature methods and
     * not the package-private provider fields.
     */
    public de.torvatec.connected.lib.injection.AppInjector build() {
      if (appModule == null) {
        // With the module missing, the message reads
        // "de.torvatec.connected.lib.injection2.AppModule must be set" and no component is
        // created.
        throw new IllegalStateException(de.torvatec.connected.lib.injection2.AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored back into the builder. A second build() on the same builder reuses
      // these default module objects, while still creating a new component with its own providers.
      if (apiUrlsModule == null) {
        apiUrlsModule = new de.torvatec.connected.lib.injection2.ServiceUrls();
      }
      if (restApiModule == null) {
        restApiModule = new de.torvatec.connected.lib.injection2.ApiModule();
      }
      if (googlePlacesModule == null) {
        googlePlacesModule = new de.torvatec.connected.lib.injection2.PlacesModule();
      }
      // Hands over the builder; the constructor copies its fields and then runs all five
      // initialize methods.
      return new AppComponent(this);
    }
  }
}
