package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents current DSC (Dynamic Stability Control) status.
 */
public class DrivingDsc extends BaseCarDataValue {
    /**
     * Flag indicating status of the DSC (Dynamic Stability Control):
     * <ul>
     * <li><code>true</code> - DSC is enabled
     * <li><code>false</code> - DSC is disabled
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance of {@link DrivingDsc} data value type.
     * @param enabled Flag indicating status of the DSC (Dynamic Stability
     *            Control) to assign to attribute
     */
    public DrivingDsc(Boolean enabled) {
        // Stored as given; a null wrapper stays null.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isEnabled=" + isEnabled + "\n";
    }
}
