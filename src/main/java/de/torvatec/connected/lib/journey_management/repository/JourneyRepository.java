/*
 * Declares the reactive contract for storing journeys, destinations and trips. Writes return
 * Completables, while reads return Singles for one-off snapshots or Observables for live lists.
 * JourneyRepositoryDefaults lets callers invoke saveDestination and saveTrip with only some flags
 * supplied, filling the rest with false through a bit mask.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.journey_management.calendarsync2.CalendarSync;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Journey;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface JourneyRepository {

    Completable syncCalendar(CalendarSync calendarSync);

    Completable saveDestination(Destination destination, boolean overwriteDestination, boolean forceDeleteTrips);

    Completable saveJourney(Journey journey);

    Completable saveTrip(Trip trip, boolean setAllActive, boolean overwriteTrip);

    Completable deleteDestination(String destinationId);

    Observable<List<Destination>> observeDestinations();

    Completable deleteTrip(String tripId);

    Observable<List<Trip>> observeTrips();

    Single<JourneyOfflineActions> getOfflineActions();

    Single<Map<String, Long>> getPerseusIds();

    Single<Set<String>> getFavoriteDestinationIds();

    Completable deleteAllTrips();

    /**
     * Static helpers that take the repository as an explicit first argument. For example, mask 6
     * forces both flags to false, while mask 0 passes them through unchanged.
     */
    final class JourneyRepositoryDefaults {

        // Bits 2 and 4 of mask select the default (false) for the second and third argument
        public static Completable saveDestination(JourneyRepository repository, Destination destination,
                boolean overwriteDestination, boolean forceDeleteTrips, int mask, Object handler) {
            // Any non-null handler is rejected before the repository is touched, so callers must
            // pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveDestination");
            }
            return repository.saveDestination(destination, (mask & 2) != 0 ? false : overwriteDestination,
                    (mask & 4) != 0 ? false : forceDeleteTrips);
        }

        /**
         * Uses the same mask rule as saveDestination: bit 2 resets setAllActive and bit 4 resets
         * overwriteTrip.
         */
        public static Completable saveTrip(JourneyRepository repository, Trip trip, boolean setAllActive,
                boolean overwriteTrip, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveTrip");
            }
            return repository.saveTrip(trip, (mask & 2) != 0 ? false : setAllActive,
                    (mask & 4) != 0 ? false : overwriteTrip);
        }
    }
}
