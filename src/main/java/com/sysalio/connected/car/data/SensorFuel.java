/*
 * Holds fuel level, remaining range and a reserve flag, fixed at construction and printed line by
 * line by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorFuel extends BaseCarDataValue {

    public final int level;

    public final int remainingRange;

    /**
     * Boxed Boolean, so the reserve state can be null while level and range are always plain ints.
     */
    public final Boolean isOnReserve;

    public SensorFuel(int level, int remainingRange, Boolean isOnReserve) {
        this.level = level;
        this.remainingRange = remainingRange;
        this.isOnReserve = isOnReserve;
    }

    @Override
    public String toString() {
        return "level=" + this.level + "\n" + "remainingRange=" + this.remainingRange + "\n"
                + "isOnReserve=" + this.isOnReserve + "\n";
    }

}
