/*
 * Holds one int reading as car data, with no scaling, printed as value= followed by a newline.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The engine speed in revolutions per minute, raw.
 */
public class EngineRpmSpeed extends BaseCarDataValue {

    public final int value;

    public EngineRpmSpeed(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "value=" + value + "\n";
    }
}
