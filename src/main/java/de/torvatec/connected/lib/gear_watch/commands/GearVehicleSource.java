/*
 * Offers a vehicle response both as an RxJava 1 stream and as a single value.
 */
package de.torvatec.connected.lib.gear_watch.commands;

import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;

public interface GearVehicleSource {

    rx.Observable<GearWatchResponse> observeVehicle();

    GearWatchResponse getVehicle();
}
