/*
 * Holds a latitude and a longitude as doubles; toString prints each as key=value on its own line.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The final destination of the route guidance.
 */
public class NavigationFinalDestination extends BaseCarDataValue {

    public final double latitude;

    public final double longitude;

    /**
     * Latitude comes first; the two doubles are not range-checked, so any value is kept.
     */
    public NavigationFinalDestination(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "\n"
                + "longitude=" + longitude + "\n";
    }
}
