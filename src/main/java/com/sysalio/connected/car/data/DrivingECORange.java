package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents the range provided by ECO mode in kilometers.
 */
public class DrivingECORange extends BaseCarDataValue {

    /**
     * ECO range in km (divider is given over 10).
     */
    public final int ecoRange;

    /**
     * Creates an instance of {@link DrivingECORange} data value type.
     *
     * @param range
     *            range indicator of efficiency
     */
    public DrivingECORange(int range) {
        // The value is kept in tenths of a kilometre, so 1234 means 123.4 km. The constructor does
        // no scaling.
        ecoRange = range;
    }

    @Override
    public String toString() {
        // Prints the raw value in tenths.
        return "ecoRange=" + ecoRange + "\n";
    }
}
