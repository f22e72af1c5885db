/*
 * Declares a lookup of one trip's summary by its trip id.
 */
package de.torvatec.connected.lib.ridehistory.remote;

import de.torvatec.connected.lib.ridehistory.model2.TripSummary;

import io.reactivex.Single;

public interface TripSummaryService {

	Single<TripSummary> getTripSummary(String tripId);

}
