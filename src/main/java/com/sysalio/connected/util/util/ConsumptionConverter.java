/*
 * Converts fuel consumption given in l/100km into the unit chosen with setConsumptionUnit. The
 * unit starts as l/100km, and in that unit values come back unchanged.
 */
package com.sysalio.connected.util.util;

import com.sysalio.connected.internal.car.Unit;

/**
 * Helper class to convert consumption values to different units.
 * 
 */
public class ConsumptionConverter {

    /**
     * Conversion factor for converting l/100km to mpg(US).
     */
    private static final double MPG_US_TO_L = 235.214583;

    /**
     * Conversion factor for converting l/100km to mpg(UK).
     */
    private static final double MPG_UK_TO_L = 282.481053;

    private Unit.Consumption mConsumptionUnit = Unit.Consumption.L_PER_100KM;

    /**
     * Set the desired consumption unit. 
     *
     * @param unit The consumption unit. 
     */
    public void setConsumptionUnit(Unit.Consumption unit) {
        // A null unit is ignored, so the previous choice stays in effect.
        if (unit != null) {
            mConsumptionUnit = unit;
        }
    }

    /**
     * Converts a raw consumption value from liters/100 kilometers (l/100km) to
     * a different unit.
     * 
     * @param consumption
     *            The consumption in l/100km.
     * @return The converted consumption value depending on the configured unit.
     */
    public double consumptionFromL100km(double consumption) {
        // Zero is returned as is in every unit, because the inverse conversions below would divide
        // by it.
        if (consumption == 0) {
            return consumption;
        }
        switch (mConsumptionUnit) {
            case MPG_US:
                // The mpg and km/l units are inverses of l/100km. For example, 5 l/100km gives
                // 235.214583 / 5 ≈ 47.04 mpg(US), and for KM_PER_L it gives 100 / 5 = 20 km/l.
                return MPG_US_TO_L / consumption;
            case MPG_UK:
                return MPG_UK_TO_L / consumption;
            case KM_PER_L:
                return 100 / consumption;
            // L_PER_100KM is the default.
            default:
                return consumption;
        }
    }
}
