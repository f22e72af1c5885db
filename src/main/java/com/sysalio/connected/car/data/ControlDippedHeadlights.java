package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current status of the dipped headlights.
 */
public class ControlDippedHeadlights extends BaseCarDataValue {
    /**
     * Flag indicating status of the headlights:
     * <ul>
     * <li><code>true</code> - Low beam is on
     * <li><code>false</code> - Low beam is off
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance.
     * @param enabled Flag to assign to attribute
     */
    public ControlDippedHeadlights(Boolean enabled) {
        // Stored as given; a null wrapper stays null.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEnabled=" + isEnabled + "\n";
    }
}
