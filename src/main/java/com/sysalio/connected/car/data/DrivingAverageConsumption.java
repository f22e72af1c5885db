package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current average consumption values from trip computers.
 */
public class DrivingAverageConsumption extends BaseCarDataValue {


    /**
     * Average consumption from trip computer 1 (given as divider over 10) if
     * trip computer is reset:
     * <ul>
     * <li> If reset has not occured, then "0" is returned.
     * <li> 65535 - error
     * <li> Otherwise, allowed range is between 0 and 6500.
     * </ul>
     */
    public final double averageConsumption1;

    /**
     * Average consumption from trip computer 2 (given as divider over 10) if
     * trip computer is reset:
     * <ul>
     * <li> If reset has not occured, then "0" is returned.
     * <li> 65535 - error
     * <li> Otherwise, allowed range is between 0 and 6500.
     * </ul>
     */
    public final double averageConsumption2;

    /**
     * Raw trip-computer values are stored unscaled: 65 means 6.5, and 65535 marks an error. A
     * value of 0 means no reset has occurred.
     */
    public DrivingAverageConsumption(double average1,
            double average2) {
        averageConsumption1 = average1;
        averageConsumption2 = average2;
    }

    @Override
    public String toString() {
        // Values print unscaled, so a caller divides by 10 itself.
        String str =
                "averageConsumption1=" + averageConsumption1 + "\n"
                        + "averageConsumption2=" + averageConsumption2 + "\n";
        return str;
    }
}
