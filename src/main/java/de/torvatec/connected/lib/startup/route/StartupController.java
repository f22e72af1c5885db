/*
 * Turns startup state and user actions into a stream of StartupRoute values. The constructor
 * computes the initial route from StartupConfig's NPS checks, fires the startup request and resets
 * the marketing screen flag. After that, each router method pushes an event into its own relay.
 * observeRoutes merges the relays and maps each event to one of three things: a fixed route, a
 * route recomputed from the current first-time-use state, or, for a trip id, a repository lookup.
 * Every subscription starts with the initial route.
 */
package de.torvatec.connected.lib.startup.route;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.startup.flow.StartupConfig;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Decides the starting off point of the startup flow.
 */
public final class StartupController implements StartupRouter {
    private final StartupConfig startupService;
    private final GdprConsentSource gdprService;
    private final DeviceInfo androidApiLevel;
    private final Analytics analyticsSender;
    private final JourneyRepository journeyRepository;
    /**
     * PublishRelays hold no value and replay nothing, so an action fired before observeRoutes is
     * subscribed produces no route.
     */
    private final PublishRelay<Unit> feedbackSkippedRelay = PublishRelay.create();
    private final PublishRelay<Unit> welcomeCompletedRelay = PublishRelay.create();
    private final PublishRelay<Unit> reviewDismissedRelay = PublishRelay.create();
    private final PublishRelay<Unit> reviewAcceptedRelay = PublishRelay.create();
    private final PublishRelay<Unit> gdprConsentRequiredRelay = PublishRelay.create();
    private final PublishRelay<Unit> gdprConsentNotRequiredRelay = PublishRelay.create();
    private final PublishRelay<String> tripSelectedRelay = PublishRelay.create();
    private final PublishRelay<Unit> conditionsAcceptedRelay = PublishRelay.create();
    private final PublishRelay<Unit> feedbackRequestedRelay = PublishRelay.create();
    /**
     * Decided once in the constructor and prepended to every subscription, so resubscribing
     * repeats it without touching the launch count again.
     */
    private final StartupRoute initialRoute;

    public StartupController(
            StartupConfig startupService,
            GdprConsentSource gdprService,
            DeviceInfo androidApiLevel,
            Analytics analyticsSender,
            JourneyRepository journeyRepository,
            MarketingSwitchStorage marketingSwitchStorage
    ) {
        this.startupService = startupService;
        this.gdprService = gdprService;
        this.androidApiLevel = androidApiLevel;
        this.analyticsSender = analyticsSender;
        this.journeyRepository = journeyRepository;
        analyticsSender.track(AnalyticsEvent.APPLICATION_STARTED);
        // shouldShowNpsPrompt increments the stored launch count, so it is evaluated first and
        // exactly once. The follow-up check runs only when it returns false, and it then sees the
        // new count. For example, prompt not due but follow-up due gives Resume; neither due gives
        // Home.
        initialRoute = this.startupService.shouldShowNpsPrompt() ?
                routeWithNPSEnabled()
                : this.startupService.isNpsFollowUpDue() ?
                StartupRoute.Resume.INSTANCE
                : StartupRoute.Home.INSTANCE;             // default
        this.startupService.sendStartupRequest();
        marketingSwitchStorage.setScreenShown(false);
    }

