/*
 * Declares the persistence contract for destinations and trips: saves take domain objects plus two
 * flags, reads return DBFlow database models, and every operation is an RxJava Completable or
 * Single. The flags mark rows for later purge or for network sync, and the ToPurge and ToSync
 * reads select rows by them. DefaultImpls lets callers leave either save flag at its default of
 * false.
 */
package de.torvatec.connected.lib.journey_management.persistence;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public interface JourneyDataSource {
    Completable saveDestinations(List<Destination> destinations, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork);

    Completable saveTrips(List<Trip> trips, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork);

    /**
     * excludePurged true leaves out rows flagged for purge, and false returns every row.
     */
    Single<List<DestinationDatabaseModel>> getDestinations(boolean excludePurged);

    Single<List<DestinationDatabaseModel>> getDestinationsToPurge();

    Single<List<DestinationDatabaseModel>> getDestinationsToSync();

    Completable deleteDestination(String destinationId);

    Completable deleteAllDestinations();

    Completable deleteDestinationsExcept(Collection<String> idsToKeep);

    Single<List<DestinationDatabaseModel>> getFavoriteDestinations();

    Single<List<TripDatabaseModel>> getTrips(boolean excludePurged);

    Single<List<TripDatabaseModel>> getTripsToPurge();

    Single<List<TripDatabaseModel>> getTripsToSync();

    /**
     * Flags trips for purge, leaving only the given trip untouched.
     */
    Completable markTripsForPurgeExcept(String excludedTripId);

    /**
     * Marks the listed trips for purge without deleting them.
     */
    Completable purgeTrips(List<String> tripsToBePurgedIds);

    Completable deleteTrip(String tripId);

    Completable deleteAllTrips();

    Completable deleteTripsExcept(Collection<String> idsToKeep);

    /**
     * Removes trips that reference any given destination, either as a stop or as the final
     * destination.
     */
    Completable deleteTripsForDestinations(List<String> destinationIds);

    // Fills in the default value (false) of each flag whose bit is set in the mask.
    final class DefaultImpls {
        /**
         * Bit 2 stands for needsToBePurged and bit 4 for needsToBeSyncWithTheNetwork; the list has
         * no default and is passed through unchanged. For example, mask 6 saves with both flags
         * false, and mask 4 keeps the passed purge flag but forces sync to false. A non-null
         * superCallMarker throws before anything is saved.
         */
        public static Completable saveDestinations$default(JourneyDataSource dataSource, List list, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveDestinations");
            }
            return dataSource.saveDestinations(list, (defaultsMask & 2) != 0 ? false : needsToBePurged, (defaultsMask & 4) != 0 ? false : needsToBeSyncWithTheNetwork);
        }

        /**
         * Uses the same mask layout as saveDestinations$default, applied to saveTrips.
         */
        public static Completable saveTrips$default(JourneyDataSource dataSource, List list, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork, int defaultsMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveTrips");
            }
            return dataSource.saveTrips(list, (defaultsMask & 2) != 0 ? false : needsToBePurged, (defaultsMask & 4) != 0 ? false : needsToBeSyncWithTheNetwork);
        }
    }
}
