/*
 * Holds one double reading as car data, stored as given; toString prints value= with a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The temperature inside the vehicle in degrees Celsius.
 */
public class SensorInsideTemperature extends BaseCarDataValue {

    public final double value;

    public SensorInsideTemperature(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
