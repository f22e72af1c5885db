/*
 * Holds one int speed reading as car data; no conversion is done, and toString prints it as value=
 * with a trailing newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The speed the speedometer shows, in km/h.
 */
public class DrivingDisplayedSpeed extends BaseCarDataValue {

    public final int value;

    public DrivingDisplayedSpeed(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
