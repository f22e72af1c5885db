/*
 * Wraps the trunk open flag as an immutable, possibly null Boolean printed as isOpen=value.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorTrunk extends BaseCarDataValue {

    public final Boolean isOpen;

    public SensorTrunk(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "isOpen=" + this.isOpen + "\n";
    }

}
