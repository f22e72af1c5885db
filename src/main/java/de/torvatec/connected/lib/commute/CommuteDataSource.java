package de.torvatec.connected.lib.commute;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.poi.Place;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

/**
 * The repository implementations share polling streams per distinct set of destinations, so
 * callers should not assume that each subscription starts its own request.
 */
public interface CommuteDataSource {

    /**
     * Start observing commute data for a given point of interest. Observing should be performed
     * in a low powered mode such that real-time updates will be available when observing and future
     * subscriptions, even if not actively observing, should retrieve the latest data that was
     * provided.
     *
     * Commute data should be observed with high priority and will take the resource of polling the
     * backend API frequently when a subscription is active. Future subscriptions after there are no
     * longer any active listeners will return immediately with the data that was being fetched in
     * between the previous subscription and when previously active listeners called dispose.
     *
     * @param poi to observe commute data on.
     * @return an Observable that emits commute data for the given POI.
     */
    Observable<CommuteData> observeCommuteDataForPoi(Place poi);

    /**
     * Start observing commute data for a given walking destination. Observing should be performed
     * in a low powered mode such that real-time updates will be available when observing and future
     * subscriptions, even if not actively observing, should retrieve the latest data that was
     * provided.
     *
     * Commute data should be observed with high priority and will take the resource of polling the
     * backend API frequently when a subscription is active. Future subscriptions after there are no
     * longer any active listeners will return immediately with the data that was being fetched in
     * between the previous subscription and when previously active listeners called dispose.
     *
     * @param walkingDestination to observe commute data on.
     * @return an Observable that emits commute data for the given walking destination.
     */
    Observable<CommuteData> observeCommuteDataForWalkingDestination(
            WalkingDestination walkingDestination);

    /**
     * Get the latest commute data for the given walking destination.
     *
     * @param walkingDestination to get commute data on.
     * @return a Single that emits once commute data has been retrieved.
     */
    Single<CommuteData> getCommuteDataForWalkingDestination(WalkingDestination walkingDestination);

    /**
     * Start observing commute data for a given destination. Observing should be performed
     * in a low powered mode such that real-time updates will be available when observing and future
     * subscriptions, even if not actively observing, should retrieve the latest data that was
     * provided.
     *
     * Commute data should be observed with high priority and will take the resource of polling the
     * backend API frequently when a subscription is active. Future subscriptions after there are no
     * longer any active listeners will return immediately with the data that was being fetched in
     * between the previous subscription and when previously active listeners called dispose.
     *
     * @param destination to observe commute data on.
     * @return an Observable that emits commute data for the given destination.
     */
    Observable<CommuteData> observeCommuteDataForDestination(Destination destination);

    /**
     * Start observing commute data for a given trip. Observing should be performed
     * in a low powered mode such that real-time updates will be available when observing and future
     * subscriptions, even if not actively observing, should retrieve the latest data that was
     * provided.
     *
     * Commute data should be observed with high priority and will take the resource of polling the
     * backend API frequently when a subscription is active. Future subscriptions after there are no
     * longer any active listeners will return immediately with the data that was being fetched in
     * between the previous subscription and when previously active listeners called dispose.
     *
     * Getting commute data for a trip requires the polling of all trip destinations. If you need
     * to observe information about individual destinations of a trip, call
     * {@link CommuteDataSource#observeCommuteDataForDestination} when that destination is active.
     *
     * @param trip to observe commute data on.
     * @return an Observable that emits commute data for the given trip.
     */
    Observable<CommuteData> observeCommuteDataForTrip(Trip trip);

    /**
     * Get the latest commute data for the given trip.
     *
     * Getting commute data for a trip requires the polling of all trip destinations.
     *
     * @param trip to get commute data on.
     * @return a Single that emits once commute data has been retrieved.
     */
    Single<CommuteData> getCommuteDataForTrip(Trip trip);

    /**
     * Get the latest commute data for a list of trips in a single request.
     *
     * @param trips to request commute data for.
     * @return a Single that emits once commute data has been retrieved.
     */
    Single<List<CommuteData>> observeCommuteDataForTrips(Collection<Trip> trips);

    /**
     * Send a clear signal to the CommuteData Repository, which should cause it to destroy / cleanup
     * any long-lived resources which are currently held.
     */
    void clear();
}
