package com.sysalio.connected.car.data;

/**
 * Represents current electrical driving distribution control status.
 */
public enum DrivingFDRControl {
    /**
     * Function is available, no intervention active.
     */
    FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE_NORMAL,
    /**
     * Function is available, no intervention active.
     */
    FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_LEFT,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_RIGHT,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_LEFT,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_RIGHT,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIV_SLIPWAVE_NORMAL,
    /**
     * Function is available, intervention active.
     */
    FUNCTIONAVAILABLE_ACTIVE_SLIPWAVE_EXTENDED,
    /**
     * Function is not available, error.
     */
    FUNCTIONNOTAVAILABLE_ERROR,
    /**
     * Function is not available, off.
     */
    FUNCTIONNOTAVAILABLE_OFF,
    /**
     * Invalid
     */
    INVALID
}
