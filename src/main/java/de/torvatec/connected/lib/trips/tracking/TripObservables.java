package de.torvatec.connected.lib.trips.tracking;

import io.reactivex.Observable;

import de.torvatec.connected.lib.commute.format.TrafficColor;

/**
 * An event holder representing all events occurring during a trip.
 */
public interface TripObservables {

	/**
	 * Every value is a preformatted display string rather than a raw number.
	 */
	Observable<String> getRemainingDistance();

	Observable<String> getRemainingTime();

	Observable<String> getArrivalTime();

	Observable<String> getDestinationName();

	Observable<TrafficColor> getTrafficColor();

}
