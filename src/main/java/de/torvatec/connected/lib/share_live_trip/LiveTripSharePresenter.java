/*
 * Presenter for sharing a live trip: it starts and stops sharing through ShareLiveTripManager and
 * turns each FollowMeStatus it receives into view state. Start, stop, one-shot status loads and
 * continuous status updates all pass through applyFollowMeStatus. That method stores the share
 * link and expiry text on ACTIVE, clears them on NOT_ACTIVE and maps error states to events on
 * routeRelay. State lives in the sharing flag, currentShareUrl and behaviour relays that replay
 * their latest value to the view. Stopping takes two calls, and refresh restarts that sequence.
 */
package de.torvatec.connected.lib.share_live_trip;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.SHARE_LIVE_TRIP_DISPLAY_SHARING_OPTIONS;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.SHARE_LIVE_TRIP_STOP_SHARING_CONFIRMED;
import static de.torvatec.connected.lib.common.extensions.CommuteDataRxKt.switchToCommuteData;
import static de.torvatec.connected.lib.common.extensions.RxUtilsKt.observeOnMain;
import static de.torvatec.connected.lib.share_live_trip.ConsoleLogHolder.getLogger;
import static de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent.SHARE_LIVE_TRIP;
import static de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent.SHOW_ERROR_MESSAGE_FOR_CREATING_WEBLINK;
import static de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent.SHOW_ERROR_MESSAGE_FOR_STOPPING_LIVE_SHARING;
import static de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent.SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS;
import static de.torvatec.connected.lib.share_live_trip.ShareLiveTripEvent.SHOW_STOP_SHARING_LIVE_TRIP_CONFIRMATION_DIALOG;
import static de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus.State.ACTIVE;
import static de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus.State.NOT_ACTIVE;

public final class LiveTripSharePresenter implements ShareLiveTripViewModel {
    /**
     * Web tracking URL of the current share. It is set on an ACTIVE status with a result, reset to
     * empty on NOT_ACTIVE, and read by getShareText.
     */
    private String currentShareUrl;
    private final DateTimeFormatter dateFormatter;
    private final ShareLiveTripManager followMeService;
    private final Trip trip;
    private final ShareMessages shareArrivalTimeService;
    private final JourneyRepository journeyRepository;
    private final Analytics analyticsSender;
    private final CommuteDataSource commuteDataService;
    /**
     * Set by the first stopSharing call and cleared by the second call or by refresh. It decides
     * whether stopSharing only shows the dialog or really stops.
     */
    private boolean stopConfirmationShown;
    /**
     * True after a share link was stored and false after NOT_ACTIVE. While it is true,
     * startSharing skips the backend call.
     */
    private boolean sharing;
    private final BehaviorRelay<String> shareTimeRelay;
    private final BehaviorRelay<Boolean> sharingVisibleRelay;
    private final BehaviorRelay<Boolean> sharingEnabledRelay;
    private final BehaviorRelay<Boolean> sharingInProgressRelay;
    /**
     * Carries one-off events for the view: share-options requests, the stop confirmation dialog
     * and error messages.
     */
    private final BehaviorRelay<ShareLiveTripEvent> routeRelay;

    /**
     * Preset state relays with default values.
     */
    {
        currentShareUrl = "";
        shareTimeRelay = BehaviorRelay.create();
        sharingVisibleRelay = BehaviorRelay.create();
        // Only this relay has a seed value, so isLoading emits false to a first subscriber before
        // any status arrives. The other relays emit nothing until a value is accepted.
        sharingEnabledRelay = BehaviorRelay.createDefault(false);
        sharingInProgressRelay = BehaviorRelay.create();
        routeRelay = BehaviorRelay.create();
    }


    public LiveTripSharePresenter(Trip trip, DateTimeFormatter dateFormatter,
                                  ShareLiveTripManager followMeService,
                                  ShareMessages shareArrivalTimeService,
                                  JourneyRepository journeyRepository,
                                  Analytics analyticsSender,
                                  CommuteDataSource commuteDataService) {
        super();
        this.trip = trip;
        this.dateFormatter = dateFormatter;
        this.followMeService = followMeService;
        this.shareArrivalTimeService = shareArrivalTimeService;
        this.journeyRepository = journeyRepository;
        this.analyticsSender = analyticsSender;
        this.commuteDataService = commuteDataService;
    }

    @Override
    public Observable<Boolean> isSharing() {
        return sharingInProgressRelay();
    }

    @Override
    public Observable<ShareLiveTripEvent> getStatusEvents() {
        return routeRelay();
    }

    @Override
    public Observable<String> getTitles() {
        return shareTimeRelay();
    }

