package de.torvatec.connected.lib.journey_management.repository2;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every stream here comes from the same persisted journey data, so destinations, trips and the
 * active trip change together.
 */
public interface JourneyRepository {
    /**
     * Observe the current list of locations of the journey.
     *
     * @return An Rx observable that returns updated locations.
     */
    Observable<List<Destination>> observeDestinations();

    /**
     * Observe the current list of trips of the journey.
     *
     * @return An Rx observable that returns updated trips.
     */
    Observable<List<Trip>> observeTrips();

    /**
     * Observe the currently active trip of the journey.
     *
     * @return An Rx observable that returns updated trips when the active trip changes.
     */
    Observable<ActiveTripWrapper> observeActiveTrip();

    /**
     * Observe the chosen trip in the journey.
     *
     * Emits the given trip first and then every trip with the same id that appears
     * in the stream of trips.
     *
     * @param trip The trip to observe
     */
    Observable<Trip> watchTrip(Trip trip);
}
