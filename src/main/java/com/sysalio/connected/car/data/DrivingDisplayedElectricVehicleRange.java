package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents the electric vehicle range shown in the speed indicator cockpit.
 */
public class DrivingDisplayedElectricVehicleRange extends BaseCarDataValue {

    /**
     * Current range for electric vehicle in kilometers that is shown on cluster
     * <ul>
     * <li><code>0-65535</code> - value is in kilometers
     * <li><code>65534</code> - cluster display empty
     * <li><code>65535</code> - unparsed or invalid value
     * </ul>
     */
    public final int range;

    /**
     * Creates an instance of {@link DrivingDisplayedElectricVehicleRange} data
     * value type.
     * @param rangeValue Current range for electric vehicle in kilometers to
     *            assign to attribute
     */
    public DrivingDisplayedElectricVehicleRange(int rangeValue) {
        // The value is stored raw. 65534 means the display is empty and 65535 means invalid, so
        // both must be checked before treating it as kilometres.
        range = rangeValue;
    }

    @Override
    public String toString() {
        // Sentinels print as plain numbers, with no special text.
        return "range=" + range + "\n";
    }
}
