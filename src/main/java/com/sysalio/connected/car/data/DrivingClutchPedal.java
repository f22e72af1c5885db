package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current clutch pedal status.
 */
public class DrivingClutchPedal extends BaseCarDataValue {
    /**
     * Flag indicating status of the clutch pedal:
     * <ul>
     * <li><code>true</code> - Clutch pedal is engaged
     * <li><code>false</code> - Clutch pedal is disengaged
     * </ul>
     */
    public final Boolean isEngaged;

    /**
     * Creates an instance of {@link DrivingClutchPedal} data value type.
     * @param engaged Flag indicating status of the clutch pedal to assign to
     *            attribute
     */
    public DrivingClutchPedal(Boolean engaged) {
        // Stored as given; a null wrapper stays null.
        isEngaged = engaged;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEngaged=" + isEngaged + "\n";
    }
}