    public BehaviorRelay<Boolean> sharingInProgressRelay() {
        return sharingInProgressRelay;
    }

    public BehaviorRelay<ShareLiveTripEvent> routeRelay() {
        return routeRelay;
    }

    /**
     * Triggers the share in progress state and the call to start the share process on the back-end.
     *
     * @return Completable that manages the start of the share process on the backend.
     */
    @Override
    public Completable startSharing() {
        if (sharing) {
            // Already sharing: re-emit the event that opens the share options instead of creating
            // a new share on the backend.
            routeRelay().accept(SHARE_LIVE_TRIP);
            return Completable.complete();
        } else {
            // Set at call time, before the returned Completable is subscribed. It is cleared only
            // in handleStatus or handleError, so a result that is never subscribed leaves it true.
            sharingInProgressRelay().accept(true);
            // The request runs only when the caller subscribes. doOnError still passes the error
            // on to that subscriber after the error event is emitted.
            return observeOnMain(followMeService.startSharing(trip))
                    .doOnSuccess(followMeStatus -> handleStatus(followMeStatus))
                    .doOnError(it -> handleError(it))
                    .toCompletable();
        }
    }

    private void handleError(Throwable it) {
        // Clears progress before emitting the error event so the view leaves its in-progress
        // state.
        sharingInProgressRelay().accept(false);
        routeRelay().accept(SHOW_ERROR_MESSAGE_FOR_CREATING_WEBLINK);
    }

    private void handleStatus(FollowMeStatus followMeStatus) {
        sharingInProgressRelay().accept(false);
        // Only ACTIVE tracks analytics and opens the share options. This happens even when the
        // status has no result, in which case applyFollowMeStatus stores nothing.
        if (followMeStatus.getState() == ACTIVE) {
            analyticsSender.track(SHARE_LIVE_TRIP_DISPLAY_SHARING_OPTIONS);
            routeRelay().accept(SHARE_LIVE_TRIP);
        }
        // Runs for every state, so error states from the start request still produce their error
        // events.
        applyFollowMeStatus(followMeStatus);
    }

    // The first call asks for confirmation, the next one actually stops sharing.
    @Override
    public Completable stopSharing() {
        if (!stopConfirmationShown) {
            stopConfirmationShown = true;
            routeRelay().accept(SHOW_STOP_SHARING_LIVE_TRIP_CONFIRMATION_DIALOG);
            return Completable.complete();
        } else {
            // Resetting first means the next stopSharing asks for confirmation again, whether or
            // not this stop succeeds.
            stopConfirmationShown = false;
            // The Unit value is dropped; the Completable only signals completion or the stop
            // error.
            return stopSharingProcess().toCompletable();
        }
    }

    @Override
    public void refresh() {
        // Lets the next stopSharing call show the confirmation dialog again even if one was shown
        // before.
        stopConfirmationShown = false;
    }

    @Override
    public String getWeblinkUrl() {
        // Takes the trip's name; the stored share URL is used only by getShareText.
        return trip.getName();
    }

    @Override
    public String getTripId() {
        // Uses the id of the trip's final destination.
        return trip.getFinalDestination().getId();
    }

    @Override
    public String getShareText() {
        // Until an ACTIVE status with a result arrives, the message is formatted with the empty
        // initial URL.
        return shareArrivalTimeService.formatFollowMeMessage(currentShareUrl);
    }

    public BehaviorRelay<String> shareTimeRelay() {
        return shareTimeRelay;
    }

    @Override
    public Observable<Boolean> isStopConfirmationVisible() {
        // Fed true by storeFollowMeLink and false by resetSharingState. distinctUntilChanged drops
        // repeats, such as two ACTIVE updates in a row.
        return sharingVisibleRelay.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Follows the same true and false values as the visibility relay, starting from the seeded
        // false.
        return sharingEnabledRelay.distinctUntilChanged();
    }

    @Override
    public Observable<FollowMeStatus> getTripDetails() {
        // Each update is applied to presenter state before it reaches the subscriber. On error the
        // event is emitted and the error still ends the stream.
        return observeOnMain(followMeService.statusUpdates())
                .doOnNext(this::applyFollowMeStatus)
                .doOnError(it -> {
                    getLogger().error("Error while getting followMe status updates.", it);
                    routeRelay().accept(SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS);
                });
    }

    @Override
    public Single<FollowMeStatus> getShareStatus() {
        // One-shot counterpart of getTripDetails, applying a single loaded status in the same way.
        return observeOnMain(followMeService.getStatus())
                .doOnSuccess(this::applyFollowMeStatus)
                .doOnError(it -> {
                    getLogger().error("Error while loading current followMe status", it);
                    routeRelay().accept(SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS);
                });
    }

