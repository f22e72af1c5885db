package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents ECO range in won.
 */
public class DrivingECORangeWon extends BaseCarDataValue {
    /**
     * Range in km for ECO trip computer (given as divider over 10).
     */
    public final double range;

    /**
     * Creates an instance of {@link DrivingECORangeWon} data value type.
     *
     * @param rangeInWon
     *            range indicator of efficiency
     */
    public DrivingECORangeWon(double rangeInWon) {
        // Kept in tenths of a kilometre unscaled, so 1234.0 means 123.4 km.
        range = rangeInWon;
    }

    @Override
    public String toString() {
        // Prints the raw value in tenths.
        return "range=" + range + "\n";
    }
}
