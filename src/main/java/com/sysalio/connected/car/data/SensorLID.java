/*
 * Wraps the bonnet open state in an immutable Boolean, which may be null and then prints as
 * isBonnetOpen=null.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorLID extends BaseCarDataValue {

    public final Boolean isBonnetOpen;

    public SensorLID(Boolean isBonnetOpen) {
        this.isBonnetOpen = isBonnetOpen;
    }

    @Override
    public String toString() {
        return "isBonnetOpen=" + this.isBonnetOpen + "\n";
    }

}
