/*
 * Holds a single int reading as car data; no unit is applied here, and toString prints value= with
 * a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The frequency the radio is tuned to.
 */
public class EntertainmentRadioFrequency extends BaseCarDataValue {

    public final int value;

    public EntertainmentRadioFrequency(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