    @Override
    public void skipFeedback() {
        analyticsSender.track(AnalyticsEvent.FEEDBACK_PROMPT_SKIPPED);
        feedbackSkippedRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void completeWelcome() {
        // Records the feedback launch before emitting, so later follow-up checks count launches
        // from this one.
        startupService.recordRecentFeedbackLaunch();
        welcomeCompletedRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void dismissReviewPrompt() {
        analyticsSender.track(AnalyticsEvent.PLAY_STORE_REVIEW_PROMPT_DISMISSED);
        reviewDismissedRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void acceptReviewPrompt() {
        // Stored before tracking and emitting, so isNpsFollowUpDue returns false on every later
        // launch.
        startupService.setPlayStorePromptAccepted(true);
        analyticsSender.track(AnalyticsEvent.PLAY_STORE_REVIEW_PROMPT_ACCEPTED);
        reviewAcceptedRelay.accept(Unit.INSTANCE);


    }

    @Override
    public void onGdprConsentRequiredChanged(boolean gdprConsentRequired) {
        // true routes to PinSetup through PinOnMarketingDisabled; false recomputes the
        // first-time-use route.
        if(gdprConsentRequired){
            gdprConsentRequiredRelay.accept(Unit.INSTANCE);
        } else {
            gdprConsentNotRequiredRelay.accept(Unit.INSTANCE);
        }
    }

    @Override
    public Observable<StartupRoute> observeRoutes() {
        // mergeArrayDelayError keeps the other branches emitting if one fails and reports the
        // error once the rest finish. switchMapSingle drops a pending trip lookup when a newer id
        // arrives. startWith is applied outside observeOnMain, so the initial route comes before
        // any merged item.
        return RxUtilsKt.observeOnMain(Observable
                .mergeArrayDelayError(
                        feedbackSkippedRelay.map(HomeOnFeedbackSkipped.INSTANCE),
                        welcomeCompletedRelay.map(HomeOnWelcomeCompleted.INSTANCE),
                        reviewDismissedRelay.map(HomeOnReviewDismissed.INSTANCE),
                        reviewAcceptedRelay.map(HomeOnReviewAccepted.INSTANCE),
                        feedbackRequestedRelay.map(FeedbackOnRequest.INSTANCE),
                        gdprConsentRequiredRelay.map(PinOnMarketingDisabled.INSTANCE),
                        gdprConsentNotRequiredRelay
                                .map(unit -> routeOf(StartupController.this)),
                        conditionsAcceptedRelay
                                .map(unit -> routeOf(StartupController.this)),
                        tripSelectedRelay
                                .switchMapSingle(tripId -> tripRouteOf(StartupController.this, tripId))
                ))
                .startWith(initialRoute);
    }

    @Override
    public void selectTrip(String tripId) {
        tripSelectedRelay.accept(tripId);
    }

    @Override
    public void acceptConditions(final String[] selectedConditions) {
        // Consent is stored first; the upload that follows for linked accounts only happens after
        // accepting.
        gdprService.acceptConditions(selectedConditions);

        if (startupService.isUserProfileComplete()) {
            gdprService.uploadAcceptance();
        }

        // Triggers computeRoute, which reads the first-time-use, account, PIN and API-level flags
        // at emission time.
        conditionsAcceptedRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void continueToFeedback() {
        feedbackRequestedRelay.accept(Unit.INSTANCE);
    }

    /**
     * The route is selected according to the FTU steps a user has taken through the app
     * <p>
     * First time use not started:
     * show welcome page
     * <p>
     * Account linked and pin set:
     * show review prompt on Android M and above until first time use is finished, else marketing
     * <p>
     * Otherwise:
     * show dashboard
     *
     * @return a startup route object
     */
    private static StartupRoute routeOf(StartupController controller) {
        return controller.computeRoute();
    }

    /**
     * Example: with the tutorial flag set, account linked, PIN set, API level at least Marshmallow
     * and permissions not yet selected, the result is ReviewPrompt. Once permissions are selected
     * it becomes Marketing. With the tutorial flag set but no PIN it is Dashboard. With the
     * tutorial flag unset it is Welcome whatever else holds.
     */
    private StartupRoute computeRoute() {
        return !startupService.isFirstTimeUseStarted() ?
                StartupRoute.Welcome.INSTANCE : startupService.isUserProfileComplete() && startupService.isPinSet() ?
                androidApiLevel.isAtLeastMarshmallow() && !startupService.isFirstTimeUseFinished() ?
                        StartupRoute.ReviewPrompt.INSTANCE : StartupRoute.Marketing.INSTANCE : StartupRoute.Dashboard.INSTANCE;
    }

    private StartupRoute routeWithNPSEnabled() {
        // Returns Loading and tracks the feedback-shown event while the constructor is still
        // running.
        StartupRoute startupRoute = StartupRoute.Loading.INSTANCE;
        trackFeedbackShown();
        return startupRoute;
    }

    private static Single<StartupRoute> tripRouteOf(StartupController controller, String tripId) {
        return controller.routeForTrip(tripId);
    }

    private Single<StartupRoute> routeForTrip(String tripId) {
        // Takes the first trips list the repository emits. If the repository completes without
        // one, single substitutes an empty list, which TripLookup maps to Marketing.
        return journeyRepository.observeTrips()
                .take(1)
                .single(CollectionsKt.emptyList())
                .map(new TripLookup<>(tripId));
    }

    private void trackFeedbackShown() {
        analyticsSender.track(AnalyticsEvent.FEEDBACK_PROMPT_SHOWN);
    }
}
