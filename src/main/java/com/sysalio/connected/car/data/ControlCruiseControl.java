package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current cruise control status.
 */
public class ControlCruiseControl extends BaseCarDataValue {
    /**
     * Available statuses of the cruise control system.
     */
    public enum CruiseControlStatus {
        /**
         * Cruise control is active.
         */
        ACTIVE,
        /**
         * Cruise control is inactive.
         */
        INACTIVE,
        /**
         * Cruise control is off.
         */
        OFF,
        /**
         * Dynamic Cruise Control is active.
         */
        DCC_ACTIVE,
        /**
         * Hill Decent Control is active
         */
        HDC_ACTIVE,
        /**
         * Active cruise control is active.
         */
        ACC_ACTIVE,
        /**
         * Active cruise control stop and go is active.
         */
        ACC_SNG_ACTIVE,
        /**
         * Speed Limit Display is active.
         */
        SLD_ACTIVE,
        /**
         * Extended Distance Display is active.
         */
        EDP_ACTIVE,
        /**
         * ACC_SNG_ACC Mode is active.
         */
        ACC_SNG_ACC_MODE,
        /**
         * Object determined.
         */
        OBJECT_DETERMINED,
        /**
         * Driving hint.
         */
        DRIVING_HINT,
        /**
         * Throttle pedal pushed.
         */
        THROTTLE_PEDAL_PUSHED,
        /**
         * HDC Control active.
         */
        HDC_CONTROL_ACTIVE

    }

    /**
     * Status of the cruise control.
     */
    public final CruiseControlStatus status;

    /**
     * Desired speed in km/h. Valid range is (30;250).
     */
    public final int desiredSpeed;

    /**
     * Creates an instance.
     * @param status Status of the cruise control to assign to attribute
     * @param desiredSpeed Desired speed in km/h to assign to attribute
     */
    public ControlCruiseControl(CruiseControlStatus status,
            int desiredSpeed) {
        // Neither the documented 30 to 250 km/h speed range nor a non-null status is checked.
        // Values are stored exactly as passed.
        this.status = status;
        this.desiredSpeed = desiredSpeed;
    }

    @Override
    public String toString() {
        // The status prints as its enum constant name, or as "null" if none was given.
        String str = "status=" + status + "\n"
                + "desiredSpeed=" + desiredSpeed + "\n";
        return str;
    }
}
