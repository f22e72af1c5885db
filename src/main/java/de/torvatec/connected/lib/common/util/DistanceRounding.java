package de.torvatec.connected.lib.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds distances for display.
 */
public final class DistanceRounding {

    private DistanceRounding() {
    }

    /** Rounds half up to the given number of decimals, e.g. 10.05 to 1 decimal gives 10.1. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
