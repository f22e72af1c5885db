package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents start/stop engine functionality status.
 */
public class ControlStartStop extends BaseCarDataValue {
    /**
     * Flag indicating status of the combustion engine:
     * <ul>
     * <li><code>true</code> - Combustion engine is running
     * <li><code>false</code> - Combustion engine is not running
     * </ul>
     */
    public final Boolean isEngineRunning;

    /**
     * Flag indicating status of the start/stop engine functionality:
     * <ul>
     * <li><code>true</code> - Start/stop engine functionality is active
     * <li><code>false</code> - Start/stop engine functionality is inactive
     * </ul>
     */
    public final Boolean isMsaActive;

    /**
     * Creates an instance of {@link ControlStartStop} data value type.
     *
     * @param enginesRunning
     *            flag indicating status of the combustion engine
     * @param msaActive
     *            flag indicating status of the start/stop engine functionality
     */
    public ControlStartStop(Boolean enginesRunning, Boolean msaActive) {
        // The engine flag and the start/stop flag are stored independently. Nothing is derived
        // from one to the other, and either may be null.
        isEngineRunning = enginesRunning;
        isMsaActive = msaActive;
    }

    @Override
    public String toString() {
        // One line per flag; a null flag prints as "null".
        String str = "isEngineRunning=" + isEngineRunning + "\n"
                + "isMsaActive=" + isMsaActive + "\n";
        return str;
    }
}
