/*
 * Tracks the status of the current trip as RxJava streams and drives its activation. activate
 * builds a replaying activation pipeline and connects it at once. That pipeline uses one of three
 * activators, chosen by the active vehicle's cachedFlag. It merges activator statuses with a
 * repository watch that reports termination when a different trip becomes active. observe hands
 * out that cached pipeline, or, before any activation, a stream derived from the trip stored in
 * JourneyRepository. retry pushes a marker into a relay shared with the activators, and activate
 * and observe synchronize on the manager.
 */
package de.torvatec.connected.lib.active_trip.status;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.active_trip.activation.ActiveTripStarter;
import de.torvatec.connected.lib.active_trip.activation.DestinationSender;
import de.torvatec.connected.lib.active_trip.activation.TripActivator;
import de.torvatec.connected.lib.active_trip.activation.TripActivatorImpl;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;

import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Coordinate the trip activation and termination process using in-vehicle services.
 */
public final class ActiveTripManager implements ActiveTripProvider {

    /**
     * Read when an activation starts and when a pending trip is monitored. Its cachedFlag picks
     * the activation strategy and the initial onboard status.
     */
    private final VehicleRepository  vehicleService;
    private final JourneyManager journeyCoordinator;
    private final JourneyRepository journeyRepository;
    private final LocationSender     destinationService;
    /**
     * Supplies the a4aConnection boolean stream that connectionEvents turns into ConnectionState2
     * values.
     */
    private final Session2 eventsProvider;
    /**
     * Only consulted when the vehicle's cachedFlag is false, where it chooses DestinationSender
     * over TripActivatorImpl.
     */
    private final boolean                  syncEnabled;

    private final Logger                 logger           = LoggerFactory.getLogger("app");
    /**
     * Created once per manager and handed to every activator built by createRetryStrategy and
     * createSyncStrategy, so a retry call reaches whichever of those activators is current.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<SyncMarker> retrySyncRelay;

    /**
     * Connection of the current activation pipeline, kept so the next activate can dispose it;
     * written only under the manager's lock.
     */
    private Disposable                   tripSubscription;
    /**
     * Null until the first activate, then the replaying activation stream; observe branches on it.
     */
    private Observable<ActiveTripStatus> cachedStatus;

