/*
 * Enumerates seat occupancy states, including a child-seat case, an unsupported case and INVALID.
 */
package com.sysalio.connected.car.data;

public enum SensorSeatOccupation {
    NOT_OCCUPIED, OCCUPIED, OCCUPIED_WITH_CHILD_SEAT, FEATURE_NOT_SUPPORTED, INVALID
}
