package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents air conditioner function status.
 */
public class ClimateAcFunctions extends BaseCarDataValue {
    /**
     * Intake air source.
     */
    public enum RecirculationStatus {
        /**
         * Blower only
         */
        BLOWER_ONLY,
        /**
         * Invalid.
         */
        INVALID,
        /**
         * Air conditioning system on fresh air mode
         */
        OFF,
        /**
         * Air conditioning system on recirculation mode
         */
        ON
    }

    /**
     * Flag indicating status of max. cooling:
     * <ul>
     * <li><code>true</code> - Maximum cooling is active
     * <li><code>false</code> - Maximum cooling is inactive
     * </ul>
     */
    public final Boolean isMaxCoolingEnabled;

    /**
     * The intake air source.
     */
    public final RecirculationStatus recirculation;

    /**
     * Flag indicating status of defroster:
     * <ul>
     * <li><code>true</code> - Defroster is on
     * <li><code>false</code> - Defroster is off
     * </ul>
     */
    public final Boolean isDefrostEnabled;

    /**
     * Creates an instance.
     * @param isMaxCoolingEnabled Flag to assign to attribute
     * @param recirculation Intake air source to assign to attribute
     * @param isDefrostEnabled Flag to assign to attribute
     */
    public ClimateAcFunctions(Boolean isMaxCoolingEnabled,
            RecirculationStatus recirculation, Boolean isDefrostEnabled) {
        // All three values are stored as given, and any of them may be null. No check ties maximum
        // cooling, defrost and the recirculation mode together.
        this.isMaxCoolingEnabled = isMaxCoolingEnabled;
        this.recirculation = recirculation;
        this.isDefrostEnabled = isDefrostEnabled;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, one "name=value" per line, which keeps the output
        // readable when values are joined.
        String str = "isMaxCoolingEnabled=" + isMaxCoolingEnabled + "\n"
                + "recirculation=" + recirculation + "\n"
                + "isDefrostEnabled=" + isDefrostEnabled + "\n";
        return str;
    }
}
