/*
 * Declares how trips and single destinations are pushed to a vehicle as Completables, plus two
 * flags for whether sending is supported and whether it is switched on.
 */
package de.torvatec.connected.lib.trips.sharing;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Completable;

/**
 * A facade encapsulating the CarCloud interface.
 */
public interface LocationSender {

    Completable sendTrip(Trip data);

    Completable sendLocation(String vin, de.torvatec.connected.lib.gear_watch.response.Destination requestInputLocation);

    boolean isAvailable();

    boolean isEnabled();
}
