/*
 * Contract for setting a vehicle status and then asking whether it is locked or moving.
 */
package de.torvatec.connected.lib.cararea.remote;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

public interface VehicleSecurityState {

    void setVehicleState(VehicleStatus vehicleState);

    boolean isLocked();

    boolean isMoving();
}
