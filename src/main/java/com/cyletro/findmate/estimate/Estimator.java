package com.cyletro.findmate.estimate;

import java.math.BigDecimal;

/**
 * Estimator over a series of integer values.<br>
 */
public interface Estimator {

    /**
     * Reset estimator.<br>
     *
     * @param beaconId identifier of beacon
     * @param windowSize size of the window to be used for estimation
     */
    void reset(String beaconId, int windowSize);

    /**
     * Add value for estimation
     *
     * @param val integer value
     */
    void add(int val);

    /**
     * Calculate estimated value
     *
     * @return calculated value as double
     */
    double estimate();

    /**
     * Rounds output from estimate() half up to an int.<br>
     */
    class Rounding {
        /**
         * Half-up rounding of the exact double value, e.g. 2.5 gives 3 and -2.5 gives -3; the
         * result is truncated to int range by intValue.
         */
        public static int roundToInt(double value) {
            // new BigDecimal(double) keeps the binary expansion, so 0.49999999 stays below half
            // and rounds to 0.
            return new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        }
    }

}
