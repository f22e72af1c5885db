/*
 * Drives an in-car screen that shows one trip, or a welcome or trip-finished state, by pushing UI
 * state through Rx relays that views read via the getters at the end of the class. A start either
 * takes a given trip or follows the journey repository's active trip. Each trip setup fans out
 * into per-trip streams held in tripDisposables: navigation availability, name, address, arrival
 * time, commute data, vehicle ETA, context widget bitmaps and live-trip sharing status. The
 * active-trip and trip-finished subscriptions live in disposables instead. The ETA text comes from
 * commute driving time unless the vehicle's navigation reports a matching nearby destination, in
 * which case the vehicle value wins. The context widget manager must be injected before any start
 * call, and button-click methods emit intent relays, most after recording an analytics event.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.graphics.Bitmap;

import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.BCOFinishedTripData;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOContactPickerIntent;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCONoTripRoute;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.route.BCOShareLiveTripRoute;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.localization.LookupTables;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.FollowMeStatus;

import kotlin.Unit;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * Most outputs are PublishRelays, which only reach subscribers present at the moment of emission,
 * so a view must subscribe before a start call or it misses the initial configuration; the
 * arrival-time relay alone replays its last value.
 */
public class BCOSingleTripSharedViewModel extends BCOViewModel implements IBCOSingleTripSharedViewModel {
    /**
     * Sampling window for the vehicle's navigation info: at most one sample per 10-second window
     * passes into the vehicle ETA pipeline.
     */
    private static final int VEHICLE_ETA_THROTTLE_RATE_SECONDS = 10;

    public final static int MAX_RECOMMENDATION_ITEMS = 10;
    public final static int MAX_PARKING_AIR_DISTANCE_TO_DESTINATION_METERS = 2000;

    private PublishRelay<Trip> onNextTripReceived;
    private PublishRelay<Boolean> startGuidanceButtonEnabled;
    private PublishRelay<Boolean> goToAppButtonVisible;
    private PublishRelay<Boolean> shareArrivalTimeButtonVisible;
    private PublishRelay<Boolean> shareArrivalTimeButtonEnabled;
    private PublishRelay<Boolean> sendMessagesButtonVisible;
    private PublishRelay<Boolean> callParticipantsButtonVisible;
    private PublishRelay<Boolean> parkingAtDestinationButtonVisible;
    private PublishRelay<Boolean> shareLiveTripButtonVisible;

    private PublishRelay<Boolean> welcomeLabelVisible;
    private PublishRelay<Boolean> addressWidgetVisible;
    private PublishRelay<Boolean> contextWidgetVisible;

    private PublishRelay<String> onUserNameUpdate;
    private PublishRelay<String> stateTitle;

    private PublishRelay<String> onTripNameUpdateReceived;
    private PublishRelay<String> onTripAddressUpdateReceived;
    /**
     * A BehaviorRelay hands its latest formatted arrival time to each new subscriber, so a view
     * attached after the first watchTrip emission still shows a time.
     */
    private BehaviorRelay<String> onTripArrivalTimeUpdateReceived;
    private PublishRelay<String> onEtaUpdateReceived;
    private PublishRelay<Pair<String, Integer>> onTrafficLevelUpdateReceived;
    private PublishRelay<byte[]> onContextWidgetUpdateReceived;
    private PublishRelay<Pair<Integer, Integer>> onShareLiveTripButtonUpdateReceived;
    private PublishRelay<BCOFinishedTripData> onFinishedTripReceived;

    private PublishRelay<Singleton> tripDeleted;
    private PublishRelay<Singleton> locationDeleted;

    private PublishRelay<List<CalendarEventAttendee>> onCallParticipantsIntent;
    private PublishRelay<Singleton> onShareEtaIntent;
    private PublishRelay<Singleton> onSendMessageIntent;

    private PublishRelay<Pair<BCODestinationListType, LatLng>> onParkingAtDestinationIntent;

    private PublishRelay<Pair<LatLng, String>> onStartNavigationIntent;
    private PublishRelay<BCOShareLiveTripRoute> onShareLiveTripIntent;
    private PublishRelay<Singleton> onGoToAppIntent;

    /**
     * Set by each start call and read during setup: true shows the go-to-app button and a
     * templated title, false shows the parking button and the trip name as title.
     */
    private boolean isPopup = false;

    private ICdsNavigationService cdsNavigationService;
    private IOnboardOffboardSyncService onboardOffboardSync;

    /**
     * Last trip given to setUpWithData; resume restarts the context widget manager with it and
     * startGuidanceButtonClicked reads its destination.
     */
    private Trip currentTrip = null;

    /**
     * Kept so the next subscribeToTripFinished can remove the previous trip-finished subscription
     * from disposables before adding a new one.
     */
    private rx.Subscription tripFinishedSubscription = null;

    /**
     * Attendees of the current calendar trip; reset to null for non-calendar trips and emitted
     * as-is by callButtonClicked.
     */
    private List<CalendarEventAttendee> calendarEventAttendees = null;

    /**
     * Chooses which no-trip view setNoTripView shows; the trip-finished stream sets TRIP_FINISHED,
     * while setUpWithData and stop reset it to WELCOME.
     */
    private BCONoTripRoute noTripRoute = BCONoTripRoute.WELCOME;

    /**
     * Set by the vehicle ETA pipeline; while true the commute data pipeline skips its own ETA
     * update so the two sources do not overwrite each other.
     */
    private boolean usesEtaFromA4A = false;
    /**
     * Mirrors the latest live-trip sharing state and decides whether the share-live-trip button
     * opens the options or the picker route.
     */
    private boolean isTripSharingActive = false;

