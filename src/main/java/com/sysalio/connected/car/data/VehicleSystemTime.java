/*
 * Wraps a system time int in a private final field, so code outside this class sees it only
 * through the toString output systemTime=value.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class VehicleSystemTime extends BaseCarDataValue {

    /**
     * The Vehicle system time.
     */
    private final int systemTime;

    public VehicleSystemTime(final int systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        return "systemTime=" + this.systemTime + "\n";
    }

}
