/*
 * Loads the WatchStatus sections for status, location and fuel responses.
 */
package de.torvatec.connected.lib.gear_watch.service;

import de.torvatec.connected.lib.gear_watch.model.WatchStatus;

public interface StatusProvider {

    WatchStatus loadStatus();

    WatchStatus loadLocation(String vehicleId);

    WatchStatus loadFuelStatus(String vehicleId);
}
