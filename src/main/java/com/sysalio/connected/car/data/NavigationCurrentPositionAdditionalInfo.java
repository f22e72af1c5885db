/*
 * Bundles altitude, heading and signal quality as immutable ints set by the constructor and
 * printed one per line by toString; no range checks are applied.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class NavigationCurrentPositionAdditionalInfo extends BaseCarDataValue {

    /**
     * The geographic altitude.
     */
    public final int altitude;

    /**
     * The heading.
     */
    public final int heading;

    /**
     * The signal quality.
     */
    public final int signalQuality;

    /**
     * The three ints must be passed in declaration order, since a swapped call still compiles.
     */
    public NavigationCurrentPositionAdditionalInfo(final int altitude, final int heading,
            final int signalQuality) {
        this.altitude = altitude;
        this.heading = heading;
        this.signalQuality = signalQuality;
    }

    @Override
    public String toString() {
        return "altitude=" + this.altitude + "\n" + "heading=" + this.heading + "\n"
                + "signalQuality=" + this.signalQuality + "\n";
    }

}
