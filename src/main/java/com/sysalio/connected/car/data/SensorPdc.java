/*
 * Wraps one nullable, immutable Boolean isEnabled flag, printed as isEnabled=value by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorPdc extends BaseCarDataValue {

    public final Boolean isEnabled;

    public SensorPdc(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "isEnabled=" + this.isEnabled + "\n";
    }

}
