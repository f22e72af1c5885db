/*
 * Declares three reactive sources a ride history screen can read: the trip list as destination
 * items, map coordinates, and a trip summary looked up by trip id.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ridehistory.model2.DestinationItemData;
import de.torvatec.connected.lib.ridehistory.model2.TripSummary;

import io.reactivex.Observable;

import java.util.List;

public interface RideHistoryDataSource {

	Observable<List<DestinationItemData>> getTrips();

	Observable<List<LatLng>> getMapPoints();

	Observable<TripSummary> getHeader(String tripId);
}
