/*
 * Holds the eight unit settings of the vehicle as one immutable, serializable value: six units
 * from Unit and two enums of its own, for date order and clock format. The constructor takes the
 * units in field order. DEFAULT fills them with metric units and the DEFAULT constants of both
 * enums. toString prints one name=value line per field.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;
import com.sysalio.connected.internal.car.Unit;

import java.io.Serializable;

/**
 * The units the vehicle is set to. A unit the vehicle sends but that is unknown is null.
 */
public class VehicleUnits extends BaseCarDataValue implements Serializable {

    /**
     * Fixed at 1, so serialized instances are matched by this number and not by a computed one;
     * changing the type of a field still breaks reading older data.
     */
    private static final long serialVersionUID = 1L;

    /** The order of day, month and year the vehicle writes dates in. */
    public enum DateUnit {
        /**
         * DEFAULT is a constant of its own, apart from the FORMAT constants, so it names no
         * particular order of day, month and year.
         */
        DEFAULT,
        FORMAT_DOTTED_DD_MM_YYYY_ECE,
        FORMAT_SLASHED_MM_DD_YYYY_US,
        FORMAT_SLASHED_DD_MM_YYYY,
        FORMAT_DASHED_DD_MM_YYYY,
        FORMAT_DOTTED_YYYY_MM_DD_ARABIC,
        FORMAT_SLASHED_YYYY_MM_DD_ASIA,
        FORMAT_DASHED_YYYY_MM_DD,
        INVALID
    }

    /** The clock format of the vehicle. */
    public enum TimeUnit {
        /**
         * As with DateUnit, DEFAULT stands apart from the two concrete clock formats.
         */
        DEFAULT,
        FORMAT_12h,
        FORMAT_24h,
        INVALID
    }

    /** The units used before the vehicle reported its own: metric. */
    public static final VehicleUnits DEFAULT = new VehicleUnits(Unit.AirPressure.BAR,
            Unit.Consumption.L_PER_100KM, Unit.Distance.KILOMETERS, Unit.Fuel.LITERS,
            Unit.Temperature.CELSIUS, DateUnit.DEFAULT, TimeUnit.DEFAULT,
            Unit.ElectricConsumption.KWH_100KM);

    public final Unit.AirPressure airPressure;

    public final Unit.Consumption consumption;

    public final Unit.Distance distance;

    public final Unit.Fuel fuel;

    public final Unit.Temperature temperature;

    public final DateUnit dateUnit;

    public final TimeUnit timeUnit;

    public final Unit.ElectricConsumption electricConsumption;

    /**
     * Stores each argument as given, with no null check, so a unit passed as null stays null and
     * prints as null.
     */
    public VehicleUnits(Unit.AirPressure airPressure, Unit.Consumption consumption,
            Unit.Distance distance, Unit.Fuel fuel, Unit.Temperature temperature, DateUnit dateUnit,
            TimeUnit timeUnit, Unit.ElectricConsumption electricConsumption) {
        this.airPressure = airPressure;
        this.consumption = consumption;
        this.distance = distance;
        this.fuel = fuel;
        this.temperature = temperature;
        this.dateUnit = dateUnit;
        this.timeUnit = timeUnit;
        this.electricConsumption = electricConsumption;
    }

    @Override
    public String toString() {
        // Every line ends in a newline, the last one too, as in the other car data values here.
        return "airPressure=" + airPressure + "\n"
                + "consumption=" + consumption + "\n"
                + "distance=" + distance + "\n"
                + "fuel=" + fuel + "\n"
                + "temperature=" + temperature + "\n"
                + "dateUnit=" + dateUnit + "\n"
                + "timeUnit=" + timeUnit + "\n"
                + "electricConsumption=" + electricConsumption + "\n";
    }
}
