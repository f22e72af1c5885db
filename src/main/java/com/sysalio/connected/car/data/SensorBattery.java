/*
 * Wraps one int reading as car data, kept unchanged and printed as value= followed by a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The charge of the vehicle battery.
 */
public class SensorBattery extends BaseCarDataValue {

    public final int value;

    public SensorBattery(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
