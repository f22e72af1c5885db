package com.torvatec.remote.remoteCommunication.vehicle3;

/**
 * Position availability outcomes, including OK, driver-disabled, too far away, vehicle active and
 * UNKNOWN.
 */
public enum PositionStatus {
    TOO_FAR_AWAY,
    INVALID,
    OK,
    DRIVER_DISABLED,
    VEHICLE_ACTIVE,
    UNKNOWN
}
