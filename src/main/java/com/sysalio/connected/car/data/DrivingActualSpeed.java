/*
 * Wraps one int speed reading as car data, stored as given and printed as value= followed by a
 * newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The actual speed in km/h.
 */
public class DrivingActualSpeed extends BaseCarDataValue {

    public final int value;

    public DrivingActualSpeed(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
