/*
 * Keeps the upcoming-trip list for the multiple trips view and turns trip, commute and
 * context-widget data into relays the view observes. start subscribes to the provider's sorted
 * trip list; each non-empty list replaces data and opens four streams per trip, whose updates are
 * keyed by the trip's index in data. Selection requests pass through contextWidgetUpdateRequest,
 * which may show a default widget, debounces, then restarts the context widget manager, and the
 * manager's bitmaps come back as JPEG bytes. injectContextWidgetManager must run before start,
 * init should run before start so times use the vehicle's time unit, and stop clears all
 * subscriptions and list state.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.graphics.Bitmap;

import com.sysalio.connected.car.data.VehicleUnits;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Notification;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Provides the upcoming trips, their live details and the context widget image for the multiple trips view.
 */
public class BCOMultipleTripsSharedViewModel extends BCOViewModel implements IBCOMultipleTripsSharedViewModel
{

    /**
     * Quiet period a selection request must hold before the widget is redrawn, applied only once
     * some trip is already selected; see the debounce in safeContextWidgetUpdateRequestObservable.
     */
    private static final int CONTEXT_WIDGET_UPDATE_DEBOUNCE_MILLIS = 500;
    /**
     * Limit handed to the trip provider when subscribing to the sorted upcoming list.
     */
    private static final int MAX_TRIPS = 15;

    private ITripProviderService tripProviderService;
    private JourneyRepository journeyRepository;
    /**
     * Holds the long-lived subscriptions opened by start; it is cleared only in stop.
     */
    private CompositeSubscription disposables;
    /**
     * Holds the per-trip subscriptions; it is cleared whenever a new non-empty trip list arrives
     * and in stop, so streams for trips from an older list end.
     */
    private CompositeSubscription tripDisposables;
    private CommuteDataSource commuteDataService;
    private DateFormatter stringDateUtils;
    private SchedulerProvider schedulerProvider;
    private ICdsMetaService cdsMetaService;
    private IBCOBitmapHelper bitmapHelper;

    private IBCOContextWidgetManager contextWidgetManager;

    private PublishRelay<Trip> goToTripDetailsIntent = PublishRelay.create();
    private PublishRelay<List<Trip>> onNextTripsReceived = PublishRelay.create();
    private PublishRelay<Singleton> onNoNextTripsReceived = PublishRelay.create();
    private PublishRelay<Singleton> defaultContextWidget = PublishRelay.create();
    /**
     * Input for selection requests; every request from the view goes through this relay so it can
     * get the default widget and the debounce.
     */
    private PublishRelay<Trip> contextWidgetUpdateRequest = PublishRelay.create();

    private PublishRelay<Pair<Integer, String>> onEtaUpdateReceived = PublishRelay.create();
    private PublishRelay<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived = PublishRelay.create();
    private PublishRelay<Pair<Integer, String>> onTripNameUpdateReceived = PublishRelay.create();
    private PublishRelay<Pair<Integer, String>> onTripAddressUpdateReceived = PublishRelay.create();
    /**
     * A BehaviorRelay, unlike the other relays, so a view that subscribes late still gets the most
     * recent arrival-time pair; the others only deliver events emitted after subscription.
     */
    private BehaviorRelay<Pair<Integer, String>> onArrivalTimeUpdateReceived = BehaviorRelay.create();
    private PublishRelay<byte[]> onContextWidgetUpdateReceived = PublishRelay.create();

    /**
     * Current trip list; per-trip updates report data.indexOf(trip), so a trip's position here is
     * the key the view receives, and a trip no longer in the list yields -1.
     */
    private List<Trip> data = new ArrayList<>();
    /**
     * Trip whose widget the manager was last started with; null until the first request passes the
     * debounce, and null again after stop.
     */
    private Trip currentlySelected = null;

    /**
     * Used by every time formatting in this class; it stays 24h unless init has read the vehicle's
     * unit.
     */
    private VehicleUnits.TimeUnit timeFormat = VehicleUnits.TimeUnit.FORMAT_24h;
    /**
     * True while the default widget has been shown for a request whose own widget has not been
     * started yet.
     */
    private boolean defaultImageSet;

