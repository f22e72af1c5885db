package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents air conditioner compressor status.
 */
public class ClimateAcCompressor extends BaseCarDataValue {
    /**
     * Flag indicating status of the air conditioner compressor:
     * <ul>
     * <li><code>true</code> - The air conditioning compressor is engaged
     * <li><code>false</code> - The air conditioning compressor is disengaged
     * </ul>
     */
    public final Boolean isEnabled;

    /**
     * Creates an instance.
     * @param enabled Flag to assign to attribute
     */
    public ClimateAcCompressor(Boolean enabled) {
        // The wrapper may be null and is stored as given, with no default substituted.
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        // A null flag prints as "null". Each entry ends with a newline so several values can be
        // concatenated line by line.
        return "isEnabled=" + isEnabled + "\n";
    }
}