    public ActiveTripManager(@NonNull VehicleRepository  vehicleListService,
                             @NonNull JourneyManager journeyUpdateCoordinator,
                             @NonNull JourneyRepository journeyRepository,
                             @NonNull LocationSender     vehicleDestinationService,
                             @NonNull Session2 eventsProvider,
                             boolean                  syncEnabled) {
        this.vehicleService = vehicleListService;
        this.journeyCoordinator = journeyUpdateCoordinator;
        this.journeyRepository = journeyRepository;
        this.destinationService = vehicleDestinationService;
        this.eventsProvider = eventsProvider;
        this.syncEnabled = syncEnabled;
        this.retrySyncRelay = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    @Override
    public Observable<ActiveTripStatus> observe() {
        // Shares the lock with activate, so cachedStatus is read either before or after an
        // activation swaps it, never halfway.
        synchronized (this) {
            // Before any activate this is just the repository read. After activate, a new
            // subscriber first gets the replayed latest status. A Terminated without sync error is
            // replaced by a fresh repository read, so the caller sees whatever trip is stored now;
            // a Terminated with sync error passes through unchanged.
            return cachedStatus != null
                   ? cachedStatus
                   .doOnNext((status) -> logStatus(status))
                   .flatMap((status) -> resolveStatus(status))
                   : loadPersistedStatus();
        }
    }

    private void logStatus(@NonNull ActiveTripStatus status) {
        logger.debug("activation status update: " + status);
    }

    @NonNull
    private Observable<ActiveTripStatus> resolveStatus(@NonNull ActiveTripStatus status) {
        // Example: Terminated(false) leads to loadPersistedStatus, while Terminated(true), Active
        // or Pending are re-emitted as they are.
        return status instanceof ActiveTripStatus.Terminated &&
               !((ActiveTripStatus.Terminated) status).getSyncError()
               ? loadPersistedStatus()
               : Observable.just(status);
    }

    @Override
    public void activate(@NonNull Trip trip) {
        synchronized (this) {
            // Disposing the old connection stops the previous trip's pipeline, so statuses from
            // two activations never reach the cached stream together.
            if (tripSubscription != null) {
                tripSubscription.dispose();
            }
            // persistedStatus returns a replay(1) stream that has not yet been subscribed
            // upstream.
            ConnectableObservable<ActiveTripStatus> startTripStrategy = persistedStatus(trip);
            // Connecting here starts the activation even when nobody observes yet; replay(1) keeps
            // the latest status for later observe calls.
            tripSubscription = startTripStrategy.connect();

            cachedStatus = startTripStrategy;
        }
    }

    @Override
    public void startTrip(@NonNull Destination destination) {
        // A fresh random id lets ActiveTripMatcher and OtherTripPredicate tell this user trip
        // apart from any trip already in the repository.
        String uuid = UUID.randomUUID().toString();
        // 192 marks the last two constructor arguments as defaulted
        Trip trip = new Trip(uuid,
                             destination.getName(),
                             destination,
                             CollectionsKt.emptyList(),
                             Trip.TripSourceType.USER,
                             null,
                             null,
                             null,
                             192,
                             null);
        // Goes through activate, so any running activation is disposed first.
        activate(trip);
    }

    @Override
    public void retry() {
        // SyncMarker carries no data; only the arrival of the event matters to the activators
        // listening on the relay.
        retrySyncRelay.accept(SyncMarker.INSTANCE);
    }

    /**
     * Starts activating the trip and replays the latest activation status.
     */
    @NonNull
    private ConnectableObservable<ActiveTripStatus> persistedStatus(@NonNull final Trip trip) {
        // The vehicle is read once per activation, so a later change of its flag does not switch
        // the strategy of this trip.
        Vehicle vehicle = vehicleService.getActiveVehicle();
        // While the activator reports Active or Pending, the repository termination watch is
        // merged in; switchMap drops the previous watch on every new activator status. takeUntil
        // lets the first Terminated through and then completes, so the replayed last value is then
        // Terminated.
        return RxUtilsKt.subscribeOnIO(chooseActivator(vehicle, trip)
                .activate(trip))
                .switchMap(status -> !(status instanceof ActiveTripStatus.Active)
                                     && !(status instanceof ActiveTripStatus.Pending)
                                     ? Observable.just(status)
                                     : Observable.just(status).mergeWith(observeTermination(trip)))
                .takeUntil(TerminatedPredicate.INSTANCE)
                .replay(1);
    }

    @NonNull
    private Observable<ActiveTripStatus> observeTermination(@NonNull Trip trip) {
        // The filter keeps only repository updates whose trip is missing or has another id. Each
        // of these updates becomes a Terminated(false), which ends this trip's stream.
        return journeyRepository
                .observeActiveTrip()
                .filter(new OtherTripPredicate<>(trip))
                .map(TerminatedMapper.INSTANCE);
    }

    @NonNull
    private Observable<ConnectionState2> connectionEvents() {
        // distinctUntilChanged passes only changes of the boolean. takeUntil emits the first
        // CONNECTED and then completes, so any consumer reacts to one connection at most.
        return eventsProvider.a4aConnection()
                             .distinctUntilChanged()
                             .map(ConnectionStateMapper.INSTANCE)
                             .takeUntil(ConnectedPredicate.INSTANCE);
    }

    /**
     * Loads the persisted trip status from the journey repository.
     */
    @NonNull
    private Observable<ActiveTripStatus> loadPersistedStatus() {
        // take(1) reads only the repository's current value; further tracking happens inside
        // toPersistedStatus. Errors are logged and still passed on to the subscriber.
        return journeyRepository
                .observeActiveTrip()
                .take(1)
                .flatMap((activeTripWrapper) -> toPersistedStatus(activeTripWrapper))
                .doOnNext((update) -> logUpdate(update))
                .doOnError((error) -> logError(error));
    }

    private void logUpdate(@NonNull ActiveTripStatus update) {
        logger.debug("persisted active trip update: " + update);
    }

    private void logError(@NonNull Throwable error) {
        logger.error("unexpected error from persisted active trip stream", error);
    }

    @NonNull
    private Observable<ActiveTripStatus> toPersistedStatus(@NonNull ActiveTripWrapper activeTripWrapper) {
        // component1 yields the wrapper's trip, which may be null when nothing is stored.
        Trip trip = activeTripWrapper.component1();
        Trip.TripStatus status = trip != null
                                 ? trip.getStatus()
                                 : null;
        Observable<ActiveTripStatus> persistedStatus = null;
        // ACTIVE yields Active and then a termination watch, and PENDING goes to monitorTrip. Any
        // other status, a null status or no trip leaves persistedStatus null, which becomes a
        // single Terminated(false).
        if (status != null) {
            switch (status) {
                case ACTIVE: {
                    ActiveTripStatus.Active active = new ActiveTripStatus.Active(trip);
                    persistedStatus = observeTermination(trip)
                            .startWith(active);
                    break;
                }
                case PENDING:
                    persistedStatus = monitorTrip(trip);
                    break;
            }
        }
        return persistedStatus == null
               ? Observable.<ActiveTripStatus>just(new ActiveTripStatus.Terminated())
               : persistedStatus;
    }

    /**
     * Monitor pending trip for connection.
     */
    @NonNull
    private Observable<ActiveTripStatus> monitorTrip(@NonNull Trip trip) {

        // Emits one Active, once the repository marks the trip active or an A4A connection leads
        // to its activation.
        Observable<ActiveTripStatus.Active> connection = awaitConnection(trip).toObservable();
        Observable<ActiveTripStatus> termination = observeTermination(trip);

        Vehicle vehicle = vehicleService.getActiveVehicle();
        // The Pending status is emitted first, so subscribers see it before any Active or
        // Terminated from the merged streams.
        return Observable
                .merge(connection,
                       termination)
                .startWith(new ActiveTripStatus.Pending(
                        trip,
                        onboardTripStatus(vehicle)));
    }

    private OnboardTripStatus onboardTripStatus(Vehicle vehicle) {
        // If isNotA4aOnly is false, the status is an unknown-connection wait with false. Otherwise
        // cachedFlag true gives NotWaiting, and false gives a wait for an A4A connection with a
        // pending send. A missing vehicle or null flag gives an unknown-connection wait with true.
        return !VehicleValidityKt.isNotA4aOnly(vehicle)
               ? new OnboardTripStatus.WaitingForUnknownConnection(new SyncStatus.Success(null), false)
               : vehicle != null && Objects.equals(vehicle.getCachedFlag(), true)
                 ? OnboardTripStatus.NotWaiting.INSTANCE
                 : vehicle != null && Objects.equals(vehicle.getCachedFlag(), false)
                   ? new OnboardTripStatus.WaitingForA4aConnection(
                           SendDestinationStatus.SendPending.INSTANCE)
                   : new OnboardTripStatus.WaitingForUnknownConnection(
                           new SyncStatus.Success(null), true);
    }

    /**
     * Waits until the trip is reported active or gets activated once an A4A connection is established.
     */
    @NonNull
    private Single<ActiveTripStatus.Active> awaitConnection(@NonNull Trip trip) {
        // ambArray subscribes to both Singles and keeps whichever signals first, disposing the
        // other; a repository ACTIVE report and a connection-driven activation race here.
        return Single.ambArray(
                awaitActiveTrip(trip.getId()),
                awaitA4aConnection(trip));
    }

    @NonNull
    private Single<ActiveTripStatus.Active> awaitActiveTrip(@NonNull String tripId) {
        // Resolves with the first wrapper that ActiveTripMatcher turns into Active, and fails if
        // the repository stream completes before any match.
        return RxUtilsKt.mapNotNull(journeyRepository
                .observeActiveTrip(), new ActiveTripMatcher(tripId))
                .take(1)
                .singleOrError();
    }

    @NonNull
    private Single<ActiveTripStatus.Active> awaitA4aConnection(@NonNull Trip trip) {
        // Because connectionEvents completes after its first CONNECTED, awaitActivation runs at
        // most once here. singleOrError fails if the connection stream ends without ever reporting
        // CONNECTED.
        return connectionEvents()
                .filter(ConnectedFilter.INSTANCE)
                .flatMapSingle((connection) -> awaitActivation(trip))
                .take(1)
                .singleOrError();
    }

    @NonNull
    private Single<ActiveTripStatus.Active> awaitActivation(@NonNull Trip trip) {
        // The journey result is cast to Trip by ActiveTripMapper and wrapped as Active.
        return journeyCoordinator
                .observeJourney(trip)
                .map(ActiveTripMapper.INSTANCE);
    }



    @NonNull
    private TripActivatorImpl createRetryStrategy(@NonNull Trip trip) {
        // Used when the vehicle's cachedFlag is null, or false with syncing disabled; it receives
        // awaitConnection for this trip and the shared retry relay.
        return new TripActivatorImpl(
                journeyCoordinator,
                destinationService,
                vehicleService,
                awaitConnection(trip),
                retrySyncRelay);
    }

    @NonNull
    private TripActivator createSyncStrategy(@NonNull Trip trip) {
        if (syncEnabled) {
            return new DestinationSender(
                    journeyCoordinator,
                    destinationService,
                    connectionEvents(),
                    retrySyncRelay);
        } else {
            return createRetryStrategy(trip);
        }
    }

    @NonNull
    private ActiveTripStarter createLocalStrategy(@NonNull Trip trip) {
        // Used when cachedFlag is true; it is given the repository wait for this trip turning
        // ACTIVE.
        return new ActiveTripStarter(
                journeyCoordinator,
                awaitActiveTrip(trip.getId()));
    }

    @NonNull
    private TripActivator chooseActivator(@Nullable Vehicle vehicle, @NonNull Trip trip) {
        // A missing vehicle counts as a null flag. Example: flag false with syncEnabled true gives
        // DestinationSender, flag false with syncEnabled false gives TripActivatorImpl, and flag
        // true gives ActiveTripStarter.
        Boolean remoteTripCapable = vehicle != null
                                    ? vehicle.getCachedFlag()
                                    : null;
        return Objects.equals(remoteTripCapable, true)
               ? createLocalStrategy(trip)
               : Objects.equals(remoteTripCapable, false)
                 ? createSyncStrategy(trip)
                 : createRetryStrategy(trip);

    }

    /**
     * Produced from a4aConnection booleans by ConnectionStateMapper; true maps to CONNECTED.
     */
    public enum ConnectionState2 {
        CONNECTED, DISCONNECTED
    }

    /**
     * Event type of the retry relay; the private constructor keeps INSTANCE the only value.
     */
    public static final class SyncMarker {
        public static final SyncMarker INSTANCE = new SyncMarker();
        private SyncMarker(){}
    }

}