    /**
     * Destination coordinates for the parking list; written by setParkingAtDestinationData and
     * read by the click handler, both synchronized on this instance.
     */
    private Pair<BCODestinationListType, LatLng> parkingAtDestinationData = null;

    private LoginState userProfile;
    private ICdsMetaService cdsMetaService;
    /**
     * Defaults to 24-hour format until setupDateUnits reads the vehicle's unit at the start of
     * each trip setup.
     */
    private VehicleUnits.TimeUnit timeFormat = VehicleUnits.TimeUnit.FORMAT_24h;

    private SchedulerProvider schedulerProvider;

    /**
     * Subscriptions that outlive a single trip (active-trip tracking, trip-finished); cleared only
     * by stop.
     */
    private rx.subscriptions.CompositeSubscription disposables;
    /**
     * Subscriptions tied to the shown trip; cleared at each new trip setup, in both no-trip views
     * and in stop.
     */
    private rx.subscriptions.CompositeSubscription tripDisposables;

    /**
     * Not passed to the constructor; injectContextWidgetManager must run before a start or stop
     * call, since setUpWithData and stop call it without a null check.
     */
    private IBCOContextWidgetManager contextWidgetManager;
    private IBCOBitmapHelper bitmapHelper;
    private JourneyRepository journeyRepository;

    private CommuteDataSource commuteDataService;
    private ShareLiveTripManager followMeService;
    private CarCloudHelper carCloudHelper;

    /**
     * Relays owned by the caller; a calendar trip with attendees publishes its name and attendee
     * list into them.
     */
    private Relay<String, String> calendarMeetingTripRelay;
    private Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarMeetingAttendeeListRelay;
    private CalendarRepository calendarQueryService;

    private DateFormatter stringDateUtils;
    private INavigationHelper navigationHelper;
    private Analytics analyticsSender;

    /**
     * Builds every output relay before storing the dependencies, so the getters return usable
     * observables immediately after construction.
     */
    public BCOSingleTripSharedViewModel(JourneyRepository journeyRepository, rx.subscriptions.CompositeSubscription disposables, rx.subscriptions.CompositeSubscription tripDisposables, ICdsMetaService cdsMetaService, CommuteDataSource commuteDataService, DateFormatter stringDateUtils, LoginState userProfile, INavigationHelper navigationHelper, ICdsNavigationService cdsNavigationService, IOnboardOffboardSyncService onboardOffboardSync, CalendarRepository calendarQueryService, Relay<String, String> calendarMeetingTripRelay, Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarMeetingAttendeeListRelay, SchedulerProvider schedulerProvider, Analytics analyticsSender, IBCOBitmapHelper bitmapHelper, ShareLiveTripManager followMeService, CarCloudHelper carCloudHelper) {
        onNextTripReceived = PublishRelay.create();
        startGuidanceButtonEnabled = PublishRelay.create();
        goToAppButtonVisible = PublishRelay.create();
        shareArrivalTimeButtonVisible = PublishRelay.create();
        shareArrivalTimeButtonEnabled = PublishRelay.create();
        sendMessagesButtonVisible = PublishRelay.create();
        callParticipantsButtonVisible = PublishRelay.create();
        parkingAtDestinationButtonVisible = PublishRelay.create();
        shareLiveTripButtonVisible = PublishRelay.create();

        welcomeLabelVisible = PublishRelay.create();
        addressWidgetVisible = PublishRelay.create();
        contextWidgetVisible = PublishRelay.create();

        onUserNameUpdate = PublishRelay.create();
        stateTitle = PublishRelay.create();
        onTripNameUpdateReceived = PublishRelay.create();
        onTripAddressUpdateReceived = PublishRelay.create();
        onTripArrivalTimeUpdateReceived = BehaviorRelay.create();
        onEtaUpdateReceived = PublishRelay.create();
        onTrafficLevelUpdateReceived = PublishRelay.create();
        onContextWidgetUpdateReceived = PublishRelay.create();
        onShareLiveTripButtonUpdateReceived = PublishRelay.create();
        onFinishedTripReceived = PublishRelay.create();

        tripDeleted = PublishRelay.create();
        locationDeleted = PublishRelay.create();

        onCallParticipantsIntent = PublishRelay.create();
        onShareEtaIntent = PublishRelay.create();
        onSendMessageIntent = PublishRelay.create();

        onParkingAtDestinationIntent = PublishRelay.create();

        onStartNavigationIntent = PublishRelay.create();
        onShareLiveTripIntent = PublishRelay.create();
        onGoToAppIntent = PublishRelay.create();

        this.journeyRepository = journeyRepository;
        this.disposables = disposables;
        this.tripDisposables = tripDisposables;

        this.commuteDataService = commuteDataService;

        this.stringDateUtils = stringDateUtils;
        this.userProfile = userProfile;
        this.navigationHelper = navigationHelper;

        this.cdsNavigationService = cdsNavigationService;
        this.onboardOffboardSync = onboardOffboardSync;

        this.schedulerProvider = schedulerProvider;
        this.cdsMetaService = cdsMetaService;

        this.calendarMeetingAttendeeListRelay = calendarMeetingAttendeeListRelay;
        this.calendarMeetingTripRelay = calendarMeetingTripRelay;
        this.calendarQueryService = calendarQueryService;

        this.analyticsSender = analyticsSender;

        this.bitmapHelper = bitmapHelper;
        this.followMeService = followMeService;
        this.carCloudHelper = carCloudHelper;
    }

    @Override
    public void init() {
        getLogger().debug("INIT");
    }

