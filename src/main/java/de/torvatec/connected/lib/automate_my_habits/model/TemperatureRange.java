/*
 * Fixes the picker's lower bound and starting value once, from the unit, at construction.
 */
package de.torvatec.connected.lib.automate_my_habits.model;

import com.sysalio.connected.internal.car.Unit;

/**
 * Whole-degree bounds of the temperature threshold picker in the given display unit.
 */
public final class TemperatureRange {
    private final double minValue;
    private final double defaultValue;

    public TemperatureRange(Unit.Temperature unit) {
        // Any other unit, including null, gets 16 and 28.
        if (unit == Unit.Temperature.FAHRENHEIT) {
            minValue = 61.0;
            defaultValue = 82.0;
        } else {
            minValue = 16.0;
            defaultValue = 28.0;
        }
    }

    public double getMinValue() {
        return minValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
