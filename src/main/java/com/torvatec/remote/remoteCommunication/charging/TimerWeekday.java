/*
 * Lists the days a charging timer can run on and stores the java.util.Calendar day number for
 * each, so callers can compare a constant with a Calendar value.
 */
package com.torvatec.remote.remoteCommunication.charging;

import java.util.Calendar;

/**
 * A day on which a departure timer runs. Gson sends the constant's name; getCalendarWeekday gives
 * the matching java.util.Calendar DAY_OF_WEEK value (SUNDAY = 1 ... SATURDAY = 7).
 */
public enum TimerWeekday {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    /**
     * The constants are declared Monday first, so ordinal() does not match this value: MONDAY has
     * ordinal 0 but stores 2, and SUNDAY has ordinal 6 but stores 1.
     */
    private final int calendarWeekday;

    TimerWeekday(int calendarWeekday) {
        this.calendarWeekday = calendarWeekday;
    }

    public int getCalendarWeekday() {
        return calendarWeekday;
    }
}