    /**
     * Follows the repository's active trip rather than a fixed one; each emission later switches
     * between a trip view and a no-trip view.
     */
    @Override
    public void startWithoutTripId(boolean isPopup) {
        getLogger().debug("STARTED");
        getLogger().debug("...as popup: " + isPopup);

        this.isPopup = isPopup;

        setUpWithoutTripId();
    }

    /**
     * Shows exactly the given trip once; no active-trip tracking is started on this path.
     */
    @Override
    public void startWithTrip(Trip trip, boolean isPopup) {
        getLogger().debug("STARTED");
        getLogger().debug("...with trip id: " + trip.getId());
        getLogger().debug("...as popup: " + isPopup);

        this.isPopup = isPopup;

        setUpWithData(trip);
    }

    /**
     * Restarts context widget rendering for the current trip after a pause; nothing happens before
     * a trip has been set up or a manager injected.
     */
    @Override
    public void resume() {
        getLogger().debug("RESUMED");

        if (contextWidgetManager != null && currentTrip != null) {
            contextWidgetManager.start(currentTrip, true);
        }
    }

    /**
     * Only the context widget manager reacts; relay subscriptions stay alive while paused.
     */
    @Override
    public void pause(boolean retainState) {
        getLogger().debug("PAUSED - Retain state");

        if (contextWidgetManager != null) {
            contextWidgetManager.stop(retainState);
        }
    }

    /**
     * Clearing disposables drops active-trip and trip-finished tracking; clearing tripDisposables
     * drops all per-trip streams.
     */
    @Override
    public void stop() {
        getLogger().debug("STOPPED");

        disposables.clear();
        tripDisposables.clear();
        contextWidgetManager.stop(false);
        // Reset so that the next start shows the welcome view rather than a stale trip-finished
        // view.
        noTripRoute = BCONoTripRoute.WELCOME;
    }

    /**
     * Counterpart of the notifyCallStackFor calls made by every safe pipeline builder.
     */
    @Override
    public void deinit() {
        getLogger().debug("DE-INITIALIZED");

        clearCallStack();
    }

    /**
     * Only two routes exist; each branch clears per-trip streams and hides the trip-only buttons
     * before showing its label.
     */
    private void setNoTripView() {
        switch (noTripRoute) {
            case WELCOME:
                setWelcomeConfiguration();
                break;
            case TRIP_FINISHED:
                setTripFinishedConfiguration();
                break;
        }
    }

    private void setWelcomeConfiguration() {
        getLogger().debug("Setting NO-TRIP view configuration");

        // Stops the previous trip's streams first, so a late emission from them cannot reshow trip
        // data over the welcome view.
        tripDisposables.clear();

        startGuidanceButtonEnabled.call(false);
        goToAppButtonVisible.call(false);
        shareArrivalTimeButtonVisible.call(false);
        callParticipantsButtonVisible.call(false);
        sendMessagesButtonVisible.call(false);
        shareLiveTripButtonVisible.call(false);

        addressWidgetVisible.call(false);
        contextWidgetVisible.call(false);
        parkingAtDestinationButtonVisible.call(false);

        onUserNameUpdate.call(userProfile.getFirstName());
        welcomeLabelVisible.call(true);
    }

    /**
     * Same hiding as the welcome view, but the context widget stays visible and receives the
     * finished-trip data instead of the user name.
     */
    private void setTripFinishedConfiguration() {
        getLogger().debug("Setting TRIP-FINISHED view configuration");

        tripDisposables.clear();

        startGuidanceButtonEnabled.call(false);
        goToAppButtonVisible.call(false);
        shareArrivalTimeButtonVisible.call(false);
        shareLiveTripButtonVisible.call(false);
        callParticipantsButtonVisible.call(false);
        sendMessagesButtonVisible.call(false);

        addressWidgetVisible.call(false);
        contextWidgetVisible.call(true);
        parkingAtDestinationButtonVisible.call(false);

        // The finished-trip data is built from the user's first name and a fixed numeric argument.
        onFinishedTripReceived.call(new BCOFinishedTripData(userProfile.getFirstName(), 291));

        welcomeLabelVisible.call(true);
    }

