/*
 * Records the open state of four doors as Boolean objects, fixed at construction and printed one
 * per line by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorDoors extends BaseCarDataValue {

    /**
     * Boolean wrappers rather than booleans let a door state be null, which toString prints as
     * null.
     */
    public final Boolean isDriversDoorOpen;

    public final Boolean isPassengerDoorOpen;

    public final Boolean isDriversDoorRearOpen;

    public final Boolean isPassengerDoorRearOpen;

    /**
     * Arguments map in order to the front driver, front passenger, rear driver and rear passenger
     * fields.
     */
    public SensorDoors(Boolean isDriverDoorOpen, Boolean isPassengerDoorOpen,
            Boolean isDriverDoorRearOpen, Boolean isPassengerDoorRearOpen) {
        this.isDriversDoorOpen = isDriverDoorOpen;
        this.isPassengerDoorOpen = isPassengerDoorOpen;
        this.isDriversDoorRearOpen = isDriverDoorRearOpen;
        this.isPassengerDoorRearOpen = isPassengerDoorRearOpen;
    }

    @Override
    public String toString() {
        return "isDriversDoorOpen=" + this.isDriversDoorOpen + "\n"
                + "isPassengerDoorOpen=" + this.isPassengerDoorOpen + "\n"
                + "isDriversDoorRearOpen=" + this.isDriversDoorRearOpen + "\n"
                + "isPassengerDoorRearOpen=" + this.isPassengerDoorRearOpen + "\n";
    }

}
