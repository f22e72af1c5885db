package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * Represents data which needs to be sent to HMI for Electrical Power
 * distribution display.
 */
public class DrivingElectricalPowerDistribution extends BaseCarDataValue {

    /**
     * Approximate range boost that will be gained if AirConditioner is turned
     * OFF(in kilometres).
     * <ul>
     * <li>Operating range: <code>0 to 1023</code>. <code>1023</code> indicates
     * error.
     * </ul>
     */
    public final int rangeBoostAirConditioner;

    /**
     * <ul>
     * <li> <code>0</code> - this value indicates no display field
     * <li> <code>1</code> - approximate range boost that will be gained if
     * SeatHeater is turned OFF (in Km )
     * <li> <code>1023</code> - indicates error/invalid state.
     * </ul>
     */
    public final int rangeBoostSeatHeater;

    /**
     * <ul>
     * <li> <code>0</code> - this value indicates no display field
     * <li> <code>1</code> - display bubble completely filled
     * <li> <code>l=(float )(n/2047 *140.0);</code> length of bubble line must
     * be presentated in float value.
     * </ul>
     */
    public final int power;

    /**
     * <ul>
     * <li> <code>0</code> - this value indicates no display field
     * <li> <code>1</code> - air conditioner power has maximum value
     * <li> <code>l=(float )(n/2047 *55.0);</code> length of bubble line must
     * be presentated in float value.
     * </ul>
     */
    public final int powerAirConditioner;


    public DrivingElectricalPowerDistribution(
            int rangeBoostAirConditioner, int rangeBoostSeatHeater, int power,
            int powerAirConditioner) {
        // All four values are raw counts, and 1023 marks an error for the two range boosts. For a
        // bubble length computed in floating point, power 2047 gives 140.0 and powerAirConditioner
        // 2047 gives 55.0.
        this.rangeBoostAirConditioner = rangeBoostAirConditioner;
        this.rangeBoostSeatHeater = rangeBoostSeatHeater;
        this.power = power;
        this.powerAirConditioner = powerAirConditioner;
    }

    @Override
    public String toString() {
        // Values print raw, before any bubble-length conversion.
        final String str =
                "rangeBoostAirConditioner=" + rangeBoostAirConditioner + "\n"
                        + "rangeBoostSeatHeater=" + rangeBoostSeatHeater + "\n"
                        + "power=" + power + "\n"
                        + "powerAirConditioner=" + powerAirConditioner + "\n";
        return str;
    }
}
