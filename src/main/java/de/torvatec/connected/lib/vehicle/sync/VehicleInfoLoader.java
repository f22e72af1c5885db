/*
 * Contract for a one-time vehicle data load that completes or errors.
 */
package de.torvatec.connected.lib.vehicle.sync;

import io.reactivex.Completable;

public interface VehicleInfoLoader {
    Completable loadVehicleInfo();
}
