/*
 * Contract for the ride history screen: a stream of screen states, and a call that selects a trip
 * by its id.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import de.torvatec.connected.lib.ridehistory.views.RideHistoryState;

import io.reactivex.Observable;

public interface RideHistoryView {

	Observable<RideHistoryState> getViewState();

	void selectTrip(String tripId);

}