    public BCOMultipleTripsSharedViewModel(ITripProviderService tripProviderService, JourneyRepository journeyRepository,

                                           CompositeSubscription disposables,
                                           CompositeSubscription tripDisposables,
                                           CommuteDataSource commuteDataService,

                                           DateFormatter stringDateUtils,
                                           ICdsMetaService cdsMetaService,

                                           SchedulerProvider schedulerProvider,

                                           IBCOBitmapHelper bitmapHelper)
    {
        this.tripProviderService = tripProviderService;
        this.journeyRepository = journeyRepository;
        this.disposables = disposables;
        this.commuteDataService = commuteDataService;
        this.stringDateUtils = stringDateUtils;
        this.tripDisposables = tripDisposables;
        this.schedulerProvider = schedulerProvider;
        this.cdsMetaService = cdsMetaService;
        this.bitmapHelper = bitmapHelper;
    }

    @Override
    public void init()
    {
        getLogger().debug("INIT");
        // The time unit is read only here, so a later change of vehicle units is not picked up
        // until init runs again.
        setupDateUnits();
    }

    @Override
    public void start()
    {
        getLogger().debug("STARTED");
        subscribeToUpcomingTripUpdates();
        // Both widget chains use contextWidgetManager as soon as they are built, so
        // injectContextWidgetManager must have run before start.
        subscribeToContextWidgetUpdates();
    }

    @Override
    public void resume()
    {
        if (contextWidgetManager != null && currentlySelected != null)
        {
            // Restarts the widget for the last selected trip; nothing is drawn if no request has
            // passed the debounce since the last stop.
            contextWidgetManager.start(currentlySelected, false);
        }
    }

    @Override
    public void pause()
    {
        if (contextWidgetManager != null)
        {
            contextWidgetManager.stop(true);
        }
    }

    @Override
    public void stop()
    {
        getLogger().debug("STOPPED");
        // clear unsubscribes everything but leaves both composites usable, so a later start can
        // add to them again.
        disposables.clear();
        tripDisposables.clear();
        // There is no null check here, unlike pause and resume, so a manager must have been
        // injected before stop is called.
        contextWidgetManager.stop(false);
        // Reset so indexes and the selection from before the stop are not reused after the next
        // start.
        data = new ArrayList<>();
        currentlySelected = null;
    }

    @Override
    public void deinit()
    {
        getLogger().debug("DE-INITIALIZED");
        clearCallStack();
    }

    private void setupDateUnits()
    {
        timeFormat = cdsMetaService.lastVehicleUnits().timeUnit;
    }

    private void subscribeToUpcomingTripUpdates()
    {
        getLogger().debug("Subscribing to upcoming trip updates");
        disposables.add(safeUpcomingTripUpdateObservable().subscribe(getEmptyObserver()));
    }

    private void subscribeToContextWidgetUpdates()
    {
        getLogger().debug("Subscribing to context widget updates");
        disposables.add(safeContextWidgetObservable().subscribe(getEmptyObserver()));
        disposables.add(safeContextWidgetUpdateRequestObservable().subscribe(getEmptyObserver()));
    }

    private void subscribeToTripRelatedData(List<Trip> trips)
    {
        // Drops the previous list's streams first so trips from an older list stop reporting
        // indexes into the new data.
        tripDisposables.clear();
        getLogger().debug("Cleared old trip related subscriptions.");
        // Observable.from walks the list synchronously and opens name, address, arrival-time and
        // commute streams for each trip; a list of three trips gives twelve subscriptions.
        tripDisposables.add(Observable.from(trips)
                .doOnNext(new Action1<Trip>() {
            @Override
            public void call(final Trip t)
            {
                getLogger().debug("Setting trip related subscriptions for trip " + t.getId());
                tripDisposables.add(safeTripNameUpdateObservable(t).subscribe(getEmptyObserver()));
                tripDisposables.add(safeTripAddressUpdateObservable(t).subscribe(getEmptyObserver()));
                tripDisposables.add(safeArrivalTimeObservable(t).subscribe(getEmptyObserver()));
                tripDisposables.add(safeCommuteDataObservable(t).subscribe(getEmptyObserver()));
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable)
            {
                // A failure only logs; streams already added for earlier trips stay open in
                // tripDisposables.
                getLogger().warn("Unable to subscribe to all trip related data.", throwable);
            }
        }).subscribe(getEmptyObserver()));
    }

