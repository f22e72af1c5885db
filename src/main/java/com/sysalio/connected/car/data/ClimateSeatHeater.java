package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents seat heater status.
 */
public class ClimateSeatHeater extends BaseCarDataValue {
    /**
     * Flag indicating status of the seat heaters:
     * <ul>
     * <li><code>true</code> - Seat heaters are engaged
     * <li><code>false</code> - Seat heaters are disengaged
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance.
     * @param enabled Flag to assign to attribute
     */
    public ClimateSeatHeater(Boolean enabled) {
        // Stored as given; a null wrapper stays null.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEnabled=" + isEnabled + "\n";
    }
}