    private void setUpWithoutTripId() {
        // Stored in disposables because setUpWithData, called from inside this stream, clears
        // tripDisposables; holding it there would cancel the very subscription that is driving the
        // setup.
        disposables.add(safeSetupWithoutTripIdObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getLogger().debug("Setup without trip id done");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // A terminal error leaves the screen on whichever no-trip view noTripRoute
                        // currently selects.
                        setNoTripView();
                        getLogger().error("ERROR! Setup without trip id - Subscription is rendered useless. Defaulting to no trip id.", error);
                    }
                }));
    }

    /**
     * Sets up the full trip view; it can run repeatedly as the active trip changes, and each run
     * replaces the previous trip's streams.
     */
    private void setUpWithData(Trip trip) {
        getLogger().debug("Setting up view with data");

        // Drops the streams of any previously shown trip before new ones are added for this trip.
        tripDisposables.clear();

        // A fresh trip means a later no-trip emission should greet again rather than report a
        // finished trip.
        noTripRoute = BCONoTripRoute.WELCOME;

        welcomeLabelVisible.call(false);
        addressWidgetVisible.call(true);
        contextWidgetVisible.call(true);

        onNextTripReceived.call(trip);
        // Stored after the trip is emitted, so resume and startGuidanceButtonClicked see the trip
        // that is now on screen.
        currentTrip = trip;

        // Must run before the arrival time and ETA streams start, because their formatting reads
        // timeFormat.
        setupDateUnits();
        setNavigationButtonEnabledStatus(trip);
        // Subscribed before the manager is restarted below, so bitmaps rendered after the start
        // meet an existing subscription.
        subscribeToContextWidgetUpdates();
        subscribeToTripFinished();

        // Stops any rendering for the previous trip; both branches below start it again with the
        // new trip.
        contextWidgetManager.stop(false);

        getLogger().debug("trip is of type " + trip.getSourceType());
        // Calendar trips carry reminder attendees, which decide whether the message and call
        // buttons appear; other trips clear the list and hide both buttons.
        if (trip.isCalendarTrip()) {
            setupCalendarData(trip, calendarQueryService.getAvailableReminders(trip));
        } else {
            calendarEventAttendees = null;
            sendMessagesButtonVisible.call(false);
            callParticipantsButtonVisible.call(false);
            getLogger().debug("started context widget manager rendering");
            contextWidgetManager.start(trip, true);
        }

        // The commute and vehicle ETA streams both write the ETA text; usesEtaFromA4A arbitrates
        // between them.
        subscribeToCommuteData(trip);
        subscribeToVehicleEta(trip);
        subscribeToTripRelatedData(trip);

        // Popup: logs the popup with a trip count of one, titles with the user's first name and
        // offers the go-to-app button; otherwise the trip name is the title and parking is
        // offered.
        if (isPopup) {
            analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_PSS_POPUP_SHOWN, new Pair<ParamKey, String>(ParamKey.TRIP_COUNT, "1"));
            updateStateTitle(userProfile.getFirstName());

            goToAppButtonVisible.call(true);
        } else {
            updateStateTitle(trip.getName());

            parkingAtDestinationButtonVisible.call(true);
            setParkingAtDestinationData(trip);
        }

        // Visible for every trip, but only enabled once computeEtaTimeUpdate has produced an ETA.
        shareArrivalTimeButtonVisible.call(true);
        // The share-live-trip button is shown only when the car cloud is activated and the
        // follow-me service is enabled; no false is emitted here, so hiding is left to the no-trip
        // views.
        if (carCloudHelper.isActivated() && followMeService.isEnabled()) {
            shareLiveTripButtonVisible.call(true);
        }
    }

    /**
     * In popup mode the given title is inserted into a localized template in the vehicle's last
     * language, replacing every "%0" placeholder.
     */
    private void updateStateTitle(String title) {
        if (isPopup) {
            title = LookupTables.getLocalizedString(254, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage())).replace("%0", title);
        }

        getLogger().debug("Updating state title with " + title);
        stateTitle.call(title);
    }

    /**
     * Stores the attendee list before the buttons are decided, so callButtonClicked emits the same
     * list the view was configured for; outside a popup the list must be non-null, because isEmpty
     * is called on it.
     */
    private void setupCalendarData(Trip trip, List<CalendarEventAttendee> calendarEventAttendees) {
        this.calendarEventAttendees = calendarEventAttendees;

        contextWidgetManager.start(trip, true);

        // Attendee actions are offered only outside a popup and only with at least one attendee.
        // In popup mode isEmpty is not evaluated because of short-circuiting. In this branch both
        // attendee buttons are hidden.
        if (!(isPopup != true && !calendarEventAttendees.isEmpty())) {
            sendMessagesButtonVisible.call(false);
            callParticipantsButtonVisible.call(false);
            getLogger().debug("Calender event has no attendees, button is inactive");
        } else {
            // The shared relays are filled before the buttons become visible, so a tap that
            // follows finds the meeting name and attendees already published.
            calendarMeetingTripRelay.call(trip.getName());
            calendarMeetingAttendeeListRelay.call(calendarEventAttendees);
            sendMessagesButtonVisible.call(true);
            callParticipantsButtonVisible.call(true);
            getLogger().debug("Calender event has attendees, button is active");
        }
    }

    /**
     * Reads the vehicle's last known time unit (12h or 24h style) once per trip setup; later unit
     * changes are not picked up until the next setup.
     */
    private void setupDateUnits() {
        timeFormat = cdsMetaService.lastVehicleUnits().timeUnit;
    }

    /**
     * The pipeline has its effects in doOnNext, so the subscriber is the base class's empty
     * observer.
     */
    private void subscribeToContextWidgetUpdates() {
        getLogger().debug("Subscribing to context widget updates");
        tripDisposables.add(safeContextWidgetObservable().subscribe(getEmptyObserver()));
    }

    /**
     * Name, address and arrival time each watch the same trip separately, so an error in one is
     * handled on its own signature without touching the others.
     */
    private void subscribeToTripRelatedData(Trip trip) {
        getLogger().debug("Subscribing to trip related data");

        tripDisposables.add(safeTripNameUpdateObservable(trip).subscribe(getEmptyObserver()));
        tripDisposables.add(safeTripAddressUpdateObservable(trip).subscribe(getEmptyObserver()));
        tripDisposables.add(safeArrivalTimeObservable(trip).subscribe(getEmptyObserver()));

        subscribeToFollowMeService();
    }

    /**
     * Driving time and traffic level for the trip's final destination feed the ETA text and its
     * colour.
     */
    private void subscribeToCommuteData(final Trip trip) {
        getLogger().debug("Subscribing to commute data");
        tripDisposables.add(safeCommuteDataObservable(trip).subscribe(getEmptyObserver()));
    }

    /**
     * Vehicle navigation data can override the commute-based ETA while the vehicle heads to this
     * trip's destination.
     */
    private void subscribeToVehicleEta(final Trip trip) {
        getLogger().debug("Subscribing to vehicle eta");
        tripDisposables.add(safeVehicleEtaObservable(trip).subscribe(getEmptyObserver()));
    }

    /**
     * Converts the follow-me status stream to RxJava 1, keeping only the latest status under
     * backpressure, and ties it to the trip lifetime.
     */
    private void subscribeToFollowMeService() {
        tripDisposables.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(followMeService.statusUpdates(), io.reactivex.BackpressureStrategy.LATEST).subscribe(new Action1<FollowMeStatus>() {
            @Override
            public void call(FollowMeStatus status) {

                // Only the ACTIVE state counts as sharing; any other state switches the button
                // back to its idle texts.
                isTripSharingActive = (status.getState() == FollowMeStatus.State.ACTIVE);
                // The pair holds two numeric ids chosen by the active flag: 250 and 182 while
                // sharing, 245 and 188 otherwise.
                onShareLiveTripButtonUpdateReceived.call(new Pair<>(isTripSharingActive ? 250 : 245, isTripSharingActive ? 182 : 188));

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // An error is only logged, which ends this subscription; the button keeps its last
                // texts until the next trip setup subscribes again.
                getLogger().warn("Error while tracking trip sharing status", error);
            }
        }));
    }

    private void subscribeToTripFinished() {
        // This subscription goes into disposables, not tripDisposables. It therefore survives trip
        // changes and is removed by stop(). Each call to setUpWithData replaces the previous one.
        if (tripFinishedSubscription != null) {
            disposables.remove(tripFinishedSubscription);
        }
        // On a finished trip the route flips to TRIP_FINISHED before the view is rebuilt, so
        // setNoTripView picks the finished configuration.
        tripFinishedSubscription = onboardOffboardSync.tripFinished().doOnNext(new Action1<Unit>() {
            @Override
            public void call(Unit unit) {
                noTripRoute = BCONoTripRoute.TRIP_FINISHED;
                setNoTripView();
            }
        }).subscribe(getEmptyObserver());
        disposables.add(tripFinishedSubscription);
    }

    /**
     * The guidance button follows navigation availability; on error it is disabled, and the error
     * still ends the subscription.
     */
    private void setNavigationButtonEnabledStatus(Trip currentTrip) {
        tripDisposables.add(cdsMetaService.getNavigationAvailable()
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean active) {
                        getLogger().warn("Enabling guidance button: " + active);
                        startGuidanceButtonEnabled.call(active);
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        getLogger().warn("Unable to determine if navigation is active and available.", error);
                        // Disabling on error keeps the user from starting guidance when
                        // availability is unknown.
                        startGuidanceButtonEnabled.call(false);
                    }
                })
                .subscribe(getEmptyObserver()));
    }

    /**
     * The signature passed to notifyCallStackFor, applyStackReset and applyErrorHandler is the
     * same fixed string, and the error handler receives a factory that builds this pipeline anew.
     */
    private Observable<Object> safeSetupWithoutTripIdObservable() {
        notifyCallStackFor("safeSetupWithoutTripIdObservable");

        // Backpressure keeps only the newest active-trip wrapper, so a burst of changes leads to
        // one setup with the latest trip.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(journeyRepository.observeActiveTrip(), io.reactivex.BackpressureStrategy.LATEST)
                .doOnNext(new Action1<ActiveTripWrapper>() {
                    @Override
                    public void call(ActiveTripWrapper activeTripWrapper) {
                        final Trip trip = activeTripWrapper.getTrip();

                        // A wrapper without a trip means no active trip; the no-trip view shown
                        // then depends on noTripRoute, for example TRIP_FINISHED after a
                        // trip-finished event.
                        if (trip != null) {
                            getLogger().warn("active trip update: setup view with trip " + trip);
                            setUpWithData(trip);
                        } else {
                            getLogger().warn("active trip update: no trip. show no trip view");
                            setNoTripView();
                        }
                    }
                }).compose(applyStackReset("safeSetupWithoutTripIdObservable"))
                .compose(applyErrorHandler("safeSetupWithoutTripIdObservable", new Func0<Observable<Object>>() {
                    // The fallback factory calls this method again, which also calls
                    // notifyCallStackFor again with the same signature.
                    @Override
                    public Observable<Object> call() {
                        return safeSetupWithoutTripIdObservable();
                    }
                }));
    }

    private Observable<Object> safeTripNameUpdateObservable(final Trip trip) {
        // The trip id in the signature keeps this trip's pipeline apart from the ones built for
        // earlier trips.
        String signature = "safeTripNameUpdateObservable-" + trip.getId();
        notifyCallStackFor(signature);

        // Each emission of the watched trip re-emits its current name, even when the name is
        // unchanged.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), io.reactivex.BackpressureStrategy.LATEST)
                .map(new Func1<Trip, String>() {
                    @Override
                    public String call(Trip trip) {
                        return trip.getName();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onTripNameUpdateReceived.call(s);
                    }
                }).compose(applyStackReset(signature))
                .compose(applyErrorHandler(signature, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeTripNameUpdateObservable(trip);
                    }
                }))
                .compose(applyLogger("Trip name"));
    }

    /**
     * Same structure as the name pipeline, keyed by its own signature, emitting the final
     * destination's address.
     */
    private Observable<Object> safeTripAddressUpdateObservable(final Trip trip) {
        String signature = "safeTripAddressUpdateObservable-" + trip.getId();
        notifyCallStackFor(signature);

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), io.reactivex.BackpressureStrategy.LATEST)
                .map(new Func1<Trip, String>() {
                    @Override
                    public String call(Trip trip) {
                        // Reads the address through getFinalDestination on each emission; a
                        // failure here goes to the error handler.
                        return trip.getFinalDestination().getAddress();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onTripAddressUpdateReceived.call(s);
                    }
                }).compose(applyStackReset(signature))
                .compose(applyErrorHandler(signature, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeTripAddressUpdateObservable(trip);
                    }
                }))
                .compose(applyLogger("Trip address"));
    }

    /**
     * Has no trip in its signature because it follows the widget manager, which is restarted per
     * trip rather than rebuilt.
     */
    private Observable<Object> safeContextWidgetObservable() {
        notifyCallStackFor("safeContextWidgetObservable");

        return contextWidgetManager.contextWidget()
                .observeOn(schedulerProvider.ioThread())
                .doOnNext(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // Compression runs on the IO scheduler set by observeOn above; the helper
                        // gets the bitmap, JPEG format and quality 90, and the resulting bytes are
                        // what views receive.
                        byte[] imageAsByteArray = bitmapHelper.compressAsByteArrayAndRecycle(bitmap, Bitmap.CompressFormat.JPEG, 90);
                        onContextWidgetUpdateReceived.call(imageAsByteArray);
                    }
                })
                .compose(applyStackReset("safeContextWidgetObservable"))
                .compose(applyErrorHandler("safeContextWidgetObservable", new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeContextWidgetObservable();
                    }
                }))
                .compose(applyLogger("Context widget"));
    }

    /**
     * Formats each non-null arrival time of the watched trip with the current timeFormat and
     * pushes it into the replaying arrival-time relay.
     */
    private Observable<Object> safeArrivalTimeObservable(final Trip trip) {
        String signature = "safeArrivalTimeObservable-" + trip.getId();
        notifyCallStackFor(signature);

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), io.reactivex.BackpressureStrategy.LATEST)
                .filter(new Func1<Trip, Boolean>() {
                    @Override
                    public Boolean call(Trip trip) {
                        // Trips without an arrival time are dropped, so the relay keeps its
                        // previous value instead of receiving an empty one.
                        return trip.getArrivalTime() != null;
                    }
                })
                .map(new Func1<Trip, Date>() {
                    @Override
                    public Date call(Trip trip) {
                        return trip.getArrivalTime();
                    }
                })
                .doOnNext(new Action1<Date>() {
                    @Override
                    public void call(Date date) {
                        onTripArrivalTimeUpdateReceived.call(stringDateUtils.formatTime(date, timeFormat));
                    }
                }).compose(applyStackReset(signature))
                .compose(applyErrorHandler(signature, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeArrivalTimeObservable(trip);
                    }
                }))
                .compose(applyLogger("Arrival time"));
    }

    /**
     * The final destination is read once when the pipeline is built; a destination change on the
     * trip takes effect only at the next setup.
     */
    private Observable<Object> safeCommuteDataObservable(final Trip observedTrip) {
        String signature = "safeCommuteDataObservable-" + observedTrip.getId();
        notifyCallStackFor(signature);

        final Destination finalDestination = observedTrip.getFinalDestination();

        // Subscribed on the IO scheduler, so the repository call does not run on the caller's
        // thread.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(commuteDataService.observeCommuteDataForDestination(finalDestination), io.reactivex.BackpressureStrategy.LATEST)
                .subscribeOn(schedulerProvider.ioThread())
                .doOnNext(new Action1<CommuteData>() {
                    @Override
                    public void call(CommuteData commuteData) {

                        Integer drivingTimeSeconds = commuteData.getDrivingTimeSeconds();

                        // The commute ETA is used only while the vehicle ETA pipeline has not
                        // claimed priority; for example 900 seconds gives 900000 ms, so at 14:00
                        // the ETA text becomes 14:15 in 24-hour format.
                        if (drivingTimeSeconds != null && !usesEtaFromA4A) {
                            getLogger().trace("ETA update from HERE: " + TimeUnit.SECONDS.toMinutes(drivingTimeSeconds) + "min");
                            computeEtaTimeUpdate(TimeUnit.SECONDS.toMillis(drivingTimeSeconds));
                        } else {
                            getLogger().trace("Commute data has no travel time. Will not update ETA.");
                        }

                        // The traffic colour is updated even when the vehicle ETA has priority,
                        // since only the time text is arbitrated.
                        CommuteData.TrafficLevel overallTrafficLevel = commuteData.getOverallTrafficLevel();
                        if (overallTrafficLevel != null) {
                            computeEtaColorUpdate(overallTrafficLevel);
                        } else {
                            getLogger().trace("Commute data has no overall traffic level. Will not update ETA color.");
                        }
                    }
                })
                .compose(applyStackReset(signature))
                .compose(applyErrorHandler(signature, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        // Before the pipeline is rebuilt after an error, the share-arrival-time
                        // button is disabled because its ETA may be stale; a later ETA re-enables
                        // it.
                        shareArrivalTimeButtonEnabled.call(false);
                        return safeCommuteDataObservable(observedTrip);
                    }
                }))
                .compose(applyLogger("Commute data"));
    }

    /**
     * Combines the trip destination, the navigation's next destination coordinates and sampled
     * navigation info, and subscribes the whole chain on the IO scheduler.
     */
    private Observable<Object> safeVehicleEtaObservable(final Trip trip) {
        String signature = "safeVehicleEtaObservable-" + trip.getId();
        notifyCallStackFor(signature);

        // don't throttle the trip, only the vehicle updates.
        Observable<Destination> tripSourceObservable = Observable.just(trip.getFinalDestination());
        // Named for the vehicle, but these are the coordinates from nextDestinationCoordinates,
        // compared below with the trip's destination.
        Observable<LatLng> locationSourceObservable = cdsNavigationService.nextDestinationCoordinates();
        // skip(1) drops the first navigation info item; after that at most one item per 10-second
        // window passes.
        Observable<VehicleNavigationToDestinationInfo> vehicleSourceObservable =
                cdsNavigationService.infoToNextDestination()
                        .skip(1)
                        .sample(VEHICLE_ETA_THROTTLE_RATE_SECONDS, TimeUnit.SECONDS);

        // combineLatest emits only once all three sources have produced a value, so no decision is
        // made before the first sampled navigation info arrives.
        return Observable.combineLatest(tripSourceObservable, locationSourceObservable, vehicleSourceObservable,
                new Func3<Destination, LatLng, VehicleNavigationToDestinationInfo, Boolean>() {
                    @Override
                    public Boolean call(Destination destination, LatLng vehicleLocation, VehicleNavigationToDestinationInfo vehicleNavigationToDestinationInfo) {
                        // A null in any input, or a failed match, yields false, which hands ETA
                        // updates back to commute data.
                        if (destination != null && vehicleLocation != null && vehicleNavigationToDestinationInfo != null) {
                            Integer drivingTimeMinutes = vehicleNavigationToDestinationInfo.getRemainingTime();

                            // Requires a remaining time and a next navigation destination within
                            // 100.0 of the trip destination, as judged by
                            // isWithinProvidedDistance; for example 12 minutes gives 720000 ms, so
                            // at 09:50 the ETA text becomes 10:02.
                            if (drivingTimeMinutes != null &&
                                    navigationHelper.isWithinProvidedDistance(destination.getLocation(), vehicleLocation, 100.0F)) {
                                getLogger().debug("0706: BCOSTSVM ETA update from vehicle: " + drivingTimeMinutes + "min");
                                computeEtaTimeUpdate(TimeUnit.MINUTES.toMillis(drivingTimeMinutes));
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean usesEtaFromA4A) {
                        // Each combined result overwrites the flag, so one non-matching sample
                        // returns priority to commute data at its next emission.
                        setUsesEtaFromA4A(usesEtaFromA4A);
                    }
                })
                .compose(applyStackReset(signature))
                .compose(applyErrorHandler(signature, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return safeVehicleEtaObservable(trip);
                    }
                }))
                .compose(applyLogger("Vehicle ETA"))
                .subscribeOn(schedulerProvider.ioThread());
    }

    /**
     * Plain field write; the commute pipeline reads it on its own scheduler thread.
     */
    private void setUsesEtaFromA4A(boolean usesEtaFromA4A) {
        this.usesEtaFromA4A = usesEtaFromA4A;
    }

    /**
     * Parking search is centred on the final destination's location; only the non-popup setup
     * calls this.
     */
    private synchronized void setParkingAtDestinationData(Trip trip) {
        parkingAtDestinationData = new Pair<>(BCODestinationListType.PARKING, trip.getFinalDestination().getLocation());
    }

    /**
     * The argument is the remaining travel time in milliseconds, added to the current wall-clock
     * time; any ETA also enables the share-arrival-time button.
     */
    private void computeEtaTimeUpdate(long msUntilNow) {
        shareArrivalTimeButtonEnabled.call(true);
        onEtaUpdateReceived.call(stringDateUtils.formatTime(new Date(System.currentTimeMillis() + msUntilNow), timeFormat));
    }

    /**
     * HEAVY maps to red, MEDIUM to yellow and LIGHT to green, each with its own numeric id; any
     * other level gets the default pair.
     */
    private void computeEtaColorUpdate(CommuteData.TrafficLevel trafficLevel) {
        String hex;
        int contentDescriptionResId;
        switch (trafficLevel) {
            case HEAVY:
                hex = "red";
                contentDescriptionResId = 172;
                break;

            case MEDIUM:
                hex = "yellow";
                contentDescriptionResId = 199;
                break;

            case LIGHT:
                hex = "green";
                contentDescriptionResId = 181;
                break;

            default:
                hex = "default";
                contentDescriptionResId = 171;
                break;
        }

        // The view receives the colour name together with the numeric id chosen alongside it.
        onTrafficLevelUpdateReceived.call(new Pair<>(hex, contentDescriptionResId));
    }

    /**
     * Must be called before any start, stop or setup, since those paths dereference the manager.
     */
    @Override
    public void injectContextWidgetManager(IBCOContextWidgetManager contextWidgetManager) {
        this.contextWidgetManager = contextWidgetManager;
    }

    /**
     * Synchronized with setParkingAtDestinationData so a click never reads a half-written pair.
     */
    @Override
    public synchronized void parkingAtDestinationButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_RECOMMENDATION);

        // Without stored data, a popup for example, a PARKING pair with a null location is stored
        // and kept for later clicks until a setup overwrites it.
        if (parkingAtDestinationData == null) {
            parkingAtDestinationData = new Pair<>(BCODestinationListType.PARKING, null);
        }

        onParkingAtDestinationIntent.call(parkingAtDestinationData);
    }

    @Override
    public void shareArrivalTimeButtonClicked() {
        // These static fields are set before the relay fires, so a handler that runs synchronously
        // on the emission already sees the return activity and the SHARE_ETA purpose.
        A4ANotifyOthersCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
        A4ANotifyOthersCarActivity.messageIntent = BCOContactPickerIntent.SHARE_ETA;

        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_SHARE_ARRIVAL_TIME);
        onShareEtaIntent.call(Singleton.INSTANCE);
    }

    /**
     * Sets the same static fields with the live-trip purpose; no analytics event is recorded here.
     */
    @Override
    public void shareLiveTripButtonClicked() {
        A4ANotifyOthersCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
        A4ANotifyOthersCarActivity.messageIntent = BCOContactPickerIntent.SHARE_LIVE_TRIP;

        // An active share opens the options route; otherwise the contact picker is shown to start
        // sharing.
        onShareLiveTripIntent.call(isTripSharingActive ? BCOShareLiveTripRoute.OPTIONS : BCOShareLiveTripRoute.PICKER);
    }

    @Override
    public void sendMessagesButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_SEND_MESSAGE);
        onSendMessageIntent.call(Singleton.INSTANCE);
    }

    /**
     * Emits whatever list the last setup stored; after a non-calendar trip that is null.
     */
    @Override
    public void callButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_CALL_PARTICIPANT);
        onCallParticipantsIntent.call(calendarEventAttendees);
    }

    @Override
    public void startGuidanceButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_NAVIGATION_STARTED);
        // Copied to a local so the null check and the reads below use the same trip.
        final Trip trip = currentTrip;
        if (trip == null) {
            // Starting guidance without any trip set up is treated as a broken precondition and
            // throws.
            throw new IllegalStateException("Wanted to start navigation but currentContainer is null. This should never happen.");
        } else {
            getLogger().debug("Intent to start guidance. Creating active trip and starting it offboard");
            onStartNavigationIntent.call(new Pair<>(trip.getFinalDestination().getLocation(), trip.getName()));
        }
    }

    /**
     * Only shown in popup mode; the click records no analytics event.
     */
    @Override
    public void goToAppButtonClicked() {
        onGoToAppIntent.call(Singleton.INSTANCE);
    }

    /**
     * Each getter exposes its relay only as an Observable, so views can subscribe but cannot push
     * values.
     */
    @Override
    public Observable<Trip> onNextTripReceived() {
        return onNextTripReceived.asObservable();
    }

    @Override
    public Observable<byte[]> onContextWidgetUpdateReceived() {
        return onContextWidgetUpdateReceived.asObservable();
    }

    @Override
    public Observable<Boolean> startGuidanceButtonEnabled() {
        return startGuidanceButtonEnabled.asObservable();
    }

    @Override
    public Observable<Boolean> goToAppButtonVisible() {
        return goToAppButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> shareArrivalTimeButtonVisible() {
        return shareArrivalTimeButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> shareArrivalTimeButtonEnabled() {
        return shareArrivalTimeButtonEnabled.asObservable();
    }

    @Override
    public Observable<String> onEtaUpdateReceived() {
        return onEtaUpdateReceived.asObservable();
    }

    /**
     * Exposes the sharing button's id pair under a different name than the backing relay.
     */
    @Override
    public Observable<Pair<Integer, Integer>> onShareLiveTripButtonTextUpdateReceived() {
        return onShareLiveTripButtonUpdateReceived.asObservable();
    }

    @Override
    public Observable<BCOFinishedTripData> onFinishedTripReceived() {
        return onFinishedTripReceived.asObservable();
    }

    @Override
    public Observable<Pair<String, Integer>> onTrafficLevelUpdateReceived() {
        return onTrafficLevelUpdateReceived.asObservable();
    }

    @Override
    public Observable<String> onTripNameUpdateReceived() {
        return onTripNameUpdateReceived.asObservable();
    }

    @Override
    public Observable<String> onTripAddressUpdateReceived() {
        return onTripAddressUpdateReceived.asObservable();
    }

    /**
     * Unlike the other getters, this one replays the last arrival time to each new subscriber.
     */
    @Override
    public Observable<String> onTripArrivalTimeUpdateReceived() {
        return onTripArrivalTimeUpdateReceived.asObservable();
    }

    @Override
    public Observable<Pair<LatLng, String>> onStartNavigationIntent() {
        return onStartNavigationIntent.asObservable();
    }

    /**
     * Exposes the tripDeleted relay for views to observe.
     */
    @Override
    public Observable<Singleton> tripDeleted() {
        return tripDeleted.asObservable();
    }

    /**
     * Exposes the locationDeleted relay for views to observe.
     */
    @Override
    public Observable<Singleton> locationDeleted() {
        return locationDeleted.asObservable();
    }

    @Override
    public Observable<Boolean> sendMessagesButtonVisible() {
        return sendMessagesButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> callParticipantsButtonVisible() {
        return callParticipantsButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> parkingAtDestinationButtonVisible() {
        return parkingAtDestinationButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> shareLiveTripButtonVisible() {
        return shareLiveTripButtonVisible.asObservable();
    }

    @Override
    public Observable<Boolean> addressWidgetVisible() {
        return addressWidgetVisible.asObservable();
    }

    @Override
    public Observable<Boolean> contextWidgetVisible() {
        return contextWidgetVisible.asObservable();
    }

    @Override
    public Observable<Boolean> welcomeLabelVisible() {
        return welcomeLabelVisible.asObservable();
    }

    @Override
    public Observable<String> onUserNameUpdateReceived() {
        return onUserNameUpdate.asObservable();
    }

    @Override
    public Observable<String> stateTitle() {
        return stateTitle.asObservable();
    }

    @Override
    public Observable<List<CalendarEventAttendee>> onCallParticipantsIntent() {
        return onCallParticipantsIntent.asObservable();
    }

    @Override
    public Observable<Pair<BCODestinationListType, LatLng>> onParkingAtDestinationIntent() {
        return onParkingAtDestinationIntent.asObservable();
    }

    @Override
    public Observable<BCOShareLiveTripRoute> onShareLiveTripIntent() {
        return onShareLiveTripIntent.asObservable();
    }

    @Override
    public Observable<Singleton> onShareEtaIntent() {
        return onShareEtaIntent.asObservable();
    }

    @Override
    public Observable<Singleton> onSendMessageIntent() {
        return onSendMessageIntent.asObservable();
    }

    @Override
    public Observable<Singleton> onGoToAppIntent() {
        return onGoToAppIntent.asObservable();
    }
}
