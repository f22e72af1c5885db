/*
 * Wraps the socBattery int as an immutable value, printed by toString as socBattery=value and a
 * newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorSOCBatteryHybrid extends BaseCarDataValue {

    public final int socBattery;

    public SensorSOCBatteryHybrid(final int socBattery) {
        this.socBattery = socBattery;
    }

    @Override
    public String toString() {
        return "socBattery=" + this.socBattery + "\n";
    }

}
