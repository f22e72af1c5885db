/*
 * Backs the navigation drawer. Each drawer action becomes a NavigationRoute pushed onto one
 * publish relay, and some actions track an analytics event first. Feature toggles, the login state
 * and the section store answer synchronous queries. Reactive queries combine repositories with
 * toggles: whether a trip is active, a sub-service gated by a toggle, and whether to show the
 * remote software update intro for the active vehicle. Push intents go either to a settings route
 * or to the smart access broadcast handler. Publish relays keep nothing for late subscribers, so
 * observers must subscribe to the route and marketing switch streams before the events they need
 * fire.
 */
package de.torvatec.connected.lib.navigation_drawer.view;

import android.content.Intent;
import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.actions.NavigationRoute;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.marketing_switch.model.DismissMarketingSwitchRoute;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketConfiguration;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketingSwitchRoute;
import de.torvatec.connected.lib.apis.marketing_switch.model.ShowMarketingSwitchRoute;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.subservices.SubServicesRepositoryApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroState;
import de.torvatec.connected.lib.navigation_drawer.section.NavigationDrawerSectionStore;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras.FragmentType;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.polling.VehicleUpdateScheduler;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NavigationDrawerViewModel implements NavigationDrawerView {
    private final NavigationDrawerIntroState navigationDrawerService;

    private final NavigationDrawerSectionStore navigationDrawerStorage;

    private final JourneyRepository journeyRepository;

    private final VehicleUpdateScheduler vehicleDataRefreshService;

    private final Analytics analyticsSender;

    private final SmartAccessBroadcastHandler smartAccessRouter;

    private final ToggleRepository featureToggleManager;

    private final LoginState userProfile;

    private final MarketingSwitchRepository marketingSwitchService;

    private final MarketingSwitchStorage marketingSwitchStorage;

    private final VehicleRepository vehicleListService;

    private final FeatureFlags benderStorage;

    private final SubServicesRepositoryApi subServicesRepository;

    private final Logger appLogger;

    private final Logger smartAccessLogger;

    /**
     * Looks up the active vehicle again on each subscription and fails with IllegalStateException
     * when there is none; getRsuEnabled turns that failure into false.
     */
    private final Single<Vehicle> activeVehicle;

    private final BehaviorRelay<Boolean> loadingRelay;

    /**
     * Carries show or dismiss marketing switch routes from observeCompletion to
     * observeMarketingSwitch subscribers; routes emitted while nobody is subscribed are dropped.
     */
    private final PublishRelay<MarketingSwitchRoute> nextPopupRelay;

    /**
     * Receives every navigation route emitted by the drawer actions and by settings push intents;
     * a route emitted before a subscriber attaches is lost.
     */
    private final PublishRelay<NavigationRoute> routeRelay;

    /**
     * True only when remote software update is enabled for the active vehicle, its intro has not
     * been seen and the first-time toggle is on.
     */
    private final Single<Boolean> showRsuIntro;

    @Override
    public Observable observeVehicleState() {
        return (Observable) getRouteRelay();
    }

    @Override
    public String getUserName() {
        return userProfile.getFirstName();
    }

    @Override
    public String getUserEmail() {
        // Supplies the login state's user id as this getter's value.
        return userProfile.getUserId();
    }

    public PublishRelay<NavigationRoute> getRouteRelay() {
        return routeRelay;
    }

    @Override
    public Observable<MarketingSwitchRoute> observeMarketingSwitch() {
        // Subscribe here before observeCompletion runs, or the single show or dismiss route it
        // emits can be missed.
        return RxUtilsKt.observeOnMain((Observable) nextPopupRelay);
    }

    @Override
    public boolean isMenuOpen() {
        // Reads the toggle on each call, so a toggle change takes effect on the next call with no
        // stream involved.
        return (boolean) featureToggleManager.store(FeatureToggle.AppHubToggle.INSTANCE).getValue();
    }

    @Override
    public boolean isFeatureEnabled() {
        return (boolean) featureToggleManager.store(FeatureToggle.FindMateToggle.INSTANCE).getValue();
    }

    @Override
    public Observable<Boolean> observeLoginState() {
        // Emits once per activity value of this sub-service and rereads the ride-history toggle on
        // each emission, so a toggle change alone emits nothing. Example: service active and
        // toggle off gives false.
        return subServicesRepository.observeServiceActive("CG_BASE_PLUS")
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean it) {
                        return it && (boolean) NavigationDrawerViewModel.this.featureToggleManager
                                .store(FeatureToggle.RideHistoryToggle.INSTANCE).getValue();
                    }
                });
    }

    @Override
    public boolean isOnline() {
        return (boolean) featureToggleManager.store(FeatureToggle.RenameAppHubToggle.INSTANCE).getValue();
    }

    @Override
    public int getCurrentSection() {
        return navigationDrawerStorage.getCurrentSection();
    }

    @Override
    public void setCurrentSection(int section) {
        navigationDrawerStorage.setCurrentSection(section);
    }

    @Override
    public boolean isSmartAccessAvailable() {
        return navigationDrawerService.isProfileIntroSeen();
    }

    @Override
    public Single<Boolean> observeRemoteStatus() {
        // The same deferred Single is returned on every call; each subscription rereads the active
        // vehicle, the intro-seen flag and both toggles.
        return showRsuIntro;
    }

    @Override
    public void refreshMenu() {
        // Paired with openDrawer, which stops the same scheduler that this method starts.
        vehicleDataRefreshService.start();
    }

    @Override
    public void openDrawer() {
        vehicleDataRefreshService.stop();
    }

    @Override
    public Observable<Boolean> observeConnectionState() {
        // Each emitted wrapper becomes true when it holds a trip and false when its trip is null.
        Observable activeTrip = journeyRepository.observeActiveTrip().map(HasActiveTrip.INSTANCE);
        return RxUtilsKt.observeOnMain(activeTrip);
    }

    @Override
    public void showLoading() {
        getRouteRelay().accept(NavigationRoute.VEHICLE_SCREEN_ROUTE);
    }

    @Override
    public void hideLoading() {
        // The event is tracked before the route is emitted, so it is recorded even if no
        // subscriber handles the route.
        analyticsSender.track(AnalyticsEvent.NAV_DRAWER_MY_CAR_BRAND_OPENED);
        getRouteRelay().accept(NavigationRoute.ACTIVITY_SCREEN_ROUTE);
    }

    @Override
    public void onSignOut() {
        analyticsSender.track(AnalyticsEvent.NAV_DRAWER_DESTINATIONS_OPENED);
        getRouteRelay().accept(NavigationRoute.DESTINATIONS_SCREEN_ROUTE);
    }

    @Override
    public void onSettingsOpened() {
        analyticsSender.track(AnalyticsEvent.NAV_DRAWER_PROFILE_OPENED);
        getRouteRelay().accept(NavigationRoute.PROFILE_SCREEN_ROUTE);
    }

    @Override
    public void onProfileOpened() {
        analyticsSender.track(AnalyticsEvent.NAV_DRAWER_APP_HUB_OPENED);
        getRouteRelay().accept(NavigationRoute.APP_HUB_SCREEN_ROUTE);
    }

    @Override
    public void onHelpOpened() {
        // This is the only drawer action that also writes to the app logger.
        appLogger.info("NavigationDrawerViewModel Settings clicked by user");
        analyticsSender.track(AnalyticsEvent.NAV_DRAWER_SETTINGS_OPENED);
        getRouteRelay().accept(NavigationRoute.SETTINGS_SCREEN_ROUTE);
    }

    @Override
    public void onLegalOpened() {
        getRouteRelay().accept(NavigationRoute.FIND_MATE_SCREEN_ROUTE);
    }

    @Override
    public void onFeedbackOpened() {
        getRouteRelay().accept(NavigationRoute.LEGAL_SCREEN_ROUTE);
    }

    @Override
    public void onRetry() {
        getRouteRelay().accept(NavigationRoute.DRIVING_STATISTICS_ROUTE);
    }

    @Override
    public void onResume() {
        smartAccessRouter.unregister();
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Only intents whose extras carry the smart access fragment type key are routed; intents
        // without extras or without that key are ignored.
        if (extras != null && extras.containsKey(SmartAccessExtras.Companion.getFragmentTypeExtra())) {
            // The value is used as a FragmentType ordinal; a value outside that range throws
            // ArrayIndexOutOfBoundsException while building the log message, before any routing
            // happens.
            int msg = extras.getInt(SmartAccessExtras.Companion.getFragmentTypeExtra());
            // Once the key is removed, a later handleIntent call with this same intent finds no
            // key and does not route it again.
            intent.removeExtra(SmartAccessExtras.Companion.getFragmentTypeExtra());
            Logger smartAccessLogger = this.smartAccessLogger;
            String mex = "Push notification intent extra received of type: " + FragmentType.values()[msg];
            smartAccessLogger.info(mex);
            // The push payload is forwarded in a fresh intent carrying the original extras
            Intent pushIntent = new Intent();
            pushIntent.putExtras(extras);
            routePushNotification(pushIntent, msg);
        }
    }

    @Override
    public Observable<SmartAccessBaseRoute> observeSmartAccessState() {
        return smartAccessRouter.observeLockState();
    }

    @Override
    public Observable<SmartAccessIntentRoute> observeSmartAccessUpdates() {
        return smartAccessRouter.observeUnlockState();
    }

    private final void routePushNotification(Intent intent, int msg) {
        SmartAccessExtras.FragmentType type = FragmentType.AppSettings;
        // Example: if msg equals the AppSettings ordinal, the settings-by-push route is emitted
        // and the smart access handler never sees the intent; any other ordinal is passed to
        // handleBroadcast along with the intent.
        if (msg == type.ordinal()) {
            getRouteRelay().accept(NavigationRoute.SETTINGS_SCREEN_BY_PUSH_ROUTE);
            return;
        }
        smartAccessRouter.handleBroadcast(intent, msg);
    }

    @Override
    public Completable observeCompletion() {
        // The marketing switch popup is decided only once; afterwards the configuration cache is refreshed
        if (marketingSwitchStorage.isScreenShown()) {
            // Once the flag is set, there is no config fetch and no cache refresh.
            return Completable.complete();
        } else {
            // If getConfig fails, doOnSuccess is skipped, the flag stays unset and the error ends
            // the Completable before the cache refresh, so the next call tries again.
            Completable completable = marketingSwitchService.getConfig().doOnSuccess((Consumer) (new Consumer<MarketConfiguration>() {
                @Override
                public void accept(MarketConfiguration it) {
                    acceptConfig(it);
                }

                public final void acceptConfig(MarketConfiguration it) {
                    if (it.getNotificationEnabled()) {
                        // Analytics is tracked only when the popup is to be shown.
                        NavigationDrawerViewModel.this.analyticsSender.track(AnalyticsEvent.UPGRADE_NOTICE_M2_SHOWN);
                        PublishRelay popupRelay = NavigationDrawerViewModel.this.nextPopupRelay;
                        popupRelay.accept(new ShowMarketingSwitchRoute(it));
                    } else {
                        // A disabled notification still produces a route, the shared dismiss
                        // instance, instead of no emission.
                        NavigationDrawerViewModel.this.nextPopupRelay.accept(DismissMarketingSwitchRoute.instance);
                    }
                    // The flag is set for both outcomes, so a dismissed popup also counts as
                    // decided and is not fetched again.
                    NavigationDrawerViewModel.this.marketingSwitchStorage.setScreenShown(true);
                }
            })).ignoreElement().andThen((CompletableSource) marketingSwitchService.refreshMarketingSwitchConfigurationCache());
            // Nothing runs until the returned Completable is subscribed; the fetch, the relay
            // emission in the callback and the cache refresh all sit inside this chain.
            return RxUtilsKt.subscribeOnIO(completable);
        }
    }

    public NavigationDrawerViewModel(NavigationDrawerIntroState navigationDrawerService,
                                     NavigationDrawerSectionStore navigationDrawerStorage,
                                     JourneyRepository journeyRepository,
                                     VehicleUpdateScheduler vehicleDataRefreshService,
                                     Analytics analyticsSender,
                                     SmartAccessBroadcastHandler smartAccessRouter,
                                     ToggleRepository featureToggleManager,
                                     LoginState userProfile,
                                     MarketingSwitchRepository marketingSwitchService,
                                     MarketingSwitchStorage marketingSwitchStorage,
                                     VehicleRepository vehicleListService,
                                     FeatureFlags benderStorage,
                                     SubServicesRepositoryApi subServicesRepository) {
        this.navigationDrawerService = navigationDrawerService;
        this.navigationDrawerStorage = navigationDrawerStorage;
        this.journeyRepository = journeyRepository;
        this.vehicleDataRefreshService = vehicleDataRefreshService;
        this.analyticsSender = analyticsSender;
        this.smartAccessRouter = smartAccessRouter;
        this.featureToggleManager = featureToggleManager;
        this.userProfile = userProfile;
        this.marketingSwitchService = marketingSwitchService;
        this.marketingSwitchStorage = marketingSwitchStorage;
        this.vehicleListService = vehicleListService;
        this.benderStorage = benderStorage;
        this.subServicesRepository = subServicesRepository;
        // Two named loggers are used: app for drawer actions and smart_access for push intent
        // handling.
        this.appLogger = LoggerFactory.getLogger("app");
        this.smartAccessLogger = LoggerFactory.getLogger("smart_access");
        // The lookup is deferred so the vehicle is read at subscription time, not at construction,
        // and a vehicle set later is picked up.
        this.activeVehicle = Single.defer(new Callable<Single<Vehicle>>() {
            @Override
            public Single<Vehicle> call() {
                Vehicle vehicle = NavigationDrawerViewModel.this.vehicleListService.getActiveVehicle();
                if (vehicle != null) {
                    return Single.just(vehicle);
                }
                return Single.error(new IllegalStateException("No active vehicle"));
            }
        });
        this.loadingRelay = BehaviorRelay.createDefault(false);
        this.nextPopupRelay = PublishRelay.create();
        this.routeRelay = PublishRelay.create();
        // activeVehicle must already be assigned at this point because getRsuEnabled maps over it;
        // building this before that assignment would map over null and throw NullPointerException.
        Single<Boolean> rsuIntroNeeded = this.getRsuEnabled().map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean hasRSU) {
                // Example: RSU enabled but the intro already seen gives false; because &&
                // short-circuits, the first-time toggle is not read in that case.
                return hasRSU && !NavigationDrawerViewModel.this.navigationDrawerService.isRsuIntroSeen()
                        && (boolean) NavigationDrawerViewModel.this.featureToggleManager
                        .store(FeatureToggle.RemoteSoftwareUpdateFirstTimeToggle.INSTANCE).getValue();
            }
        });
        this.showRsuIntro = RxUtilsKt.observeOnMain(rsuIntroNeeded);
    }

    private final Single<Boolean> getRsuEnabled() {
        // onErrorReturnItem(false) turns a missing active vehicle, or any error from the map, into
        // false instead of failing showRsuIntro.
        Single<Boolean> rsuEnabled = activeVehicle
                .map(new Function<Vehicle, Boolean>() {
                    @Override
                    public Boolean apply(Vehicle vehicle) {
                        // && binds tighter than ||, so the result is true when remote services are
                        // activated with the RSU toggle on, or whenever the feature flag reports
                        // RSU enabled. Example: remote services off, toggle on, flag on gives
                        // true.
                        return vehicle.isRemoteServicesActivated() && (boolean) NavigationDrawerViewModel.this.featureToggleManager
                                .store(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE).getValue()
                                || NavigationDrawerViewModel.this.benderStorage.isRemoteSoftwareUpdateEnabled();
                    }
                }).onErrorReturnItem(false);
        return rsuEnabled;
    }
}
