/*
 * Declares how a trip is created and added to the collection, from an address, a destination or a
 * coordinate, optionally with a name. Each answer is an RxJava 2 Single of the trip. It also
 * declares startNewActiveTrip, which takes an existing trip.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Single;

public interface ITripCreationService {
    Single<Trip> createAndAddTripToCollection(Address address);

    Single<Trip> createAndAddTripToCollection(Address address, String tripName);

    Single<Trip> createAndAddTripToCollection(Destination destination);

    Single<Trip> createAndAddTripToCollection(LatLng latLng);

    Single<Trip> createAndAddTripToCollection(LatLng latLng, String tripName);

    Single<Trip> startNewActiveTrip(Trip trip);
}
