/*
 * An immutable snapshot of the vehicle clock, holding six int fields and a weekday enum. toString
 * prints every field as key=value on its own line.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * The date and time of the vehicle clock.
 */
public class VehicleTime extends BaseCarDataValue {

    /**
     * INVALID follows SUNDAY, so ordinals 0 to 6 are the days and 7 is INVALID.
     */
    public enum Weekday {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY, INVALID
    }

    public final int hour;

    public final int minute;

    public final int second;

    public final int month;

    public final int year;

    public final int date;

    public final Weekday weekday;

    /**
     * The argument order is hour, minute, second, month, year, date, not calendar order; mixing up
     * the ints still compiles, and nothing checks their ranges.
     */
    public VehicleTime(int hour, int minute, int second, int month, int year, int date,
            Weekday weekday) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.month = month;
        this.year = year;
        this.date = date;
        this.weekday = weekday;
    }

    @Override
    public String toString() {
        // Fields print in constructor order; a null weekday prints as null.
        return "hour=" + hour + "\n"
                + "minute=" + minute + "\n"
                + "second=" + second + "\n"
                + "month=" + month + "\n"
                + "year=" + year + "\n"
                + "date=" + date + "\n"
                + "weekday=" + weekday + "\n";
    }
}
