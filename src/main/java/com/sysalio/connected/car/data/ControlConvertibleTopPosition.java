package com.sysalio.connected.car.data;

/**
 * Defines possible positions for a convertible top.
 */
public enum ControlConvertibleTopPosition {
    /**
     * The convertible top is closed.
     */
    CLOSED,
    /**
     * The convertible top is closed and locked.
     */
    CLOSED_AND_LOCKED,
    /**
     * The convertible top is located between the open and closed positions.
     */
    INTERMEDIATE,
    /**
     * The convertible top is open.
     */
    OPEN,
    /**
     * The convertible top is open and locked.
     */
    OPEN_AND_LOCKED,
    /**
     * The convertible top is loading.
     */
    LOADING,
    /**
     * The convertible top is emergency locked.
     */
    EMERGENCY_LOCKED,
    /**
     * The convertible top is hard top attached.
     */
    HARDTOP_ATTACHED,
    /**
     * The invalid position value.
     */
    INVALID
}
