/*
 * Wraps one int reading as car data, stored as given and printed as value= and a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The engine torque, raw.
 */
public class EngineTorque extends BaseCarDataValue {

    public final int value;

    public EngineTorque(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
