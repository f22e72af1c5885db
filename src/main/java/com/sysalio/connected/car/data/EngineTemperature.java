/*
 * Pairs engine and oil temperature ints in an immutable value, fixed by the constructor and
 * printed as two newline-ended lines by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class EngineTemperature extends BaseCarDataValue {

    /**
     * Engine temperature.
     */
    public final int engine;

    /**
     * Engine oil temperature.
     */
    public final int oil;

    public EngineTemperature(final int engine, final int oil) {
        this.engine = engine;
        this.oil = oil;
    }

    @Override
    public String toString() {
        return "engine=" + this.engine + "\n" + "oil=" + this.oil + "\n";
    }

}
