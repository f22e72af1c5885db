package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current air conditioner temperatures.
 */
public class ClimateAcSystemTemperatures extends BaseCarDataValue {
    /**
     * Temperature of the evaporator which is needed for dehumidifying the air
     * (in &deg;C).
     */
    public final int evaporator;

    /**
     * Temperature of the heat exchanger which is needed for blowing 'warm' air
     * into the cabin (in &deg;C).
     */
    public final int heatExchanger;

    /**
     * Creates an instance.
     * @param evaporator Temperature of the evaporator to assign to attribute
     * @param heatExchanger Temperature of the heat exchanger to assign to
     *            attribute
     */
    public ClimateAcSystemTemperatures(int evaporator, int heatExchanger) {
        // Both temperatures are whole degrees Celsius stored unchanged. Negative readings are
        // valid ints and are kept as they are.
        this.evaporator = evaporator;
        this.heatExchanger = heatExchanger;
    }

    @Override
    public String toString() {
        // One "name=value" line per temperature, in declaration order.
        String str = "evaporator=" + evaporator + "\n"
                + "heatExchanger=" + heatExchanger + "\n";
        return str;
    }
}
