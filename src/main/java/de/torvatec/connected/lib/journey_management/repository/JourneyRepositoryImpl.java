/*
 * Implements JourneyRepository on JourneyDataSource, converting database rows to Destination and
 * Trip models with DatabaseConverter. observeDestinations and observeTrips run a query once and
 * re-run it each time their relay fires. Most writes end with emitUpdates in doOnComplete, firing
 * both relays so subscribers get fresh lists after a successful write; deleteDestination and
 * deleteTrip fire neither. Writes chain Completables with andThen, so each step starts only after
 * the previous one completes, and a failure skips the rest, including the update signal.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.journey_management.calendarsync2.CalendarSync;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Journey;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;
import de.torvatec.connected.lib.journey_management.persistence.JourneyDataSource;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JourneyRepositoryImpl implements JourneyRepository {
    private final JourneyDataSource journeyQuery;
    private final DatabaseConverter journeyDatabaseModelFactory;
    /**
     * Drives observeDestinations' re-query. As a PublishRelay it reaches only current subscribers
     * and never errors or completes, so the repeating stream stays open.
     */
    private final PublishRelay<Unit> destinationsUpdateTrigger;
    private final PublishRelay<Unit> tripsUpdateTrigger;

    public JourneyRepositoryImpl(JourneyDataSource journeyQuery, DatabaseConverter journeyDatabaseModelFactory) {
        this.journeyQuery = journeyQuery;
        this.journeyDatabaseModelFactory = journeyDatabaseModelFactory;
        destinationsUpdateTrigger = PublishRelay.create();
        tripsUpdateTrigger = PublishRelay.create();
    }

    @Override
    public Observable<List<Destination>> observeDestinations() {
        // Re-query the destinations each time an update is triggered
        Observable observable = journeyQuery.getDestinations(true).map(new Function() {
            @Override
            public Object apply(Object o) {
                return convert((List) o);
            }

            public final List convert(List it) {
                return toDestinations(it);
            }
        }).toObservable().repeatWhen(new Function() {
            @Override
            public Object apply(Object o) {
                return updateTrigger((Observable) o);
            }

            // The completion notifications passed in are ignored; resubscription to the query is
            // driven only by destinationsUpdateTrigger, so this stream never completes on its own.
            public final PublishRelay<Unit> updateTrigger(Observable<Object> it) {
                return destinationsUpdateTrigger;
            }
        });
        return observable;
    }

    @Override
    public Observable<List<Trip>> observeTrips() {
        // Re-query the trips each time an update is triggered
        Observable observable = journeyQuery.getTrips(true).map(new Function() {
            @Override
            public Object apply(Object o) {
                return convert((List) o);
            }

            public final List convert(List it) {
                return toTrips(it);
            }
        }).toObservable().repeatWhen(new Function() {
            @Override
            public Object apply(Object o) {
                return updateTrigger((Observable) o);
            }

            // Mirrors observeDestinations but listens on tripsUpdateTrigger, which emitUpdates
            // always fires together with the destination trigger.
            public final PublishRelay<Unit> updateTrigger(Observable<Object> it) {
                return tripsUpdateTrigger;
            }
        });
        return observable;
    }

    @Override
    public Single<JourneyOfflineActions> getOfflineActions() {
        // Single.zip waits for all four queries and builds the result once each has produced its
        // list; if any query fails, the zipped Single fails and nothing is built.
        Single zip = Single.zip((SingleSource) journeyQuery.getDestinationsToPurge(),
                (SingleSource) journeyQuery.getTripsToPurge(), (SingleSource) journeyQuery.getDestinationsToSync(),
                (SingleSource) journeyQuery.getTripsToSync(),
                (Function4) new Function4<List<? extends DestinationDatabaseModel>, List<? extends TripDatabaseModel>, List<? extends DestinationDatabaseModel>, List<? extends TripDatabaseModel>, JourneyOfflineActions>() {
            @Override
            public final JourneyOfflineActions apply(List<? extends DestinationDatabaseModel> destinationsToDelete,
                    List<? extends TripDatabaseModel> tripsToDelete,
                    List<? extends DestinationDatabaseModel> dbDestinationsToSync,
                    List<? extends TripDatabaseModel> dbTripsToSync) {
                // The argument order matches the constructor: purge rows become the deleted lists
                // and sync rows become the saved lists, so reordering the zip sources would swap
                // them.
                return new JourneyOfflineActions(toDestinations(destinationsToDelete), toTrips(tripsToDelete),
                        toDestinations(dbDestinationsToSync), toTrips(dbTripsToSync));
            }
        });
        return zip;
    }

    @Override
    public Single<Map<String, Long>> getPerseusIds() {
        // Takes one snapshot of the destination query, and PerseusIdMapper keeps only favorites
        // that carry a Perseus favorite id.
        Single single = journeyQuery.getDestinations(true).map((Function) PerseusIdMapper.INSTANCE);
        return single;
    }

    @Override
    public Single<Set<String>> getFavoriteDestinationIds() {
        // The mapper keeps the id of every row the favorites query returns, with no filter on
        // Perseus id.
        Single single = journeyQuery.getFavoriteDestinations().map((Function) FavoriteDestinationIdMapper.INSTANCE);
        return single;
    }

    @Override
    public Completable saveJourney(Journey journey) {
        // Saves every destination before any trip, passing false for both flags of each save.
        Completable saveCompletable = JourneyDataSource.DefaultImpls.saveDestinations$default(journeyQuery,
                journey.getDestinations(), false, false, 6, null)
                .andThen(JourneyDataSource.DefaultImpls.saveTrips$default(journeyQuery, journey.getTrips(), false,
                        false, 6, null));
        Iterable<Destination> destinations = journey.getDestinations();
        // The ids are collected when saveJourney is called, not when the Completable is
        // subscribed, so later changes to the journey's lists are not seen.
        Collection<String> destinationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        for (Destination destination : destinations) {
            destinationIds.add(destination.getId());
        }
        Completable deleteDestinationsCompletable = saveCompletable
                .andThen(journeyQuery.deleteDestinationsExcept(destinationIds));
        Iterable<Trip> trips = journey.getTrips();
        Collection<String> tripIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trips, 10));
        for (Trip trip : trips) {
            tripIds.add(trip.getId());
        }
        // The full order is: save destinations, save trips, deleteDestinationsExcept,
        // deleteTripsExcept. The update signal fires only after all four succeed.
        return deleteDestinationsCompletable.andThen(journeyQuery.deleteTripsExcept(tripIds))
                .doOnComplete(new Action() {
            @Override
            public final void run() {
                emitUpdates();
            }
        });
    }

    @Override
    public Completable saveDestination(Destination destination, boolean overwriteDestination, boolean forceDeleteTrips) {
        // emitUpdates is attached here so that both branches below signal subscribers once the
        // destination is stored.
        Completable saveDestinationsCompletable = journeyQuery
                .saveDestinations(CollectionsKt.listOf(destination), overwriteDestination, forceDeleteTrips)
                .doOnComplete(new Action() {
            @Override
            public final void run() {
                emitUpdates();
            }
        });
        // With forceDeleteTrips, trips for this destination id are deleted first, and the flag is
        // also passed to saveDestinations. If that deletion fails, the save never runs and no
        // update is emitted.
        if (forceDeleteTrips) {
            return journeyQuery.deleteTripsForDestinations(CollectionsKt.listOf(destination.getId()))
                    .andThen(saveDestinationsCompletable);
        } else {
            return saveDestinationsCompletable;
        }
    }

    @Override
    public Completable saveTrip(Trip trip, boolean setAllActive, boolean overwriteTrip) {
        Completable saveTripsCompletable = journeyQuery
                .saveTrips(CollectionsKt.listOf(trip), setAllActive, overwriteTrip)
                .doOnComplete(new Action() {
            @Override
            public final void run() {
                emitUpdates();
            }
        });
        // hasActiveTrips sees only this one trip. For example, setAllActive true with status
        // PENDING calls markTripsForPurgeExcept with this trip's id before saving, while any
        // status other than ACTIVE or PENDING just saves.
        if (setAllActive && hasActiveTrips(CollectionsKt.listOf(trip))) {
            return journeyQuery.markTripsForPurgeExcept(trip.getId()).andThen(saveTripsCompletable);
        } else {
            return saveTripsCompletable;
        }
    }

    @Override
    public Completable deleteDestination(String destinationId) {
        // Passes straight through with no update trigger, so live destination observers keep their
        // old list until another write calls emitUpdates.
        return journeyQuery.deleteDestination(destinationId);
    }

    @Override
    public Completable deleteTrip(String tripId) {
        // Like deleteDestination, this emits no update, so observeTrips is not re-queried.
        return journeyQuery.deleteTrip(tripId);
    }

    @Override
    public Completable syncCalendar(CalendarSync calendarSync) {
        // Saves the calendar's trips with true for the second flag and false for the third, then
        // purges trips for the deleted calendar event ids. Observers are signalled only if both
        // steps succeed.
        return JourneyDataSource.DefaultImpls.saveTrips$default(journeyQuery, calendarSync.getTrips(), true, false, 4,
                null)
                .andThen(journeyQuery.purgeTrips(calendarSync.getDeletedCalendarEventIds()))
                .doOnComplete(new Action() {
            @Override
            public final void run() {
                emitUpdates();
            }
        });
    }

    @Override
    public Completable deleteAllTrips() {
        // Deletes all trips first, then all destinations, and fires both triggers once both
        // complete.
        return journeyQuery.deleteAllTrips().andThen(journeyQuery.deleteAllDestinations())
                .doOnComplete(new Action() {
            @Override
            public final void run() {
                emitUpdates();
            }
        });
    }

    /**
     * Fires both relays every time, even when a write touched only trips or only destinations, so
     * both live lists re-query.
     */
    private final void emitUpdates() {
        destinationsUpdateTrigger.accept(Unit.INSTANCE);
        tripsUpdateTrigger.accept(Unit.INSTANCE);
    }

    /**
     * Converts row by row with DatabaseConverter and keeps the input order; an empty input gives
     * an empty list.
     */
    private final List<Destination> toDestinations(List<? extends DestinationDatabaseModel> list) {
        List<Destination> destinations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DestinationDatabaseModel model : list) {
            destinations.add(journeyDatabaseModelFactory.toDestination(model));
        }
        return destinations;
    }

    /**
     * Uses the same row-by-row conversion as toDestinations, using toTrip.
     */
    private final List<Trip> toTrips(List<? extends TripDatabaseModel> list) {
        List<Trip> trips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TripDatabaseModel model : list) {
            trips.add(journeyDatabaseModelFactory.toTrip(model));
        }
        return trips;
    }

    /**
     * Returns true at the first trip with status ACTIVE or PENDING, and false for an empty list or
     * when none match.
     */
    private final boolean hasActiveTrips(List<Trip> list) {
        for (Trip trip : list) {
            if (trip.getStatus() == Trip.TripStatus.ACTIVE || trip.getStatus() == Trip.TripStatus.PENDING) {
                return true;
            }
        }
        return false;
    }
}
