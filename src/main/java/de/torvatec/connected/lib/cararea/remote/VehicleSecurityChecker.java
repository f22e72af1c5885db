/*
 * Answers lock and movement questions from the last VehicleStatus passed to setVehicleState. Every
 * query reads that stored status, so it must be set before any query is made. The vehicle counts
 * as locked only when all checked doors report CLOSED and the door lock state is SECURED or
 * LOCKED. Rear doors are checked only when both rear door values are present.
 */
package de.torvatec.connected.lib.cararea.remote;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.LockState;
import com.torvatec.remote.remoteCommunication.vehicle3.DoorState;
import com.torvatec.remote.remoteCommunication.vehicle3.RemoteEventType;

public class VehicleSecurityChecker
        implements VehicleSecurityState {

    private VehicleStatus vehicleState;

    @Override
    public void setVehicleState(VehicleStatus vehicleState) {
        this.vehicleState = vehicleState;
    }

    @Override
    public boolean isLocked() {
        return isAllClosed() && (isSecured(vehicleState.getDoorLockState()) ||
                isLockedStatus(vehicleState.getDoorLockState()));
    }

    @Override
    public boolean isMoving() {
        // Depends only on the update reason of the stored status, not on any speed value.
        return RemoteEventType.VEHICLE_MOVING == vehicleState.getUpdateReason();
    }

    /**
     * @return true if the vehicle state includes status information about rear doors.
     */
    public boolean hasCompleteData() {
        return vehicleState.getDoorPassengerRear() != null && vehicleState.getDoorDriverRear() !=
                null;
    }

    public boolean isAllClosed() {
        // If either rear value is null, both rear doors are ignored, even one that reports open.
        if (hasCompleteData()) {
            return isClosed(vehicleState.getDoorDriverFront()) && isClosed
                    (vehicleState.getDoorPassengerFront()) && isClosed
                    (vehicleState.getDoorDriverRear()) &&
                    isClosed(vehicleState.getDoorPassengerRear());
        } else {
            return isClosed(vehicleState.getDoorDriverFront()) && isClosed
                    (vehicleState.getDoorPassengerFront());
        }
    }

    private boolean isClosed(DoorState state) {
        // A null door state is not CLOSED, so a missing front door value makes isAllClosed return
        // false.
        return DoorState.CLOSED == state;
    }

    private boolean isSecured(LockState doorLockState) {
        return LockState.SECURED.equals(doorLockState);
    }

    private boolean isLockedStatus(LockState doorLockState) {
        return LockState.LOCKED.equals(doorLockState);
    }
}
