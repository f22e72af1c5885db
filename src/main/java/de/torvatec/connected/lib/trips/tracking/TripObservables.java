package de.torvatec.connected.lib.trips.tracking;

import io.a.p;

import de.torvatec.connected.lib.commute.format.TrafficColor;

/**
 * An event holder representing all events occurring during a trip.
 */
public interface TripObservables {

	/**
	 * Every value is a preformatted display string rather than a raw number.
	 */
	p<String> getRemainingDistance();

	p<String> getRemainingTime();

	p<String> getArrivalTime();

	p<String> getDestinationName();

	p<TrafficColor> getTrafficColor();

}
