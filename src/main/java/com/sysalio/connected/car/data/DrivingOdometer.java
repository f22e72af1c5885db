/*
 * Wraps a single int reading as car data, stored unchanged and printed as value= followed by a
 * newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The odometer reading in kilometers.
 */
public class DrivingOdometer extends BaseCarDataValue {

    public final int value;

    public DrivingOdometer(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
