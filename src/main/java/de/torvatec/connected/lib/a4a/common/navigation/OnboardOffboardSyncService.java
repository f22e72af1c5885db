/*
 * Keeps the vehicle navigation system and the active trip in step in both directions. create()
 * must inject the collaborators before highFive() starts three subscriptions that share one
 * CompositeSubscription. The first is a replayed reverse-gear flag. The second turns each
 * active-trip change into a navigation start request. The third turns each navigation-system
 * destination into an active trip and passes that trip to updateJourney once navigation ends. Both
 * trip pipelines read NavigationSystemData (status, permission, next destination), rebuild
 * themselves through applyErrorHandler, stop in mopUp(), and a trip that ends near its destination
 * is announced on tripFinished.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import android.text.format.DateUtils;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.DrivingGear;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.internal.SafeObservableSupport;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.safecall.CarContextUtils;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Class responsible for keeping the navigation system destination and onboard trips in sync.
 */
public class OnboardOffboardSyncService extends SafeObservableSupport implements
        IOnboardOffboardSyncService
{

    /**
     * One mile, converted to meters through distanceConverter before it is used as the radius for
     * the trip-finished check.
     */
    private static final double TRIP_FINISHED_DISTANCE_MILES = 1;
    /**
     * Upper bound on how many upcoming trips are fetched when matching a navigation destination
     * against planned trips.
     */
    private static final int MAX_UPCOMING_TRIPS_FOR_NAV_DETECTION = 10;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Injected by create(). Every subscription started by highFive(), including the reverse-gear
     * connection, is added here, so mopUp() can stop them all with one clear().
     */
    private CompositeSubscription disposables;

    private JourneyRepository journeyRepository;

    private JourneyManager journeyUpdateCoordinator;

    /**
     * Emits Unit each time an active trip is cleared while the vehicle is within a mile of its
     * final destination. A relay never terminates, so subscribers obtained through tripFinished()
     * stay attached across pipeline restarts.
     */
    private PublishRelay<Unit> tripFinished = PublishRelay.create();

    private ICdsNavigationService cdsNavigationService;

    private ICdsDataHub cdsDataHub;

    private ICdsMetaService cdsMetaService;

    private ITripProviderService tripProviderService;

    private IA4AHelper a4aHelper;

    private DistanceFormatter distanceConverter;

    private IVehicleUserLocationProvider vehicleUserLocationProvider;

    private JourneyFactory destinationFactory;

    private INavigationHelper navigationHelper;

    private CarContext carContext;

    /**
     * Hot reverse-gear stream that stays null until subscribeToReverseGear() runs.
     * canStartNavigation() reads it whenever a pipeline is assembled.
     */
    private rx.Observable<Boolean> isVehicleInReverse;
    /**
     * Set by create() and reset by destroy(), so collaborators are injected at most once per
     * create/destroy cycle.
     */
    private boolean isInit = false;

    /**
     * Utility class to ensure we have a thread safe singleton, while being entirely lazy
     * (initialization on demand holder pattern).
     */
    private static class InstanceLoader
    {
        /**
         * The JVM initialises this holder class on the first getInstance() call, and class
         * initialisation is serialised by the class loader, so exactly one instance is built
         * without explicit locking.
         */
        private static final OnboardOffboardSyncService INSTANCE =
                new OnboardOffboardSyncService();
    }

    /**
     * Return the singleton instance of this object, creating it when necessary.
     *
     * @return the singleton instance.
     */
    public static OnboardOffboardSyncService getInstance()
    {
        return InstanceLoader.INSTANCE;
    }

    /**
     * Patch deserialization of this class to keep the singleton guarantees.
     *
     * @return the singleton instance.
     */
    private OnboardOffboardSyncService readResolve()
    {
        return InstanceLoader.INSTANCE;
    }

    @Override
    public void highFive(CarContext carContext)
    {
        // A non-null carContext doubles as the running flag. A second call is ignored even if it
        // passes a different context, until mopUp() resets it.
        if (this.carContext != null) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }

        this.carContext = carContext;

        // The navigation service must be running because both pipelines read its
        // navigationStatus() and nextDestination() streams.
        if (!cdsNavigationService.isReady()) {
            cdsNavigationService.highFive(carContext);
        }

        // Order matters: isVehicleInReverse must be assigned first, because building the
        // destination pipeline immediately calls canStartNavigation(), which wraps that field.
        subscribeToReverseGear();
        subscribeToActiveTrip();
        subscribeToNavigationSystemNextDestination();
    }

    @Override
    public void mopUp()
    {
        // Mirrors highFive(): calling mopUp() on a stopped service is a no-op, so repeated calls
        // do not touch disposables.
        if (carContext == null) {
            LOGGER.trace("I am not running, no need to mop up.");
            return;
        }

        // Nulling carContext first lets a later highFive() start again.
        // CompositeSubscription.clear() unsubscribes everything but keeps the container usable for
        // that restart.
        carContext = null;
        disposables.clear();
        clearCallStack();
    }

    private void subscribeToActiveTrip()
    {
        // The empty observer only keeps the chain subscribed. All effects happen inside the
        // operators (navigation starts, the tripFinished relay).
        this.disposables.add(safeActiveTripObservable().subscribe(getEmptyObserver()));
    }

    private void subscribeToNavigationSystemNextDestination()
    {
        this.disposables.add(safeNavigationSystemNextDestinationObservable()
                .subscribe(getEmptyObserver()));
    }

    private rx.Observable<Object> safeActiveTripObservable()
    {
        // The name string given here must match the one used in applyStackReset and
        // applyErrorHandler below. The error handler's factory calls this method again, so a
        // failure rebuilds the whole chain from a fresh observeActiveTrip().
        notifyCallStackFor("safeActiveTripObservable");

        return RxJavaInterop.toV1Observable(journeyRepository.observeActiveTrip()
                .scan(new BiFunction<ActiveTripWrapper, ActiveTripWrapper, ActiveTripWrapper>() {

                    @Override
                    public ActiveTripWrapper apply(final ActiveTripWrapper previous,
                                                   final ActiveTripWrapper current)
                    {
                        // RxJava 2 scan without a seed passes the first wrapper through unchanged,
                        // so this runs only from the second emission on. For example, previous =
                        // trip to X and current = no trip means the trip just ended, so the
                        // distance to X decides whether tripFinished fires.
                        if (previous.getTrip() != null && current.getTrip() == null) {
                            decideToShowTripFinishedMessage(
                                    previous.getTrip().getFinalDestination());
                        }

                        return current;
                    }
                }).switchMap(new Function<ActiveTripWrapper, Observable<Singleton>>() {

                    // switchMap drops a navigation request that is still waiting on
                    // navigationSystemData() when a newer active trip arrives, so only the latest
                    // trip is sent to the navigation system.
                    @Override
                    public Observable<Singleton> apply(final ActiveTripWrapper wrapper)
                    {
                        return startNavigationTo(wrapper);
                    }
                }), BackpressureStrategy.LATEST).compose(applyStackReset("safeActiveTripObservable"))
                .compose(applyErrorHandler("safeActiveTripObservable",
                        new Func0<rx.Observable<Object>>() {
                            @Override
                            public rx.Observable<Object> call()
                            {
                                return safeActiveTripObservable();
                            }
                        })).compose(applyLogger("active trip observable"));
    }

    private rx.Observable<Object> safeNavigationSystemNextDestinationObservable()
    {
        // Same self-rebuilding pattern as safeActiveTripObservable, keyed by this method's name.
        notifyCallStackFor("safeNavigationSystemNextDestinationObservable");

        return RxJavaInterop.toV1Observable(navigationSystemValidDestination()
                        .switchMap(new Function<Destination, Observable<Object>>() {

                            @Override
                            public Observable<Object> apply(final Destination
                                                                    destination)
                            {
                                // For each settled destination: resolve or create the matching
                                // trip, wait for navigation to end, then run deleteTrip(trip),
                                // which calls updateJourney. If a newer destination arrives first,
                                // switchMap cancels the wait and the earlier trip is never passed
                                // on. If setActiveTripTo yields nothing, flatMapCompletable
                                // completes at once.
                                return setActiveTripTo(destination)
                                        .flatMapCompletable(new Function<Trip, CompletableSource>() {
                                            @Override
                                            public CompletableSource apply(
                                                    final Trip trip)
                                            {
                                                return navigationEnded()
                                                        .andThen(deleteTrip(trip));

                                            }
                                        }).toObservable();
                            }
                        }), BackpressureStrategy.LATEST)
                .compose(applyStackReset("safeNavigationSystemNextDestinationObservable"))
                .compose(applyErrorHandler("safeNavigationSystemNextDestinationObservable",
                        new Func0<rx.Observable<Object>>() {
                            @Override
                            public rx.Observable<Object> call()
                            {
                                return safeNavigationSystemNextDestinationObservable();
                            }
                        })).compose(applyLogger("navigation system next destination observable"));

    }

    private Observable<Singleton> startNavigationTo(final ActiveTripWrapper activeTripWrapper)
    {
        // Takes one snapshot of the navigation state and waits at most 1000 ms for it, since
        // combineLatest stays silent until all three sources have emitted. On timeout or any other
        // error, the substitute (inactive, startable, no destination) makes
        // isTripAlreadyInNavigationSystem false, so a non-null trip still triggers
        // startNavigation.
        return navigationSystemData().take(1).timeout(1000, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable)
                    {
                        LOGGER.debug("requested to start navigation to: "
                                + activeTripWrapper);
                    }
                })
                .onErrorReturn(new Function<Throwable, NavigationSystemData>() {
                    @Override
                    public NavigationSystemData apply(final Throwable
                                                              throwable)
                    {
                        LOGGER.debug("Retrieving Navigation System Data timed out",
                                throwable);
                        return new NavigationSystemData(false, true, null);
                    }
                })
                .map(new Function<NavigationSystemData, Singleton>() {
                    @Override
                    public Singleton apply(final NavigationSystemData
                                                   navigationSystemData)
                    {

                        final Trip trip = activeTripWrapper.getTrip();

                        LOGGER.debug("Navigation System Data update: "
                                + navigationSystemData + ". Currently active trip is: "
                                + trip);

                        // With no active trip, or while starting is not allowed (reverse gear or
                        // no permission), nothing is sent. Singleton is returned in every case, so
                        // the inner stream always emits exactly once.
                        if (navigationSystemData.canStartNavigation && trip != null &&
                                !isTripAlreadyInNavigationSystem(trip,
                                        navigationSystemData)) {

                            startNavigation(trip.getFinalDestination().getLocation());
                        }

                        return Singleton.INSTANCE;
                    }
                });
    }

    private boolean isTripAlreadyInNavigationSystem(final Trip trip,
                                                    NavigationSystemData navigationSystemData)
    {
        // The null checks come before getGeoLocation() so a missing destination short-circuits to
        // false. The result is true only while navigation is active and its destination lies
        // within the areClose radius of the trip's final destination.
        return navigationSystemData.nextDestination != null
                && navigationSystemData.isNavigationActive
                && navigationSystemData.nextDestination
                .getGeoLocation() != null &&
                areClose(trip.getFinalDestination().getLocation(),
                        navigationSystemData.nextDestination.getGeoLocation());
    }

    /**
     * Observable that will emit the next destination provided by the navigation system.
     * If navigation is not active or the navigation system does not provide a next destination
     * this emits nothing.
     *
     * @return observable emitting the next destination in the navigation system
     */
    private Observable<Destination> navigationSystemValidDestination()
    {
        // distinctUntilChanged uses NavigationSystemData.equals over all three fields. A change in
        // canStartNavigation alone, such as shifting into reverse, therefore yields a new state
        // and the same destination is emitted again. throttleWithTimeout then waits for 500 ms of
        // quiet, so a burst of changes delivers only the last destination.
        return RxUtilsKt.mapNotNull(navigationSystemData()
                        .distinctUntilChanged(),
                new Function1<NavigationSystemData, Destination>() {
                    @Override
                    public Destination invoke(final NavigationSystemData navSystemState)
                    {
                        return navSystemState.isNavigationActive &&
                                navSystemState.nextDestination != null ? destinationFactory
                                .journeyFromVehicle(navSystemState.nextDestination)
                                : null;
                    }
                }).throttleWithTimeout(500L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Subscribes to the car data and converts the subscription into a hot {@link rx.Observable}
     * that emits whether the driving gear is in reverse.
     */
    private void subscribeToReverseGear()
    {

        // Maps each driving-gear event to whether it is R and suppresses repeats. replay(1) makes
        // the stream hot and hands late subscribers the latest value, and its connection is added
        // to disposables so mopUp() disconnects it.
        final ConnectableObservable<Boolean> subject = cdsDataHub.hook(
                37,
                3000)
                .map(new Func1<CarDataEvent, Boolean>() {
                    @Override public Boolean call(CarDataEvent carDataEvent)
                    {
                        return carDataEvent.value == DrivingGear.R;
                    }
                }).distinctUntilChanged()
                .replay(1);
        disposables.add(subject.connect());

        isVehicleInReverse = subject;
    }

    /**
     * Emits true when receiving permission from CDS to start navigation and the vehicle is not in reverse.
     *
     * @return an observable emitting when the vehicle can start navigation.
     */
    private Observable<Boolean> canStartNavigation()
    {
        // combineLatest waits until both sources have emitted once. After that, each change
        // recomputes the flag: available and in reverse gives false, and shifting out of reverse
        // gives true. distinctUntilChanged suppresses repeats.
        return Observable
                .combineLatest(
                        RxJavaInterop.toV2Observable(cdsMetaService.getNavigationAvailable()),
                        RxJavaInterop.toV2Observable(isVehicleInReverse),
                        new BiFunction<Boolean, Boolean, Boolean>() {
                            @Override public Boolean apply(
                                    final Boolean navigationAvailable,
                                    final Boolean vehicleInReverse)
                            {
                                return navigationAvailable && !vehicleInReverse;
                            }
                        }).distinctUntilChanged();
    }

    /**
     * Encompasses all data that can be observed as part of the vehicle navigation system.
     *
     * @return an observable with all data can be synced with the trip product.
     */
    private Observable<NavigationSystemData> navigationSystemData()
    {
        // Emits only after navigation status, the start permission and the next destination have
        // each produced a value. After that, any single source change re-emits a full state, which
        // both pipelines consume.
        return Observable.combineLatest(
                RxJavaInterop.toV2Observable(cdsNavigationService.navigationStatus()),
                canStartNavigation(),
                RxJavaInterop.toV2Observable(cdsNavigationService.nextDestination()), new Function3<Boolean,
                        Boolean, VehicleLocationInfo, NavigationSystemData>() {
                    @Override
                    public NavigationSystemData apply(
                            final Boolean isNavigationActive,
                            final Boolean canStartNavigation,
                            final VehicleLocationInfo nextDestination)
                    {
                        return new NavigationSystemData(isNavigationActive,
                                canStartNavigation,
                                nextDestination);
                    }
                });
    }

    /**
     * Signals when navigation has ended.
     *
     * @return a completable that completes when navigation ends.
     */
    private Completable navigationEnded()
    {
        // The 500 ms throttle lets the status settle before the filter sees it, so a brief
        // inactive blip between active states is dropped. The completable finishes on the first
        // settled inactive value and discards the value itself.
        return RxJavaInterop.toV2Observable(cdsNavigationService.navigationStatus())
                .throttleWithTimeout(500L,
                        TimeUnit.MILLISECONDS)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(
                            final Boolean isNavigationActive)
                    {
                        return !isNavigationActive;
                    }
                }).take(1).ignoreElements();
    }

    /**
     * Creates a {@link Completable} that when subscribed to deletes the trip passed in the method.
     *
     * @param trip to be deleted by the completable.
     * @return the completable responsible for deleting the trip.
     */
    private Completable deleteTrip(final Trip trip)
    {
        // fromAction defers the call until subscription. Because it is chained with andThen,
        // updateJourney runs only after navigationEnded() completes.
        return Completable.fromAction(new Action() {
            @Override
            public void run()
            {
                journeyUpdateCoordinator.updateJourney(trip);
            }
        });
    }

    /**
     * Sets the currently active trip to the one matching the destination.  May look up matching
     * upcoming trips or stored destinations.
     *
     * @param destination to be matched/set.
     * @return the trip to set as active.
     */
    private Maybe<Trip> setActiveTripTo(final Destination destination)
    {
        // Reads the current active trip once. If its final destination is close to the navigation
        // destination, that trip is reused, so a destination that startNavigationTo sent for the
        // active trip maps back onto the same trip instead of creating another.
        return journeyRepository.observeActiveTrip()
                .take(1)
                .firstElement()
                .flatMap(new Function<ActiveTripWrapper, Maybe<Trip>>() {
                    @Override
                    public Maybe<Trip> apply(final ActiveTripWrapper wrapper)
                    {
                        final Trip currentTrip = wrapper.getTrip();

                        if (currentTrip != null &&
                                areClose(currentTrip.getFinalDestination(), destination)) {
                            return Maybe.just(currentTrip);
                        }

                        return startActiveTripTo(destination);
                    }
                });
    }

    /**
     * Starts the trip to destination.
     *
     * @param targetDestination previously detected to start navigation
     * @return the trip started towards the destination
     */
    private Maybe<Trip> startActiveTripTo(final Destination targetDestination)
    {
        // Matching happens in two stages. A close, today-arriving upcoming trip is passed to
        // deleteJourney and becomes the result. Otherwise switchIfEmpty subscribes to
        // findMatchingDestination, and createTrip builds a USER trip to that destination, so the
        // result is never empty once the upcoming list arrives.
        return RxJavaInterop.toV2Single(tripProviderService.getUpcoming(MAX_UPCOMING_TRIPS_FOR_NAV_DETECTION))
                .flatMapMaybe(new Function<List<Trip>, MaybeSource<Trip>>() {
                    @Override
                    public MaybeSource<Trip> apply(final List<Trip> trips)
                    {
                        return findUpcomingTrip(trips, targetDestination)
                                .doOnSuccess(new Consumer<Trip>() {
                                    @Override
                                    public void accept(final Trip trip)
                                    {
                                        journeyUpdateCoordinator.deleteJourney(trip);
                                    }
                                })
                                .switchIfEmpty(findMatchingDestination(targetDestination)
                                        .map(new Function<Destination, Trip>() {
                                            @Override
                                            public Trip apply(final Destination
                                                                      destination)
                                            {
                                                return journeyUpdateCoordinator.createTrip(destination,
                                                        Trip.TripSourceType.USER);
                                            }
                                        }));

                    }
                });
    }

    /**
     * Finds a stored destination close to the target destination.  If none is close,
     * the target destination itself is provided.
     *
     * @param targetDestination to match against the stored destinations.
     * @return a maybe containing the matched or the target destination.
     */
    private Maybe<Destination> findMatchingDestination(
            final Destination targetDestination)
    {
        // Takes a single snapshot of the stored destinations. With an empty list,
        // findDestinationCloseTo returns the target destination itself.
        return journeyRepository.observeDestinations()
                .take(1)
                .firstElement()
                .flatMap(new Function<List<Destination>, MaybeSource<Destination>>() {
                    @Override
                    public MaybeSource<Destination> apply(
                                                        final List<Destination> destinations)
                            throws Exception
                    {
                        return findDestinationCloseTo(destinations, targetDestination);
                    }
                });
    }

    /**
     * Match an upcoming trip against the selected destination.  If the trip matches, then return a maybe containing the matched trip.
     * If no trip was found, return an empty maybe.
     *
     * @param upcomingTrips to match against.
     * @param selectedDestination to match with.
     * @return a maybe containing the matched trip.
     */
    private Maybe<Trip> findUpcomingTrip(final List<Trip> upcomingTrips,
                                       final Destination selectedDestination)
    {
        // The first trip in list order wins. Trips without an arrival time are skipped before
        // isToday is called, and isToday compares against the device's current local day.
        for (Trip eachTrip : upcomingTrips) {
            if (areClose(eachTrip.getFinalDestination(), selectedDestination) &&
                    eachTrip.getArrivalTime() != null &&
                    DateUtils.isToday(eachTrip.getArrivalTime().getTime())) {
                LOGGER.debug("Found a trip that is close-by and today");
                return Maybe.just(eachTrip);
            }
        }

        return Maybe.empty();
    }

    /**
     * Match a selected destination to an available destination.  If a destination matches, then return a maybe containing
     * the matched destination.
     * Otherwise, return a maybe containing the selected destination.
     *
     * @param availableDestinations available to match.
     * @param selectedDestination to match.
     * @return a maybe containing either the matched destination or the selected destination.
     */
    private Maybe<Destination> findDestinationCloseTo(
            final List<Destination> availableDestinations,
            final Destination selectedDestination)
    {
        // The first close stored destination is returned. Because the fallback is the selected
        // destination rather than an empty Maybe, the caller always gets a destination to build a
        // trip from.
        for (Destination eachDestination : availableDestinations) {
            if (areClose(eachDestination, selectedDestination)) {
                LOGGER.debug("Found a destination that matches the navigation intent");
                return Maybe.just(eachDestination);
            }
        }

        return Maybe.just(selectedDestination);
    }

    /**
     * Compares two destinations by their locations, using the same threshold as the LatLng
     * overload.
     */
    private boolean areClose(Destination trip, Destination other)
    {
        return areClose(trip.getLocation(), other.getLocation());
    }

    private boolean areClose(LatLng location, LatLng location1)
    {
        // All proximity matching in this class (trips, stored destinations, navigation
        // destinations) goes through this single threshold of 100, so changing it affects every
        // match.
        return navigationHelper.isWithinProvidedDistance(location, location1, 100f);
    }

    /**
     * If the vehicle is within TRIP_FINISHED_DISTANCE_MILES of the provided destination,
     * notify the observers about a finished trip.
     *
     * @param location to check the distance.
     */
    private void decideToShowTripFinishedMessage(final Destination location)
    {
        // The radius is toMeters(1), roughly 1609 m. For example, a vehicle 800 m from the
        // destination emits on tripFinished, while one 3 km away emits nothing.
        if (navigationHelper.isWithinProvidedDistance(
                vehicleUserLocationProvider.lastKnownLocation(),
                location
                        .getLocation(),
                (float) distanceConverter
                        .toMeters(TRIP_FINISHED_DISTANCE_MILES))) {

            tripFinished.call(Unit.INSTANCE);
        }
    }

    private void startNavigation(final LatLng dest)
    {
        // The navigation request is posted to the car thread through CarContextUtils, and
        // carContext is read again inside the posted block.
        CarContextUtils.runOnCarThread(carContext, new Function0<Unit>() {
            @Override
            public Unit invoke()
            {
                LOGGER.debug("Triggering navigation intent to " + dest.latitude + " / " +
                        dest.longitude);

                a4aHelper.navigateToLocation(
                        (CarApplication) carContext, dest.latitude,
                        dest.longitude, null);

                return null;
            }
        });
    }

    @Override
    public rx.Observable<Unit> tripFinished()
    {
        // asObservable exposes the relay read-only. Like any publish relay, it delivers only
        // events that occur after subscription, with no replay.
        return tripFinished.asObservable();
    }

    @Override
    public void create(final JourneyRepository journeyRepository,
                       final JourneyManager journeyUpdateCoordinator,
                       final CompositeSubscription disposables,
                       final ICdsNavigationService cdsNavigationService,
                       final ICdsDataHub cdsDataHub,
                       final ICdsMetaService cdsMetaService,
                       final ITripProviderService tripProviderService,
                       final IA4AHelper a4AHelper,
                       final INavigationHelper navigationHelper,
                       final DistanceFormatter distanceConverter,
                       final IVehicleUserLocationProvider vehicleUserLocationProvider,
                       final JourneyFactory destinationFactory)
    {
        // Repeated calls are ignored until destroy() clears isInit. This must run before
        // highFive(), which immediately uses cdsNavigationService, cdsDataHub and disposables.
        if (isInit) {
            return;
        }
        this.isInit = true;
        this.journeyRepository = journeyRepository;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.disposables = disposables;
        this.cdsNavigationService = cdsNavigationService;
        this.cdsDataHub = cdsDataHub;
        this.cdsMetaService = cdsMetaService;
        this.tripProviderService = tripProviderService;
        a4aHelper = a4AHelper;
        this.navigationHelper = navigationHelper;
        this.distanceConverter = distanceConverter;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        this.destinationFactory = destinationFactory;
    }

    @Override
    public void destroy()
    {
        // destroy() only drops references and leaves subscriptions alone. mopUp() needs
        // disposables, so it has to run before this, and create() must be called again before the
        // next highFive().
        this.journeyRepository = null;
        this.journeyUpdateCoordinator = null;
        this.disposables = null;
        this.cdsNavigationService = null;
        this.cdsDataHub = null;
        this.cdsMetaService = null;
        this.tripProviderService = null;
        a4aHelper = null;
        this.navigationHelper = null;
        this.distanceConverter = null;
        this.vehicleUserLocationProvider = null;
        this.destinationFactory = null;
        this.isInit = false;
    }

    /**
     * Encompasses all data used by the synching mechanism.
     */
    public static class NavigationSystemData
    {
        /**
         * Package-private and final, so the enclosing service reads the fields directly and
         * instances stay immutable, which keeps them suitable for equality checks.
         */
        final boolean isNavigationActive;
        final boolean canStartNavigation;
        final VehicleLocationInfo nextDestination;

        NavigationSystemData(final boolean isNavigationActive,
                             final boolean canStartNavigation,
                             final VehicleLocationInfo nextDestination)
        {
            this.isNavigationActive = isNavigationActive;
            this.canStartNavigation = canStartNavigation;
            this.nextDestination = nextDestination;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            NavigationSystemData that = (NavigationSystemData) o;
            // Equality over all three fields drives distinctUntilChanged in
            // navigationSystemValidDestination. nextDestination is compared with Objects.equals,
            // which handles null and otherwise uses VehicleLocationInfo's own equals.
            return isNavigationActive == that.isNavigationActive && canStartNavigation ==
                    that.canStartNavigation && Objects
                    .equals(nextDestination, that.nextDestination);
        }

        @Override
        public int hashCode()
        {
            // Hashes the same three fields that equals compares, keeping the equals/hashCode
            // contract.
            return Objects.hash(isNavigationActive, canStartNavigation, nextDestination);
        }
    }
}
