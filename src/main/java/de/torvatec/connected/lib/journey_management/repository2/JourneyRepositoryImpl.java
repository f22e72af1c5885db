/*
 * Exposes the persistence layer's destination and trip streams with consecutive equal emissions
 * dropped, and derives from the trip stream the currently active trip and per-trip watch streams.
 * The three stream fields are built once in the constructor and each getter returns the same
 * instance, while watchTrip builds a new chain per call. All deduplication relies on equals of
 * lists, trips and ActiveTripWrapper.
 */
package de.torvatec.connected.lib.journey_management.repository2;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

public final class JourneyRepositoryImpl implements JourneyRepository {
    private final de.torvatec.connected.lib.journey_management.repository.JourneyRepository journeyPersistence;
    private final Observable<List<Destination>> destinations;
    private final Observable<List<Trip>> trips;
    private final Observable<ActiveTripWrapper> activeTrip;

    public JourneyRepositoryImpl(de.torvatec.connected.lib.journey_management.repository.JourneyRepository journeyPersistence) {
        Intrinsics.checkParameterIsNotNull(journeyPersistence, "journeyPersistence");

        this.journeyPersistence = journeyPersistence;

        // distinctUntilChanged compares with equals, so re-emitting an equal list produces nothing
        // downstream.
        Observable<List<Destination>> destinations = this.journeyPersistence.observeDestinations().distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(destinations, "journeyPersistence.desti\u2026().distinctUntilChanged()");
        this.destinations = destinations;

        Observable<List<Trip>> trips = this.journeyPersistence.observeTrips().distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(trips, "journeyPersistence.tripU\u2026().distinctUntilChanged()");
        this.trips = trips;

        // Built from the persistence trip stream rather than this.trips, and deduplicated after
        // wrapping, so a list change that keeps the same active trip emits nothing.
        Observable activeTrip = this.journeyPersistence.observeTrips().map(ActiveTripSelector.INSTANCE).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(activeTrip, "journeyPersistence.tripU\u2026  .distinctUntilChanged()");
        this.activeTrip = activeTrip;
    }

    @Override
    public Observable<List<Destination>> observeDestinations() {
        return this.destinations;
    }

    @Override
    public Observable<List<Trip>> observeTrips() {
        return this.trips;
    }

    @Override
    public Observable<ActiveTripWrapper> observeActiveTrip() {
        return this.activeTrip;
    }

    @Override
    public Observable<Trip> watchTrip(final Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        // Flattens each trip list into single trips, keeps those whose id matches, emits the given
        // trip first, then drops consecutive equal trips; e.g. if the first list holds a trip
        // equal to the given one, it is not emitted a second time.
        Observable startWith = this.journeyPersistence.observeTrips().flatMapIterable(TripListIdentity.INSTANCE).filter(new SameTripFilter(trip)).startWith(trip).distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(startWith, "journeyPersistence.tripU\u2026  .distinctUntilChanged()");
        return startWith;
    }

    /**
     * Passes only trips with the same id as the given trip.
     */
    static final class SameTripFilter<T> implements io.reactivex.functions.Predicate {
        final Trip trip;

        @Override
        public boolean test(Object o) {
            return isSameTrip((Trip) o);
        }

        public final boolean isSameTrip(Trip it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Compared by id only, so changed versions of the same trip pass and are emitted.
            return Intrinsics.areEqual((Object) it.getId(), (Object) this.trip.getId());
        }

        SameTripFilter(Trip trip) {
            this.trip = trip;
        }
    }

    /**
     * Returns the list of trips unchanged, so that it can be flattened into single trips.
     */
    static final class TripListIdentity<T, R> implements Function {
        public static final TripListIdentity INSTANCE = new TripListIdentity();

        @Override
        public Object apply(Object o) {
            return identity((List) o);
        }

        /**
         * Returned as is; flatMapIterable then emits its elements one by one.
         */
        public final List<Trip> identity(List<Trip> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it;
        }
    }

    /**
     * Picks the first trip that is not INACTIVE, wrapped so that no trip is represented as well.
     */
    static final class ActiveTripSelector<T, R> implements Function {
        public static final ActiveTripSelector INSTANCE = new ActiveTripSelector();

        @Override
        public Object apply(Object o) {
            return selectActiveTrip((List) o);
        }

        /**
         * Wraps the first trip whose status is not INACTIVE, or null if there is none or the list
         * is empty; e.g. [INACTIVE, X, Y] with X not INACTIVE gives X.
         */
        public final ActiveTripWrapper selectActiveTrip(List<Trip> tripList) {
            Intrinsics.checkParameterIsNotNull(tripList, "tripList");
            Iterator it = tripList.iterator();
            Object trip;
            do {
                if (!it.hasNext()) {
                    trip = null;
                    break;
                }
                trip = it.next();
            } while ((((Trip) trip).getStatus() != Trip.TripStatus.INACTIVE ? 1 : 0) == 0);
            return new ActiveTripWrapper((Trip) trip);
        }
    }
}
