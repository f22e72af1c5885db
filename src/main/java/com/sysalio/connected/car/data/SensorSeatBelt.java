package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Each flag is a boxed Boolean, so null can stand for an unknown belt state. Unboxing a null flag
 * throws.
 */
public class SensorSeatBelt extends BaseCarDataValue {

    /**
     * Whether the seat belt is fastened on Driver
     */
    public final Boolean isFastenedDriver;

    /**
     * Whether the seat belt is fastened on Passenger
     */
    public final Boolean isFastenedPassenger;

    /**
     * Whether the seat belt is fastened on Rear Driver
     */
    public final Boolean isFastenedDriverRear;

    /**
     * Whether the seat belt is fastened on Rear Passenger
     */
    public final Boolean isFastenedPassengerRear;

    /**
     * Whether the seat belt is fastened on Rear Center
     */
    public final Boolean isFastenedCenterRear;

    /**
     * The arguments go in the order driver, passenger, driver rear, passenger rear, center rear.
     * They are all Boolean, so a swap would compile without error.
     */
    public SensorSeatBelt(Boolean isFastenedDriver, Boolean isFastenedPassenger,
            Boolean isFastenedDriverRear, Boolean isFastenedPassengerRear,
            Boolean isFastenedCenterRear) {
        this.isFastenedDriver = isFastenedDriver;
        this.isFastenedPassenger = isFastenedPassenger;
        this.isFastenedDriverRear = isFastenedDriverRear;
        this.isFastenedPassengerRear = isFastenedPassengerRear;
        this.isFastenedCenterRear = isFastenedCenterRear;
    }

    @Override
    public String toString() {
        return "isFastenedDriver=" + this.isFastenedDriver + "\n" + "isFastenedPassenger="
                + this.isFastenedPassenger + "\n" + "isFastenedDriverRear="
                + this.isFastenedDriverRear + "\n" + "isFastenedPassengerRear="
                + this.isFastenedPassengerRear + "\n" + "isFastenedCenterRear="
                + this.isFastenedCenterRear + "\n";
    }

}
