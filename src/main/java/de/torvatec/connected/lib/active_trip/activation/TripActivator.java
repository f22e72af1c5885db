/*
 * Contract for activating a trip, exposing its progress as a stream of ActiveTripStatus updates.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;
import io.reactivex.Observable;

public interface TripActivator {
    Observable<ActiveTripStatus> activate(final Trip trip);
}
