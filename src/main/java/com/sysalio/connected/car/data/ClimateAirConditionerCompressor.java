package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents air conditioner compressor status.
 */
public class ClimateAirConditionerCompressor extends BaseCarDataValue {
    /**
     * Dual mode (Mothut Defrost) status.
     */
    public enum DualMode {
        /**
         * Air conditioning dual mode is off.
         */
        OFF,
        /**
         * Air conditioning dual mode is on.
         */
        ON,
        /**
         * The dual mode is invalid.
         */
        INVALID
    }

    /**
     * Current power of air conditioning compressor (Watts) needed to judge it's
     * influence on electrical energy consumption.
     */
    private final int actualPower;

    /**
     * Torque from air conditioning compressor (N*m) which leads to mechanical
     * energy consumption.
     */
    private final int actualTorque;

    /**
     * Dual mode (Mothut Defrost) status.
     */
    private final DualMode mode;

    /**
     * Creates an instance.
     * @param actualPower Current power of air conditioning compressor to assign
     *            to attribute
     * @param actualTorque Torque from air conditioning compressor to assign to
     *            attribute
     * @param mode Dual mode (Mothut Defrost) status to assign to attribute
     */
    public ClimateAirConditionerCompressor(int actualPower,
            int actualTorque, DualMode mode) {
        // Power is in watts and torque in newton metres, both kept as raw ints. The mode may be
        // null, and the constructor checks no range.
        this.actualPower = actualPower;
        this.actualTorque = actualTorque;
        this.mode = mode;
    }

    /**
     * @return Current power of air conditioning compressor (Watts)
     */
    public int getActualPower() {
        return actualPower;
    }

    /**
     * @return Torque from air conditioning compressor (N*m)
     */
    public int getActualTorque() {
        return actualTorque;
    }

    /**
     * @return Dual mode (Mothut Defrost) status
     */
    public DualMode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        // These fields are private and are read through their getters; this string lists the
        // values for display.
        String str = "actualPower=" + actualPower + "\n"
                + "actualTorque=" + actualTorque + "\n"
                + "mode=" + mode + "\n";
        return str;
    }
}