    private Observable<Object> safeUpcomingTripUpdateObservable()
    {
        // Registered under a fixed name; the error handler gets a factory that builds this same
        // chain again, which registers the name again.
        String identifier = "safeUpcomingTripUpdateObservable";
        notifyCallStackFor(identifier);
        return tripProviderService.subscribeToAllTripsSortedByScheduledAndSaved(MAX_TRIPS)
                .doOnNext(new Action1<List<Trip>>() {
            @Override
            public void call(List<Trip> trips)
            {
                handleTripContainerUpdate(trips);
            }
            private void handleTripContainerUpdate(List<Trip> newTrips)
            {
                getLogger().debug("Upcoming trips have been updated");
                getLogger().debug("# of new trips " + newTrips.size());

                int i = 1;
                for (Trip newTrip : newTrips)
                {
                    getLogger().debug("Trip #" + i);
                    getLogger().debug("Id " + i + ": " + newTrip.getId());
                    getLogger().debug("Name " + i + ": " + newTrip.getName());
                    getLogger().debug("Address " + i + ": " + newTrip.getFinalDestination().getAddress());
                    i++;
                }

                // data is replaced before anything is emitted so the per-trip streams, which look
                // up indexes in data, already see the new list.
                data = newTrips;
                // An empty list emits only the no-trips signal and does not touch the existing
                // per-trip subscriptions.
                if (newTrips.isEmpty())
                {
                    onNoNextTripsReceived.call(Singleton.INSTANCE);
                }
                else
                {
                    onNextTripsReceived.call(newTrips);
                    // Example: when a list A, B, C arrives, the view gets the list first, then
                    // each trip's streams report with index 0, 1 or 2.
                    subscribeToTripRelatedData(newTrips);
                }
            }
        }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeUpcomingTripUpdateObservable();
                    }
                })).compose(applyLogger("Upcoming trips"));
    }

    private Observable<Object> safeContextWidgetObservable()
    {
        String identifier = "safeContextWidgetObservable";
        notifyCallStackFor(identifier);
        // Bitmaps from the manager are moved to the background scheduler so compression happens
        // there rather than on the thread that emitted them.
        return contextWidgetManager.contextWidget()
                .observeOn(RxJavaInterop.toV1Scheduler(schedulerProvider.backgroundScheduler()))
                .doOnNext(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap)
            {
                // Converts the bitmap to JPEG bytes at quality 90 through the bitmap helper and
                // publishes the bytes to the view.
                onContextWidgetUpdateReceived.call(bitmapHelper.compressAsByteArrayAndRecycle(bitmap, Bitmap.CompressFormat.JPEG, 90));
            }
        }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeContextWidgetObservable();
                    }
                })).compose(applyLogger("Context widget"));
    }

    private Observable<Object> safeContextWidgetUpdateRequestObservable()
    {
        String identifier = "safeContextWidgetUpdateRequestObservable";
        notifyCallStackFor(identifier);
        return contextWidgetUpdateRequest.asObservable()
                // Shows the default widget while the widget of a newly requested trip is pending.
                .doOnEach(new Action1<Notification<? super Trip>>() {
                    @Override
                    public void call(Notification<? super Trip> request)
                    {
                        // The default is emitted at most once per pending change: a request for
                        // the already selected trip, or a second request before the first is
                        // started, does not emit it again.
                        if (!defaultImageSet && !request.getValue().equals(currentlySelected))
                        {
                            defaultContextWidget.call(Singleton.INSTANCE);
                            defaultImageSet = true;
                        }
                    }
                // Requests are only delayed once a trip is already selected.
                }).debounce(new Func1<Trip, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Trip trp)
                    {
                        // An empty selector lets the request through at once, so the first
                        // selection is drawn immediately; otherwise a request waits 500 ms and is
                        // dropped if a newer one arrives. Example: with A selected, B at 0 ms and
                        // C at 200 ms start only C, at 700 ms.
                        return currentlySelected == null ?
                                Observable.empty():
                                Observable.timer(CONTEXT_WIDGET_UPDATE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).cast(Object.class);
                    }
                }).doOnNext(new Action1<Trip>() {
                    @Override
                    public void call(Trip t)
                    {
                        // A request for the trip already drawn is skipped only when no default is
                        // showing; with A drawn, requesting B then A within 500 ms shows the
                        // default, so A is started again to replace it.
                        if (!defaultImageSet && t.equals(currentlySelected))
                        {
                            getLogger().trace("Double selected caught");
                            return;
                        }

                        // The selection is updated before the manager restarts so resume and later
                        // requests compare against the new trip.
                        currentlySelected = t;
                        contextWidgetManager.stop(false);
                        getLogger().debug("Stopped current context widget drawer");
                        contextWidgetManager.start(t, false);
                        getLogger().debug("Started context widget drawer with " + t.getSourceType());
                        // Cleared so the next request for a different trip shows the default
                        // again.
                        defaultImageSet = false;
                    }
                }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeContextWidgetUpdateRequestObservable();
                    }
                })).compose(applyLogger("Context widget request"));
    }

    private Observable<Object> safeTripNameUpdateObservable(final Trip trip)
    {
        // Appending the trip id gives each trip's stream its own identifier, so streams for
        // different trips are registered under different names.
        final String identifier = "safeTripNameUpdateObservable-" + trip.getId();
        notifyCallStackFor(identifier);
        // The repository stream is RxJava 2 and is converted to RxJava 1, keeping only the newest
        // pending value under backpressure.
        return RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), BackpressureStrategy.LATEST)
                .map(new Func1<Trip, String>() {
            @Override
            public String call(Trip trip)
            {
                return trip.getName();
            }
        }).doOnNext(new Action1<String>() {
            @Override
            public void call(String name)
            {
                // The index comes from the trip captured when the stream was opened, not from the
                // emitted copy, because data holds the list entries.
                onTripNameUpdateReceived.call(new Pair<>(data.indexOf(trip), name));
            }
        }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeTripNameUpdateObservable(trip);
                    }
                })).compose(applyLogger("Trip name"));
    }

    private Observable<Object> safeTripAddressUpdateObservable(final Trip trip)
    {
        final String identifier = "safeTripAddressUpdateObservable-" + trip.getId();
        notifyCallStackFor(identifier);
        // This opens its own repository watch, separate from the name stream, although both read
        // the same trip.
        return RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), BackpressureStrategy.LATEST)
                .map(new Func1<Trip, String>() {
            @Override
            public String call(Trip trip)
            {
                return trip.getFinalDestination().getAddress();
            }
        }).doOnNext(new Action1<String>() {
            @Override
            public void call(String name)
            {
                onTripAddressUpdateReceived.call(new Pair<>(data.indexOf(trip), name));
            }
        }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeTripAddressUpdateObservable(trip);
                    }
                })).compose(applyLogger("Trip address"));
    }

    private Observable<Object> safeArrivalTimeObservable(final Trip trip)
    {
        final String identifier = "safeArrivalTimeObservable-" + trip.getId();
        notifyCallStackFor(identifier);
        return RxJavaInterop.toV1Observable(journeyRepository.watchTrip(trip), BackpressureStrategy.LATEST)
                .map(new Func1<Trip, Date>() {
            @Override
            public Date call(Trip trip)
            {
                return trip.getArrivalTime();
            }
        }).filter(new Func1<Date, Boolean>() {
            @Override
            public Boolean call(Date date)
            {
                // Trips without an arrival time produce no update instead of a null entry.
                return date != null;
            }
        }).doOnNext(new Action1<Date>() {
            @Override
            public void call(Date arrivalTimeDate)
            {
                // Formatted with the time unit read in init.
                onArrivalTimeUpdateReceived.call(new Pair<>(data.indexOf(trip), stringDateUtils.formatTime(arrivalTimeDate, timeFormat)));
            }
        }).compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeArrivalTimeObservable(trip);
                    }
                })).compose(applyLogger("Arrival time"));
    }

    private Observable<Object> safeCommuteDataObservable(final Trip trip)
    {
        final String identifier = "safeCommuteDataObservable-" + trip.getId();
        notifyCallStackFor(identifier);
        // subscribeOn makes the subscription to the commute source happen on the background
        // scheduler.
        return RxJavaInterop.toV1Observable(commuteDataService.observeCommuteDataForDestination(trip.getFinalDestination()), BackpressureStrategy.LATEST)
                .subscribeOn(RxJavaInterop.toV1Scheduler(schedulerProvider.backgroundScheduler()))
                .map(new Func1<CommuteData, Singleton>() {
            @Override
            public Singleton call(CommuteData commuteData)
            {
                getLogger().debug("Received new commute data for trip " + trip + ": " + commuteData);
                // map is used for its side effects: the ETA and traffic notifications go out here
                // and the emitted value is only Singleton.INSTANCE.
                notifyEtaUpdate(trip, commuteData);
                notifyTrafficLevelUpdate(trip, commuteData);
                return Singleton.INSTANCE;
            }
        }). compose(applyStackReset(identifier))
                .compose(applyErrorHandler(identifier, new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call()
                    {
                        return safeCommuteDataObservable(trip);
                    }
                })).compose(applyLogger("Commute data"));
    }

    private void notifyEtaUpdate(Trip trip, CommuteData commuteData)
    {
        final Integer time = commuteData.getDrivingTimeSeconds();
        if (time != null)
        {
            // Example: a driving time of 1800 s received at 14:00 gives an ETA of 14:30, sent
            // together with the trip's index.
            onEtaUpdateReceived.call(new Pair<>(data.indexOf(trip), formatEta(time)));
        }
        else
        {
            getLogger().debug("Commute data has no travel time. Will not update ETA.");
        }
    }

    private String formatEta(int timeInSeconds)
    {
        final Date currentDate = new Date();
        // The ETA is the current clock plus the driving time, so it is recomputed from the moment
        // each commute update arrives.
        final Date nextTripTimeWithValidEta = new Date(currentDate.getTime() + TimeUnit.SECONDS.toMillis(timeInSeconds));
        return stringDateUtils.formatTime(nextTripTimeWithValidEta, timeFormat);
    }

    private void notifyTrafficLevelUpdate(Trip trip, CommuteData commuteData)
    {
        final CommuteData.TrafficLevel trafficLevel = commuteData.getOverallTrafficLevel();
        if (trafficLevel != null)
        {
            final String trafficLevelKey;
            final int trafficLevelResourceId;
            // Maps the level to a colour key and a numeric id that travel together to the view;
            // any level other than the three handled gets the default pair.
            switch (trafficLevel)
            {
                case HEAVY:
                    trafficLevelKey = "red";
                    trafficLevelResourceId = 172;
                    break;

                case MEDIUM:
                    trafficLevelKey = "yellow";
                    trafficLevelResourceId = 199;
                    break;

                case LIGHT:
                    trafficLevelKey = "green";
                    trafficLevelResourceId = 181;
                    break;

                default:
                    trafficLevelKey = "default";
                    trafficLevelResourceId = 171;
                    break;
            }

            // Sent as index, then key and id; for example HEAVY for the second trip gives (1,
            // (red, 172)).
            onTrafficLevelUpdateReceived.call(new Pair<>(data.indexOf(trip), new Pair<>(trafficLevelKey, trafficLevelResourceId)));
        }
        else
        {
            getLogger().debug("Commute data has no overall traffic level. Will not update traffic info.");
        }
    }

    @Override
    public void injectContextWidgetManager(IBCOContextWidgetManager contextWidgetManager)
    {
        // Stored as given; the widget stream built in start reads from the manager present at that
        // moment, so a manager injected later is not used by an already running subscription.
        this.contextWidgetManager = contextWidgetManager;
    }


    @Override
    public void updateContextWidgetForTripContainer(Trip trip)
    {
        // The request goes through the debounce chain rather than starting the manager directly.
        contextWidgetUpdateRequest.call(trip);
    }

    @Override
    public void onClickListItem(Trip itemData)
    {
        goToTripDetailsIntent.call(itemData);
    }

    @Override
    public Observable<List<Trip>> onNextTripReceived()
    {
        // asObservable hides the relay so callers can subscribe but cannot emit into it.
        return onNextTripsReceived.asObservable();
    }

    @Override
    public Observable<byte[]> onContextWidgetUpdateReceived()
    {
        return onContextWidgetUpdateReceived.asObservable();
    }

    @Override
    public Observable<Singleton> defaultContextWidget()
    {
        return defaultContextWidget.asObservable();
    }

    @Override
    public Observable<Trip> goToTripDetailsIntent()
    {
        return goToTripDetailsIntent.asObservable();
    }

    @Override
    public Observable<Singleton> onNoNextTripsReceived()
    {
        return onNoNextTripsReceived.asObservable();
    }

    @Override
    public Observable<Pair<Integer, String>> onEtaUpdateReceived() {
        return onEtaUpdateReceived.asObservable();
    }

    @Override
    public Observable<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived() {
        return onTrafficLevelUpdateReceived.asObservable();
    }

    @Override
    public Observable<Pair<Integer, String>> onTripNameUpdateReceived() {
        return onTripNameUpdateReceived.asObservable();
    }

    @Override
    public Observable<Pair<Integer, String>> onTripAddressUpdateReceived() {
        return onTripAddressUpdateReceived.asObservable();
    }

    @Override
    public Observable<Pair<Integer, String>> onTripArrivalTimeUpdateReceived() {
        // Backed by the BehaviorRelay, so a new subscriber immediately receives the last
        // arrival-time pair, if any.
        return onArrivalTimeUpdateReceived.asObservable();
    }
}
