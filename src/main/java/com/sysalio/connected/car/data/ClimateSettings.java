package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents basic climate settings.
 */
public class ClimateSettings extends BaseCarDataValue {
    /**
     * Current target temperature. Floating point value is expressed in degree
     * Celsius. Falls within the range [17.0..27.5].
     */
    public final double desiredTemperature;

    /**
     * Flag indicating whether automatic air distribution mode is enabled:
     * <ul>
     * <li><code>true</code> - Automatic air distribution mode is on
     * <li><code>false</code> - Automatic air distribution mode is off
     * </ul>
     */
    public final Boolean isAirDistributionEnabled;

    /**
     * Flag indicating status of the automatic blower mode:
     * <ul>
     * <li><code>true</code> - Automatic blower mode is on
     * <li><code>false</code> - Automatic blower mode is off
     * </ul>
     */
    public final Boolean isAutomaticBlowerEnabled;

    /**
     * Representing basic climate settings settings
     * @param desiredTemperature Current temperature to assign to attribute
     * @param isAirDistributionEnabled Automatic air distribution flag to assign
     *            to attribute
     * @param isAutomaticBlowerEnabled Automatic blower mode flag to assign to
     *            attribute
     */
    public ClimateSettings(double desiredTemperature,
            Boolean isAirDistributionEnabled, Boolean isAutomaticBlowerEnabled) {
        // The documented range of 17.0 to 27.5 degrees Celsius is not enforced here, so an
        // out-of-range value is kept unchanged. Both flags may be null.
        this.desiredTemperature = desiredTemperature;
        this.isAirDistributionEnabled = isAirDistributionEnabled;
        this.isAutomaticBlowerEnabled = isAutomaticBlowerEnabled;
    }

    @Override
    public String toString() {
        // The double prints in Java's default form, so 22 appears as "22.0". Fields come one per
        // line.
        String str = "desiredTemperature=" + desiredTemperature + "\n"
                + "isAirDistributionEnabled=" + isAirDistributionEnabled + "\n"
                + "isAutomaticBlowerEnabled=" + isAutomaticBlowerEnabled + "\n";
        return str;
    }
}
