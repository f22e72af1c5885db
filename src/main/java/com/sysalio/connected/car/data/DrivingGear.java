package com.sysalio.connected.car.data;

/**
 * Represents current gear.
 */
public enum DrivingGear {
    /**
     * Launch.
     */
    INIT,
    /**
     * Neutral.
     */
    N,
    /**
     * Reverse gear.
     */
    R,
    /**
     * Park.
     */
    P,
    /**
     * First gear.
     */
    _1,
    /**
     * Second gear.
     */
    _2,
    /**
     * Third gear.
     */
    _3,
    /**
     * Fourth gear.
     */
    _4,
    /**
     * Fifth gear.
     */
    _5,
    /**
     * Sixth gear.
     */
    _6,
    /**
     * Seventh gear.
     */
    _7,
    /**
     * Eighth gear.
     */
    _8,
    /**
     * Ninth gear.
     */
    _9,
    /**
     * Invalid
     */
    INVALID
}
