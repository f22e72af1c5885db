package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents the current longitudinal and lateral acceleration value.
 */
public class DrivingAcceleration extends BaseCarDataValue {

    /**
     * Lateral acceleration value in m/s^2.
     */
    public final double lateral;

    /**
     * Longitudinal acceleration value in m/s^2.
     */
    public final double longitudinal;

    /**
     * Creates an instance of {@link DrivingAcceleration} data value type.
     *
     * @param lateralAcceleration
     *            lateral acceleration value in m/s^2
     * @param longitudinalAcceleration
     *            longitudinal acceleration value in m/s^2
     */
    public DrivingAcceleration(double lateralAcceleration,
            double longitudinalAcceleration) {
        // Both values are in m/s^2, and their sign is kept as passed. Note the order: lateral
        // comes first, then longitudinal.
        lateral = lateralAcceleration;
        longitudinal = longitudinalAcceleration;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form, for example "0.0".
        String str = "lateral=" + lateral + "\n"
                + "longitudinal=" + longitudinal + "\n";
        return str;
    }
}
