/*
 * Wraps one int reading as car data, stored unchanged and printed as value= followed by a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The momentary consumption of the engine, raw.
 */
public class EngineConsumption extends BaseCarDataValue {

    public final int value;

    public EngineConsumption(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
