package de.torvatec.connected.lib.a4a.common.trip;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;

import io.a.y;

import java.util.List;

import rx.f_2;
import rx.j;

/**
 * The count argument limits how many trips each query or subscription returns.
 */
public interface ITripProviderService {
    j<List<Trip>> getAll(int count);

    j<List<Trip>> getAllSortedByScheduledAndSaved(int count);

    y<Trip> getNext();

    j<List<Trip>> getTripsByPOIType(PointOfInterestType pointOfInterestType, int count, LatLng latLng, int range);

    j<List<Trip>> getUpcoming(int count);

    /**
     * The tolerance widens what counts as upcoming; its unit is not fixed by this interface.
     */
    j<List<Trip>> getUpcomingWithTolerance(int count, long tolerance);

    /**
     * Subscriptions keep emitting as the trip collection changes, unlike the one-shot getters.
     */
    f_2<List<Trip>> subscribeToAllTrips(int count);

    f_2<List<Trip>> subscribeToAllTripsSortedByScheduledAndSaved(int count);

    f_2<List<Trip>> subscribeToFrequentLocations(int count);

    f_2<List<Trip>> subscribeToRecentLocations(int count);

    f_2<List<Trip>> subscribeToUpcomingTrips(int count);
}
