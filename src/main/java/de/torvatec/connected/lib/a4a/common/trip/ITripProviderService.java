/*
 * Declares queries for trip lists, most limited by a count argument. They come either as one-shot
 * Singles or as Observable subscriptions, and cover all trips, scheduled-and-saved ordering,
 * upcoming trips, frequent and recent locations, and trips by point-of-interest type within a
 * range of a coordinate.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterestType;


import java.util.List;

import rx.Observable;

public interface ITripProviderService {
    rx.Single<List<Trip>> getAll(int count);

    rx.Single<List<Trip>> getAllSortedByScheduledAndSaved(int count);

    /**
     * Only getNext uses the RxJava 2 Single; every other member returns RxJava 1 types from the rx
     * package.
     */
    io.reactivex.Single<Trip> getNext();

    rx.Single<List<Trip>> getTripsByPOIType(PointOfInterestType pointOfInterestType, int count, LatLng latLng, int range);

    rx.Single<List<Trip>> getUpcoming(int count);

    rx.Single<List<Trip>> getUpcomingWithTolerance(int count, long tolerance);

    Observable<List<Trip>> subscribeToAllTrips(int count);

    Observable<List<Trip>> subscribeToAllTripsSortedByScheduledAndSaved(int count);

    Observable<List<Trip>> subscribeToFrequentLocations(int count);

    Observable<List<Trip>> subscribeToRecentLocations(int count);

    Observable<List<Trip>> subscribeToUpcomingTrips(int count);
}
