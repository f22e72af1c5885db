/*
 * Wraps a single battery temperature int in an immutable value whose toString prints
 * batteryTemperature=value followed by a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class SensorBatteryTemperature extends BaseCarDataValue {
    public final int batteryTemperature;

    public SensorBatteryTemperature(int batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    @Override
    public String toString() {
        return "batteryTemperature=" + this.batteryTemperature + "\n";
    }

}
