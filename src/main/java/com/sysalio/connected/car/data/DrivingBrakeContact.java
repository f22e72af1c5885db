package com.sysalio.connected.car.data;

/**
 * Represents the current brake contact status.
 */
public enum DrivingBrakeContact {
    /**
     * Brake pedal is not contacted.
     */
    NO_CONTACT,
    /**
     * Brake pedal is contacted.
     */
    BRAKE_PEDAL,
    /**
     * Brake pedal is contacted.
     */
    CONTACT,
    /**
     * Contact detected by the driver-side sensor.
     */
    CONTACT_DRIVER,
    /**
     * Contact detected by the DSC sensor.
     */
    CONTACT_DSC,
    /**
     * Contact through brake system at wake up or fault.
     */
    CONTACT_BRAKE_SYSTEM,
    /**
     * Invalid
     */
    INVALID;
}
