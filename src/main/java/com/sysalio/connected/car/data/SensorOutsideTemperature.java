/*
 * Wraps one double reading as car data, with no conversion, printed as value= followed by a
 * newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The temperature outside the vehicle in degrees Celsius.
 */
public class SensorOutsideTemperature extends BaseCarDataValue {

    public final double value;

    public SensorOutsideTemperature(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