    @Override
    public Observable<ShareLiveTripEvent> getActions() {
        // Emits FINISH each time the repository reports an active-trip wrapper holding no trip;
        // wrappers that carry a trip are filtered out.
        return journeyRepository.observeActiveTrip()
                .filter(UnfinishedJourneyFilter.INSTANCE)
                .map(FinishRouteMapper.INSTANCE);
    }

    @Override
    public Observable<String> getErrorMessages() {
        // Maps commute data for the active trip to arrival-time strings via formatArrivalTime.
        // switchToCommuteData also receives an empty string, whose role is set by that helper.
        Observable<String> observable = switchToCommuteData(journeyRepository.observeActiveTrip(), commuteDataService,
                "", new Function1<CommuteData, String>() {
                    @Override
                    public String invoke(CommuteData commuteData) {
                        return formatArrivalTime(commuteData);
                    }
                });
        return observeOnMain(observable);
    }

    private String formatArrivalTime(CommuteData commuteData) {
        String expectedArrivalTimeString = "";

        Integer totalTravelTimeSeconds = commuteData.getTotalTravelTimeSeconds();
        // Widened to Long so a missing travel time stays null and zero can be tested in the same
        // condition.
        Long arrivalSeconds = totalTravelTimeSeconds != null
                ? (long) totalTravelTimeSeconds : null;
        // Example: 900 seconds of travel gives now plus 900000 ms, formatted as a time of day.
        // Null or 0 falls back to the trip's planned arrival time, and without that the result is
        // empty.
        if (arrivalSeconds != null && arrivalSeconds != 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(arrivalSeconds));
            expectedArrivalTimeString = dateFormatter.formatTimeOfDay(calendar);
        } else {
            Date arrivalTime = trip.getArrivalTime();
            if (arrivalTime != null) {
                expectedArrivalTimeString = dateFormatter.formatTimeOnly(arrivalTime);
            }
        }

        return expectedArrivalTimeString;
    }

    private void applyFollowMeStatus(FollowMeStatus followMeStatus) {
        FollowMeStatus.State state = followMeStatus.getState();
        // ACTIVE without a result falls through to the switch, matches no case and emits nothing.
        if (state == ACTIVE && followMeStatus.getResult() != null) {
            storeFollowMeLink(followMeStatus.getResult());
        } else if (state == NOT_ACTIVE) {
            resetSharingState();
        } else {
            ShareLiveTripEvent event = null;
            // Every state other than the three error states leaves event null, so nothing is
            // emitted.
            switch (state) {
                case UPDATE_ERROR:
                    event = SHOW_ERROR_MESSAGE_FOR_UPDATING_SHARING_STATUS;
                    break;
                case CREATION_ERROR:
                    event = SHOW_ERROR_MESSAGE_FOR_CREATING_WEBLINK;
                    break;
                case STOP_ERROR:
                    event = SHOW_ERROR_MESSAGE_FOR_STOPPING_LIVE_SHARING;
                    break;
            }
            if (event != null) { routeRelay().accept(event); }
        }
    }

    private void storeFollowMeLink(ShareTripResponse result) {
        Date shareDate = result.getSharedTripExpirationDateTime();
        // The formatted expiry date of the shared trip, exposed to the view through getTitles.
        shareTimeRelay.accept(dateFormatter.formatDate(shareDate));
        sharingVisibleRelay.accept(true);
        sharingEnabledRelay.accept(true);
        currentShareUrl = result.getSharedTripWebTrackingUrl();
        sharing = true;
    }

    private void resetSharingState() {
        // Setting both relays to false hides the stop confirmation and makes isLoading report
        // false.
        sharing = false;
        currentShareUrl = "";
        sharingVisibleRelay.accept(false);
        sharingEnabledRelay.accept(false);
    }

    private Single<Unit> stopSharingProcess() {
        // Tracked when the stop is requested, before subscription and whether or not the stop then
        // succeeds.
        analyticsSender.track(SHARE_LIVE_TRIP_STOP_SHARING_CONFIRMED);
        // On success a NOT_ACTIVE status clears sharing state, while an error state is mapped to
        // its event by applyFollowMeStatus.
        return observeOnMain(followMeService.stopSharing())
                .doOnSuccess(followMeStatus -> applyFollowMeStatus(followMeStatus))
                .doOnError(it -> {
                    getLogger().error("Error while stopping live sharing.", it);
                    routeRelay().accept(SHOW_ERROR_MESSAGE_FOR_STOPPING_LIVE_SHARING);
                })
                .map(ToUnitFunction.INSTANCE);
    }
}
