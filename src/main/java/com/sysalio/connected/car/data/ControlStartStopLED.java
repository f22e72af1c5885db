package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents start/stop LED status.
 */
public class ControlStartStopLED extends BaseCarDataValue {
    /**
     * Flag indicating status of the LED.
     */
    public final Boolean isOn;

    /**
     * Creates an instance of {@link ControlStartStopLED} data value type.
     * @param enabled
     *            flag indicating status of the LED
     */
    public ControlStartStopLED(Boolean enabled) {
        // The parameter is named enabled but is stored as isOn; a null wrapper stays null.
        isOn = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null"; the trailing newline lets outputs be joined.
        return "isOn=" + isOn + "\n";
    }
}
