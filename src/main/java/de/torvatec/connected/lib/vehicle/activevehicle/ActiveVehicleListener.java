package de.torvatec.connected.lib.vehicle.activevehicle;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

/**
 * Receives changes of the currently active vehicle.
 */
public interface ActiveVehicleListener {

    /**
     * Called when the active vehicle changed.
     *
     * @param vehicle the active vehicle.
     */
    void onActiveVehicleChanged(Vehicle vehicle);

}
