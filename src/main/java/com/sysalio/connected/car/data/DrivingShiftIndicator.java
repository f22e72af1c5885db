package com.sysalio.connected.car.data;

/**
 * Represents the current shift indicator status.
 */
public enum DrivingShiftIndicator {
    /**
     * OFF means no shift is recommended.
     */
    OFF,
    UPSHIFT,
    DOWNSHIFT,
    INVALID;
}
