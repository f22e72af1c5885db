package com.sysalio.connected.car.data;

/**
 * Defines available hold states.
 */
public enum DrivingSOCHoldState {
    /**
     * <code>SOC_active</code> is off
     */
    INACTIVE,

    /**
     * <code>SOC_active</code> is on
     */
    ACTIVE,

    /**
     * Error
     */
    INVALID,
}
