/*
 * Holds two identical int tables indexed by Unit.Temperature ordinal, with Fahrenheit mapped to 1
 * and Celsius to 2, so switches over the temperature unit can branch on an int; unlisted constants
 * stay 0.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import com.sysalio.connected.internal.car.Unit;

/**
 * Ordinal lookup tables for switches over temperature units.
 */
public final class TemperatureUnitSwitchMap {
    public static final int[] $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature = new int[Unit.Temperature.values().length];
    public static final int[] $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature$;

    static {
        $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature[Unit.Temperature.FAHRENHEIT.ordinal()] = 1;
        $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature[Unit.Temperature.CELSIUS.ordinal()] = 2;
        // The second table is created inside the static block, after the first is filled, and gets
        // the same entries.
        $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature$ = new int[Unit.Temperature.values().length];
        $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature$[Unit.Temperature.FAHRENHEIT.ordinal()] = 1;
        $SwitchMap$com$sysalio$connected$internal$car$Unit$Temperature$[Unit.Temperature.CELSIUS.ordinal()] = 2;
    }
}
