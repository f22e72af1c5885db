package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current average speed values from trip computers.
 */
public class DrivingAverageSpeed extends BaseCarDataValue {
    /**
     * Average speed for trip computer 1 (given as divider over 10):
     * <ul>
     * <li> 0 - Value: only displayed when one trip computer is reset and for
     * event-driven data transfer
     * <li> 65535 - error
     * <li> Otherwise, allowed range is between 0 and 6553 (km/h).
     * </ul>
     */
    public final double averageSpeed1;

    /**
     * Average speed for trip computer 2 (given as divider over 10):
     * <ul>
     * <li> 0 - Value: only displayed when one trip computer is reset and for
     * event-driven data transfer
     * <li> 65535 - error
     * <li> Otherwise, allowed range is between 0 and 6553 (km/h).
     * </ul>
     */
    public final double averageSpeed2;

    /**
     * Creates an instance.
     *
     * @param average1
     *            average speed for trip computer 1 to assign to attribute
     * @param average2
     *            average speed for trip computer 2 to assign to attribute
     */
    public DrivingAverageSpeed(double average1, double average2) {
        // Values are stored unscaled in tenths: 1234 means 123.4 km/h, and 65535 marks an error.
        // No scaling or range check is done.
        averageSpeed1 = average1;
        averageSpeed2 = average2;
    }

    @Override
    public String toString() {
        // Values print raw, before the divide-by-10 is applied.
        String str =
                "averageSpeed1=" + averageSpeed1 + "\n"
                        + "averageSpeed2=" + averageSpeed2 + "\n";
        return str;
    }
}
