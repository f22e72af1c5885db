package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * This holds the remaining-route data. routeHandle is private and only appears in toString.
 */
public class NavigationDestinationCountDown extends BaseCarDataValue {

    /**
     * The navi route distance.
     */
    public final double distance;

    /**
     * The airdistance of the calculated route.
     */
    public final double airDistance;

    /**
     * The direction on the next guidance point (can be unknown).
     */
    public final int drivingDirection;

    /**
     * The remaining estimated driving time.
     */
    public final int remainingTime;

    /**
     * The navi route handle.
     */
    private final int routeHandle;

    /**
     * distance and airDistance are doubles, while direction, time and handle are ints. The
     * argument order must match this.
     */
    public NavigationDestinationCountDown(final double distance, final double airDistance,
            final int drivingDirection, final int remainingTime, final int routeHandle) {
        this.distance = distance;
        this.airDistance = airDistance;
        this.drivingDirection = drivingDirection;
        this.remainingTime = remainingTime;
        this.routeHandle = routeHandle;
    }

    @Override
    public String toString() {
        return "distance=" + this.distance + "\n" + "airDistance=" + this.airDistance + "\n"
                + "drivingDirection=" + this.drivingDirection + "\n" + "remainingTime="
                + this.remainingTime + "\n" + "routeHandle=" + this.routeHandle + "\n";
    }

}
