package de.torvatec.connected.lib.journey_management.api2;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Journey;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

/**
 * API Interface to access the journey representation in the backend.
 */
public interface JourneyApi {


    /**
     * Save a trip to the remote representation.
     *
     * @param trip The trip to store.
     * @return Completable providing information about the state of the operation.
     */
    io.reactivex.Completable saveTrip(Trip trip);

    /**
     * Save a destination to the remote representation.
     *
     * This operation might modify the favorite information of the destination.
     * The returned destination should be used from then on.
     *
     * @param destination The destination to store
     * @return Single providing the modified destination if the operation is successful, or an error if it is not
     */
    Single<Destination> saveDestination(Destination destination);

    /**
     * Load all destinations and trips from the remote sources.
     *
     * Values are only provided if all requests return proper information; if any of them fail,
     * an error is provided.
     *
     * @param destinationToPerseusFavoriteIds A cached mapping of known relations between locations and their Perseus (favorite) ids.
     * @param favoritesMaxCapacityExceededIds Locations which are known to have exceeded the maximum number of favorites.
     *
     * @return Single providing a combined model of destinations and trips if the operation is successful.
     */
    Single<Journey> loadJourneys(Map<String, Long> destinationToPerseusFavoriteIds,
                            Set<String> favoritesMaxCapacityExceededIds);

    /**
     * Delete a destination and its favorite from the remote representation.
     *
     * @param destination The destination to delete.
     * @return Completable providing information about the state of the operation.
     */
    io.reactivex.Completable deleteDestination(Destination destination);

    /**
     * Delete a trip from the remote representation.
     *
     * @param trip The trip to delete.
     * @return Completable providing information about the state of the operation.
     */
    io.reactivex.Completable deleteTrip(Trip trip);
}
