package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * This holds the vehicle position in degrees. The constructor does not enforce the ranges, so
 * callers should check isValid.
 */
public class NavigationCurrentPosition extends BaseCarDataValue {

    /**
     * The Latitude. Supported value range is from -90 to 90.
     */
    public final double latitude;

    /**
     * The Longitude. Supported value range is from -180 to +180.
     */
    public final double longitude;

    public NavigationCurrentPosition(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Checks whether the current position values are valid.
     * 
     * @return true if latitude & longitude values are within the allowed range.
     */
    public boolean isValid() {
        // The bounds are inclusive. For example, 90.0 passes, 90.0001 fails, and NaN passes both
        // checks and is reported as valid.
        if (this.latitude > 90. || this.latitude < -90.) {
            return false;
        }
        if (this.longitude > 180. || this.longitude < -180.) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "latitude=" + this.latitude + "\n" + "longitude=" + this.longitude + "\n";
    }

}
