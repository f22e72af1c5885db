package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents remaining range for the electric vehicle in kilometers.
 */
public class DrivingRangeElectricVehicle extends BaseCarDataValue {

    /**
     * Range may be <code>0-65535</code> value is in kilometers. Divide by 10
     * for value to display
     * Value 65535 means invalid range.
     */
    public final int range;

    /**
     * Creates an instance of {@link DrivingRangeElectricVehicle} data value
     * type.
     * @param rangeMeters Range for electric vehicle in kilometers to assign to
     *            attribute
     */
    public DrivingRangeElectricVehicle(int rangeMeters) {
        // The value is in tenths of a kilometre despite the parameter name, so 1234 means 123.4
        // km. 65535 marks an invalid range.
        range = rangeMeters;
    }

    @Override
    public String toString() {
        // Prints the raw tenths value, including the 65535 sentinel.
        return "range=" + range + "\n";
    }
}
