package com.sysalio.connected.car.data;

/**
 * Represents the current windshield wiper status.
 */
public enum ControlWindshieldWiper {
    /**
     * Auto mode is not running and the wiper is in resting position.
     */
    OFF,
    /**
     * Automatic intermittent mode is enabled.
     */
    INTERVAL,
    /**
     * Windshield wiper level 1 (normal) is enabled in active mode.
     */
    LEVEL_1,
    /**
     * Windshield wiper level 2 (short interruptions) is enabled in active mode.
     */
    LEVEL_2,
    /**
     * Manual mode is enabled.
     */
    MANUAL,
    /**
     * The rear windshield wiper is in wiping mode.
     */
    REAR_WIPER_ACTIVE,
    /**
     * Front washer is active.
     */
    FRONT_WASHER_ACTIVE,
    /**
     * The rear windshield washer is in wash mode.
     */
    REAR_WASHER_ACTIVE,
    /**
     * The invalid signal status.
     */
    INVALID
}
