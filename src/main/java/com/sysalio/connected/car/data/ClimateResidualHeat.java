package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents residual heat status.
 */
public class ClimateResidualHeat extends BaseCarDataValue {
    /**
     * Flag indicating status of the residual heat:
     * <ul>
     * <li><code>true</code> - The residual heat is on
     * <li><code>false</code> - The residual heat is off
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance.
     * @param enabled Flag to assign to attribute
     */
    public ClimateResidualHeat(Boolean enabled) {
        // Stored as given; a null wrapper stays null.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEnabled=" + isEnabled + "\n";
    }
}
