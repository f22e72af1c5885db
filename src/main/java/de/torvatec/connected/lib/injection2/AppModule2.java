/*
 * Builds the app's services, formatters, resource-backed settings and Rx event channels through
 * static methods that take their dependencies as parameters. Each method returns a new object, a
 * platform object or a value read from Android resources. The Dagger factories in this document
 * call these methods with values fetched from providers and reject a null result. The relays and
 * subjects made here are event channels that other builders in this class accept as arguments,
 * such as the relays taken by createStateStore and the session LoginState relay taken by
 * createGcdmRepository. The key from createDeviceIdentifier is the input createPreferencesStore
 * needs, and several formatters in turn take that PreferenceStore. A UserStateTracker is exposed
 * as both UserStateProvider and AppLockStateListener by returning the tracker itself.
 */
package de.torvatec.connected.lib.injection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebStorage;

import androidx.work.WorkManager;

import com.velmeto.api.services.GeoCoder;
import com.velmeto.api.services.RouteManager;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.NavigationHelper;
import de.torvatec.connected.lib.account.store.EmailSettingsStore;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.auth.service.AuthServiceImpl;
import de.torvatec.connected.lib.account.service.DefaultAgentRepository;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.apis.gcdm.errors.GcdmErrorMapper;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignAttributionReporter;
import de.torvatec.connected.lib.campaign_attribution.referrer.ReferrerListener;
import de.torvatec.connected.lib.certificates.CertificateProvider;
import de.torvatec.connected.lib.certificates.AssetCertificateProvider;
import de.torvatec.connected.lib.common.DefaultLoggedInViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainPresenter;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateMonitor;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.cache2.Cache;
import de.torvatec.connected.lib.common.cache2.PersistentCache;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.connectivity.DefaultConnectivityStatus;
import de.torvatec.connected.lib.common.crash.CrashListener;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.crash.HockeyCrashListener;
import de.torvatec.connected.lib.common.crash.HockeyCrashReporter;
import de.torvatec.connected.lib.common.base64.Base64Decoder;
import de.torvatec.connected.lib.common.base64.DefaultBase64Decoder;
import de.torvatec.connected.lib.common.eventbus.RelayEventBus;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.geocoding.DefaultGeocoder;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.monitor.AppHealthListener;
import de.torvatec.connected.lib.common.monitor.AppHealthMonitor;
import de.torvatec.connected.lib.common.compat.ContextLauncher;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.common.lifecycle2.AppLifecycleState;
import de.torvatec.connected.lib.common.location.LocationAvailability;
import de.torvatec.connected.lib.common.location.LocationManagerAvailability;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.preferences.SecurePreferences;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProviderImpl;
import de.torvatec.connected.lib.common.services.AppForegroundProvider;
import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.common.services.MemoryScopedStore;
import de.torvatec.connected.lib.common.services.ScopedStore;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.common.services.UserStateTracker;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.session.DefaultSession;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.calendar.DefaultCalendarProvider;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.DefaultAlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.util.time.DefaultDateProvider;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;
import de.torvatec.connected.lib.common.util.time.ElapsedRealtimeClock;
import de.torvatec.connected.lib.common.util.time.LocalizedDateFormatter;
import de.torvatec.connected.lib.common.util.time.SystemTimeSource;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProvider;
import de.torvatec.connected.lib.destinations.menu.MenuTileProvider;
import de.torvatec.connected.lib.destinations.menu.NearbyDestinationTileFactory;
import de.torvatec.connected.lib.destinations.menu2.DefaultDestinationMenu;
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility;
import de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibilityChecker;
import de.torvatec.connected.lib.humorbot50.DealerDestinationSource;
import de.torvatec.connected.lib.humorbot50.DefaultHumorBotFactory;
import de.torvatec.connected.lib.humorbot50.HumorBotFactory;
import de.torvatec.connected.lib.humorbot50.JourneyStatusProvider;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.units.AndroidLocaleProvider;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.distance.AdaptiveDistanceFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactory;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactoryImpl;
import de.torvatec.connected.lib.settings.datetime.DateParser;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatterImpl;
import de.torvatec.connected.lib.settings.datetime.DateUtilsWrapperImpl;
import de.torvatec.connected.lib.settings.datetime.DurationFormatter;
import de.torvatec.connected.lib.settings.datetime.DurationFormatterImpl;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;
import de.torvatec.connected.lib.settings.datetime.DurationSplitterImpl;
import de.torvatec.connected.lib.settings.datetime.TripDateFormatter;
import de.torvatec.connected.lib.units.consumption.FuelEconomyConversion;
import de.torvatec.connected.lib.units.consumption.FuelEconomyConverter;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import de.torvatec.connected.lib.settings.speed.SpeedFormatterImpl;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatterImpl;
import de.torvatec.connected.lib.volume.UnitVolumeFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.wifi.NetworkMonitorImpl;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;
import de.torvatec.connected.lib.permission.PermissionManager;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_software_update.services.RsuUpgradeService;
import de.torvatec.connected.lib.ah.intent.DefaultIntentFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppModule2 {

    /**
     * Returns the static ConnectedApp.INSTANCE as it stands when called; nothing here sets or
     * checks it.
     */
    static ConnectedApp getAppInstance() {
        return ConnectedApp.INSTANCE;
    }

    /**
     * Arguments are forwarded to MainPresenter in declared order. Two Rx generations meet here: rx
     * and rxrelay types for the video relay, forced-upgrade subject and CompositeSubscription, and
     * RxJava 2 and rxrelay2 types for the unit relay, logout stream and CompositeDisposable.
     * Callers see the presenter only through the MainView type.
     */
    public static MainView createSessionComponent(com.jakewharton.rxrelay.Relay<Boolean, Boolean> startVideoSubject, rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade> forcedUpgradeReplay, com.jakewharton.rxrelay2.Relay<kotlin.Unit> voidSubject, io.reactivex.Observable<LogoutReason> forcedLogoutSubject, AuthService controller, Analytics anAnalytics, rx.subscriptions.CompositeSubscription subscriptions, io.reactivex.disposables.CompositeDisposable disposables, SchedulerProvider scheduler, RsuUpgradeService upgradeService) {
        return new MainPresenter(startVideoSubject, forcedUpgradeReplay, voidSubject, forcedLogoutSubject, controller, anAnalytics, subscriptions, disposables, scheduler, upgradeService);
    }

    static LoggedInViewModel createAccountAdapter(LoginState state) {
        return new DefaultLoggedInViewModel(state);
    }

    static JourneyStatusProvider createHumorbotController(PreferredDealerProvider provider, JourneyFactory factory) {
        return new DealerDestinationSource(provider, factory);
    }

    /**
     * Read on each call, so the value follows the current Resources configuration, for example a
     * locale-specific resource override.
     */
    public static String getAndroidString(Resources resources) {
        return resources.getString(R.string.ANDROID);
    }

    /**
     * Boxed Integer from an integer resource; getInteger throws Resources.NotFoundException if the
     * id has no value.
     */
    static Integer getPinCodeLength(Resources resources) {
        return resources.getInteger(R.integer.PIN_CODE_LENGTH);
    }

    /**
     * Each call creates a fresh PublishRelay, which keeps no value, so subscribers only receive
     * Unit events accepted after they subscribe.
     */
    static com.jakewharton.rxrelay2.Relay<kotlin.Unit> createVoidSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    /**
     * Carries the common.session LoginState, a different class from the account.state LoginState
     * used elsewhere in this class; createStateStore and createGcdmRepository both take a relay of
     * this type.
     */
    static com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState> createDeviceSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    /**
     * Same type and behavior as createVoidSubject but a separate instance, so events accepted on
     * one relay never reach subscribers of the other.
     */
    static com.jakewharton.rxrelay2.Relay<kotlin.Unit> createUnitSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    /**
     * Voids, device events, booleans and unit events are passed positionally to DefaultSession; the
     * two Unit subjects have the same type, so keep voidSubject first and unitSubject fourth.
     */
    static Session2 createStateStore(com.jakewharton.rxrelay2.Relay<kotlin.Unit> appStartedRelay, com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState> loginStateRelay, com.jakewharton.rxrelay2.Relay<Boolean> booleanSubject, com.jakewharton.rxrelay2.Relay<kotlin.Unit> appActiveRelay,
                                            LoginState loginState) {
        // Besides the four relays, DefaultSession also receives the account LoginState, which is a
        // different class from the session LoginState carried by the second relay.
        return new DefaultSession(appStartedRelay, loginStateRelay, booleanSubject, appActiveRelay, loginState);
    }


    /**
     * The tracker needs the foreground provider at construction; asUserStateProvider and
     * asAppLockStateListener below hand this tracker out under its two interfaces.
     */
    static UserStateTracker createUserStateTracker(AppForegroundProvider appForegroundProvider){
        return new UserStateTracker(appForegroundProvider);
    }

    static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createAvailabilityBehavior(FeatureFlags flags) {
        // Seeds the relay with the flag value read now. Subscribers get that value as soon as they
        // subscribe, and later FeatureFlags changes reach them only if something calls the relay.
        // The four methods below follow the same pattern with other flags.
        return com.jakewharton.rxrelay.BehaviorRelay.create(flags.isSecureEnabled());
    }

    static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createCapabilityBehavior(FeatureFlags flags) {
        return com.jakewharton.rxrelay.BehaviorRelay.create(flags.isCarCloudEnabled());
    }

    static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createFeatureBehavior(FeatureFlags flags) {
        return com.jakewharton.rxrelay.BehaviorRelay.create(flags.isCarCloudFirstMileEnabled());
    }

    static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createEnabledBehavior(FeatureFlags flags) {
        return com.jakewharton.rxrelay.BehaviorRelay.create(flags.isCarCloudLastMileEnabled());
    }

    static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createSettingBehavior(FeatureFlags flags) {
        return com.jakewharton.rxrelay.BehaviorRelay.create(flags.isOnboardWidgetDebug());
    }

    static rx.Observable<Boolean> asObservable(com.jakewharton.rxrelay.BehaviorRelay<Boolean> broadcast) {
        // Exposes the relay as an rx.Observable, so consumers can subscribe but cannot push
        // values; each new subscriber still receives the relay's current Boolean first.
        return broadcast.asObservable();
    }


    static com.jakewharton.rxrelay2.PublishRelay<JsTripSummary> createTripSummarySubject() {
        // Trip summaries are published without replay: a subscriber that attaches after a summary
        // was accepted misses it. The walking-directions and Boolean relays below behave the same
        // way.
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    static com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections> createWalkingDirectionsSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    static com.jakewharton.rxrelay2.PublishRelay<Boolean> createBooleanSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }


    /**
     * Source of logout reasons; throttleEvents turns it into the rate-limited Observable type that
     * createSessionComponent's forcedLogoutSubject parameter accepts.
     */
    public static com.jakewharton.rxrelay2.Relay<LogoutReason> createEventSubject() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    public static io.reactivex.Observable<LogoutReason> throttleEvents(com.jakewharton.rxrelay2.Relay<LogoutReason> subject) {
        // throttleFirst emits a reason and then drops every reason arriving within one second
        // after it. For events at 0 ms, 400 ms and 1200 ms, only the 0 ms and 1200 ms reasons
        // pass, because 400 ms falls inside the window opened at 0 ms. The timer runs on RxJava's
        // computation scheduler.
        return subject.throttleFirst(1, TimeUnit.SECONDS);
    }

    static String getAppVersion(ConnectedApp app) {
        return app.getAppVersion();
    }

    static rx.subjects.Subject<AppLifecycleState, AppLifecycleState> createReplaySubject() {
        // A BehaviorSubject with no initial value: it replays only the most recent
        // AppLifecycleState to new subscribers, and nothing until the first state is emitted.
        return rx.subjects.BehaviorSubject.create();
    }

    static com.jakewharton.rxrelay2.BehaviorRelay<Boolean> createBooleanRelay() {
        // BehaviorRelay without a default, so subscribers see nothing until the first accept and
        // afterwards receive the latest Boolean on subscribe.
        return com.jakewharton.rxrelay2.BehaviorRelay.create();
    }

    static AgentRepository createMotoristRepository(IMotoristApi api, LoginState loginState, TokenSource tokenSource, RequestHeaderSource headerSource, LocaleProvider localeProvider, Resources resources, Brand brand, String agentName) {
        // agentName moves from the last parameter to the third constructor argument.
        // APPLICATION_BUNDLE_ID is read from resources and appended, and resources itself is not
        // passed on.
        return new DefaultAgentRepository(api, loginState, agentName, tokenSource, headerSource, localeProvider, brand,
                resources.getString(R.string.APPLICATION_BUNDLE_ID));
    }

    static AuthService createGcdmRepository(IGcdmApi api, IMigrationGcdmApi migrationGcdmApi, IGatewayApi gateway, IPublicGatewayApi publicGateway, AgentRepository motoristRepository, LoginState loginState,
                                                    WebStorage webStorage, Resources resources, Analytics anAnalytics, ExecutionStorage storage, String country,
                                                    com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState> deviceRelay, String redirectBaseUrl) {
        // The constructor takes country before the GCDM_BRAND string, and the session LoginState
        // relay after analytics. The API key and the two boolean switches are read from resources
        // here and passed as plain values.
        return new AuthServiceImpl(api, migrationGcdmApi, gateway, publicGateway, motoristRepository, loginState, webStorage, country,
                resources.getString(R.string.GCDM_BRAND), anAnalytics, deviceRelay, redirectBaseUrl,
                resources.getString(R.string.GCDM_API_KEY),
                resources.getBoolean(R.bool.SHOULD_UPDATE_CONNECTED_DRIVE_LOCALE),
                resources.getBoolean(R.bool.SHOULD_CHECK_ROW_GCDM_FOR_MINI_ACCOUNT_MIGRATION));
    }

    static File getFilesDirectory(Context context) {
        // App-private internal storage directory; no storage permission is needed to use it.
        return context.getFilesDir();
    }

    static File getCacheDirectory(Context context) {
        // App-private cache directory, whose files the system may delete when storage runs low.
        return context.getCacheDir();
    }

    static File getDownloadsDirectory() {
        // Shared public Downloads directory on external storage, not an app-private path; the
        // directory may not exist yet and is not created here.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Each call returns a new empty container; its subscriptions are cancelled only when that
     * container itself is unsubscribed.
     */
    static rx.subscriptions.CompositeSubscription createSubscriptions() { return new rx.subscriptions.CompositeSubscription(); }

    /**
     * Same pattern for RxJava 2: a new container per call, disposed independently of any other.
     */
    static io.reactivex.disposables.CompositeDisposable createCompositeDisposable() {return new io.reactivex.disposables.CompositeDisposable(); }

    static ScopedStore createScopedStore() {
        return new MemoryScopedStore();
    }

    static SchedulerProvider createSchedulerProvider() {
        return new SchedulerProviderImpl();
    }

    static Launcher createLauncher(Context context) {
        return new ContextLauncher(context);
    }

    static SessionController createSessionController(Launcher launcher) { return new PermissionManager(launcher); }

    static PreferenceStore createPreferencesStore(Context context, com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys key) {
        // Values go through the securepreferences library into the preferences file
        // "AppPreferences", encrypted with the given key. Data written under one key cannot be
        // decrypted with another, so the key from createDeviceIdentifier must stay the same for
        // stored values to remain readable.
        return new SecurePreferences(new com.securepreferences.SecurePreferences(context, key, "AppPreferences"));
    }

    // Derives the preferences encryption key from a fixed password, salted with the device's ANDROID_ID.
    @SuppressLint("HardwareIds")
    static com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys createDeviceIdentifier(Context context) {

        // ANDROID_ID is encoded as UTF-8 bytes for use as the salt; it stays the same across
        // launches on one device, so the derived key can be reproduced each time the app starts.
        byte[] secret = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)
                .getBytes(StandardCharsets.UTF_8);
        try {
            // The same password, salt and third argument always yield the same SecretKeys, which
            // is what lets createPreferencesStore reopen earlier data.
            return com.tozny.crypto.android.AesCbcWithIntegrity.generateKeyFromPassword("PREFERENCES_PASSWORD_PLACEHOLDER", secret, 100);
        } catch (GeneralSecurityException e) {
            // A derivation failure is rethrown unchecked, so creating the key, and anything built
            // from it such as the PreferenceStore, fails at once instead of receiving a null key.
            throw new IllegalStateException(e);
        }
    }

    static CrashListener createCrashListener(){
        return new HockeyCrashListener();
    }

    static CrashReporter createCrashReporter(CrashListener listener, Resources resources){
        return new HockeyCrashReporter(listener, resources);
    }

    static DateProvider createDateProvider() {
        return new DefaultDateProvider();
    }

    static DateFormatter createDateFormatter(LocaleProvider localeProvider, DateProvider dateProvider, Context context, boolean onboardZone) {
        // getLocale() is called once here, so the formatter keeps the locale that was current at
        // construction; onboardZone is forwarded unchanged.
        return new LocalizedDateFormatter(localeProvider.getLocale(), dateProvider, context, onboardZone);
    }

    static RouteManager createRouteManager(Context context){
        return new RouteManager(context);
    }

    static IntentFactory createIntentFactory(Context context, RouteManager routeManager) {
        return new DefaultIntentFactory(context, routeManager);
    }

    static NetworkMonitor createNetworkMonitor(Context context){
        return new NetworkMonitorImpl(context);
    }

    static LocaleProvider createLocaleProvider(Resources resources, DeviceInfo deviceInfo){
        return new AndroidLocaleProvider(resources,deviceInfo);
    }

    static DurationFormatter createDurationFormatter(Context context){
        return new DurationFormatterImpl(context);
    }

    static DistanceFormatter createDistanceFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferenceStore){
        // The distance, speed, volume and temperature formatters in this class all take the same
        // Context, LocaleProvider and PreferenceStore, so they read from the encrypted store built
        // by createPreferencesStore.
        return new AdaptiveDistanceFormatter(context, localeProvider, preferenceStore);
    }

    static DistanceFormatterFactory createDistanceFormatterFactory(Context context, LocaleProvider localeProvider, PreferenceStore preferenceStore) {
        return new DistanceFormatterFactoryImpl(context, localeProvider, preferenceStore);
    }

    static SpeedFormatter createSpeedFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferenceStore){
        return new SpeedFormatterImpl(context, localeProvider, preferenceStore);
    }

    static VolumeFormatter createVolumeFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferenceStore) {
        return new UnitVolumeFormatter(context, localeProvider, preferenceStore);
    }

    static FuelEconomyConversion createFuelEconomyConversion() {
        return new FuelEconomyConverter();
    }

    static TemperatureFormatter createTemperatureFormatter(Context context, LocaleProvider localeProvider, PreferenceStore preferenceStore){
        return new TemperatureFormatterImpl(context, localeProvider, preferenceStore);
    }

    static TimeSource createTimeSource(){
        return new SystemTimeSource();
    }

    static ElapsedClock createElapsedClock(){
        return new ElapsedRealtimeClock();
    }

    static DateTimeFormatter createDateTimeFormatter(Context context, TimeSource timeSource, DurationSplitter durationSplitter){
        // Its TimeSource and DurationSplitter arguments are types this class also builds, through
        // createTimeSource and createDurationSplitter.
        return new DateTimeFormatterImpl(context, timeSource, durationSplitter);
    }

    static DateParser createDateParser(Context context){
        // The DateUtilsWrapperImpl is created inline, so it is not shared and cannot be replaced
        // through a parameter.
        return new TripDateFormatter(context, new DateUtilsWrapperImpl());
    }

    static DurationSplitter createDurationSplitter(){
        return new DurationSplitterImpl();
    }

    static CalendarProvider createCalendarProvider() {
        return new DefaultCalendarProvider();
    }

    static String getSupportedLocaleTag(LocaleProvider localeProvider) {
        // Returns the tag as it is at call time; a later locale change does not alter a String
        // already handed out.
        return localeProvider.getSupportedLocaleTag();
    }

    static List<String> getTitleOptions(Resources resources) {
        // Arrays.asList gives a fixed-size list backed by the resource array: set works, but add
        // or remove throw UnsupportedOperationException.
        return Arrays.asList(resources.getStringArray(R.array.title_options));
    }

    static String getAccountCreationMr(Resources resources){
        return resources.getString(R.string.account_creation_mr);
    }

    static String getAccountCreationMrsMiss(Resources resources){
        return resources.getString(R.string.account_creation_mrs_miss);
    }

    static boolean hasTimeZone(Resources resources){
        return resources.getBoolean(R.bool.HAS_TIME_ZONE);
    }

    static boolean shouldShowTwilioLabel(Resources resources){
        return resources.getBoolean(R.bool.SHOULD_SHOW_SENT_BY_TWILIO_LABEL_IMAGE);
    }

    static boolean hasVehicleMappingOrRemote(Resources resources){
        // The || short-circuits: when VEHICLE_MAPPING_AVAILABLE is true, REMOTE_SERVICES_ENABLED
        // is not read. The result is true if either flag is true.
        return resources.getBoolean(R.bool.VEHICLE_MAPPING_AVAILABLE) || resources.getBoolean(R.bool.REMOTE_SERVICES_ENABLED);
    }

    static String getBrandConnectedName(Resources resources){
        return resources.getString(R.string.APPLICATION_BRAND_CONNECTED);
    }

    static Geocoder2 createGeoCoderWrapper(GeoCoder geoCoder){
        return new DefaultGeocoder(geoCoder);
    }

    static EventBus<Object> createEventBus() {
        return new RelayEventBus<>();
    }

    static ReferrerListener createCampaignAttribution(Analytics anAnalytics) {
        return new CampaignAttributionReporter(anAnalytics);
    }

    static TutorialVisibility createFirstTimeUseController(UserPreferencesContract userPreferences, DeviceInfo deviceInfo) {
        return new TutorialVisibilityChecker(userPreferences, deviceInfo);
    }

    static ErrorMapper createErrorMapper() {
        return new GcdmErrorMapper();
    }

    static AssetManager getAssetManager(Context context) {
        return context.getAssets();
    }

    static AlertDialogConfigFactory createAlertDialogConfigFactory(){
        return new DefaultAlertDialogConfigFactory();
    }

    static BluetoothStateProvider createBluetoothStateProvider(Context context) {
        return new BluetoothStateMonitor(context);
    }

    static ConnectivityStatus createConnectivityStatus(Context context){
        return new DefaultConnectivityStatus(context);
    }

    static LocationAvailability createLocationAvailability(LocationManager locationManager){
        return new LocationManagerAvailability(locationManager);
    }

    static CertificateProvider createCertificateProvider(Context context) {
        return new AssetCertificateProvider(context);
    }

    static INavigationHelper createNavigationHelper() {
        return new NavigationHelper();
    }

    static DestinationMenu createDestinationMenu(CategoryProvider categoryProvider, MenuTileProvider menuTileProvider, Analytics anAnalytics, Resources resources) {
        // The tiles-per-page count is read once from an integer resource and handed to
        // DefaultDestinationMenu as a plain int.
        return new DefaultDestinationMenu(categoryProvider, menuTileProvider, anAnalytics, resources.getInteger(R.integer.NUMBER_OF_TILES_PER_PAGE_IN_DESTINATIONS_POI_MENU));
    }

    static MenuTileProvider createMenuTileProvider(Context context) {
        return new NearbyDestinationTileFactory(context);
    }

    static LocationManager getLocationManager(Context context) {
        // getSystemService returns Object, so the result for LOCATION_SERVICE is cast to
        // LocationManager.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static Base64Decoder createBase64Decoder() {
        return new DefaultBase64Decoder();
    }

    static com.torvatec.remote.remoteCommunication.model.Brand getRemoteCarBrand() {
        // Maps the app brand to the remote-communication Brand: BMW and BMWi both become BMW, and
        // MINI stays MINI. Any other constant leaves the switch and reaches the throw below, and a
        // null brand throws NullPointerException at the switch itself.
        switch (ConnectedApp.INSTANCE.getCarBrand()) {
            case BMW:
            case BMWi:
                return com.torvatec.remote.remoteCommunication.model.Brand.BMW;
            case MINI:
                return com.torvatec.remote.remoteCommunication.model.Brand.MINI;
        }
        throw new IllegalStateException("Undefined brand in application class. This should never happen.");
    }

    public static AppHealthListener createAppHealthListener() {
        return new AppHealthMonitor();
    }

    static HumorBotFactory createHumorbotService(ConnectedApp app, LoginState state,
                                                         okhttp3.OkHttpClient httpClient, TokenRefresher tokenRefreshManager,
                                                         LocationSource2 carService,  Geocoder2 addressService, Resources resources) {
        // Arguments pass straight through in declared order; HumorbotServiceFactory supplies them
        // from its seven providers.
        return new DefaultHumorBotFactory(app, state, httpClient, tokenRefreshManager, carService, addressService, resources);
    }

    public static EmailStore createEmailStore(PreferenceStore preferenceStore) {
        return new EmailSettingsStore(preferenceStore);
    }

    public static WebStorage getWebStorage() {
        // WebStorage is a process-wide singleton, so every caller receives the same instance.
        return WebStorage.getInstance();
    }

    public static Cache createCache(ConnectedApp app) {
        return new PersistentCache(app);
    }

    public static WorkManager getWorkManager(Context context) {
        // Returns the process-wide WorkManager singleton for this app.
        return WorkManager.getInstance(context);
    }

    static UserStateProvider asUserStateProvider(UserStateTracker tracker) {
        // Returns the argument itself, not a wrapper, so UserStateProvider and
        // AppLockStateListener users share one object when given the same tracker;
        // UserStateProviderFactory calls this.
        return tracker;
    }

    static AppLockStateListener asAppLockStateListener(UserStateTracker tracker) {
        // The same identity pass-through, typed as AppLockStateListener;
        // AppLockStateListenerFactory calls this.
        return tracker;
    }
}
