package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current parking brake status.
 */
public class DrivingParkingBrake extends BaseCarDataValue {
    /**
     * Flag indicating status of the parking brake:
     * <ul>
     * <li><code>true</code> - Parking brake is put on
     * <li><code>false</code> - Parking brake is off
     * </ul>
     */
    public final Boolean isPutOn;

    /**
     * Creates an instance of {@link DrivingParkingBrake} data value type.
     * @param isPutOn Flag indicating status of the parking brake to assign to
     *            attribute
     */
    public DrivingParkingBrake(Boolean isPutOn) {
        // Stored as given; a null wrapper stays null.
        this.isPutOn = isPutOn;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isPutOn=" + isPutOn + "\n";
    }
}
