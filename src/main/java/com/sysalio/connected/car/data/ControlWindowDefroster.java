package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current defroster status for the window.
 */
public class ControlWindowDefroster extends BaseCarDataValue {
    /**
     * Flag indicating status of the defroster:
     * <ul>
     * <li><code>true</code> - Defroster is active
     * <li><code>false</code> - Defroster is inactive
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance.
     * @param enabled Window defroster flag to assign to attribute
     */
    public ControlWindowDefroster(Boolean enabled) {
        // Stored as given; a null wrapper stays null.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEnabled=" + isEnabled + "\n";
    }
}
