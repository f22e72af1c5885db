/*
 * Pairs a long distance with an int time for route progress, both immutable and printed on two
 * lines by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class NavigationRouteElapsedInfo extends BaseCarDataValue {

    /**
     * The calculated driven distance.
     */
    public final long distance;

    /**
     * The calculated remaining elapsed time.
     */
    public final int time;

    /**
     * An int passed for distance is widened to long automatically.
     */
    public NavigationRouteElapsedInfo(final long distance, final int time) {
        this.distance = distance;
        this.time = time;
    }

    @Override
    public String toString() {
        return "distance=" + this.distance + "\n" + "time=" + this.time + "\n";
    }

}
