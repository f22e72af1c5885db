/*
 * Static tests that place a millisecond timestamp relative to the current day, week or year, using
 * Calendar in the default time zone. isToday defers to Android's DateUtils. isYesterday and
 * isTomorrow compare day of year and year against a calendar shifted by one day, and they read the
 * system clock directly. The week and year checks take the current time from a supplied TimeSource
 * instead.
 */
package de.torvatec.connected.lib.common.util.time;

import android.text.format.DateUtils;

import java.util.Calendar;

public class DateChecks {

    public static boolean isToday(long dateMillis){
        return DateUtils.isToday(dateMillis);
    }

    public static boolean isYesterday(long dateMillis){
        final Calendar givenDateCalendar = Calendar.getInstance();
        final Calendar yesterDayCalendar = Calendar.getInstance();
        givenDateCalendar.setTimeInMillis(dateMillis);
        // Shifting DAY_OF_YEAR rolls over year ends, so on 1 January this lands on 31 December of
        // the prior year, which is why isSameDay also compares YEAR.
        yesterDayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        return !isToday(givenDateCalendar.getTimeInMillis()) && isSameDay(givenDateCalendar, yesterDayCalendar);
    }

    public static boolean isTomorrow(long dateMillis){
        final Calendar givenDateCalendar = Calendar.getInstance();
        final Calendar tomorrowDayCalendar = Calendar.getInstance();
        givenDateCalendar.setTimeInMillis(dateMillis);
        tomorrowDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
        return !isToday(givenDateCalendar.getTimeInMillis()) && isSameDay(givenDateCalendar, tomorrowDayCalendar);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        // Both fields must match because day of year alone repeats every year; time of day is
        // ignored.
        return (first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR) && first.get(Calendar.YEAR) == second.get(Calendar.YEAR));
    }

    public static boolean isWithinNextWeek(long dateMillis, TimeSource timeSource) {
        final Calendar givenDateCalendar = Calendar.getInstance();
        final long nowMillis = timeSource.getCurrentTimeMillis();
        // Past timestamps are rejected first, so the accepted range runs from now to seven
        // calendar days later, inclusive.
        if (dateMillis < nowMillis) {
            return false;
        }
        givenDateCalendar.setTimeInMillis(dateMillis);
        final Calendar nextWeekCalendar = Calendar.getInstance();
        nextWeekCalendar.setTimeInMillis(nowMillis);
        // Adding days keeps the wall-clock time, so across a daylight-saving change the span is
        // not exactly 168 hours.
        nextWeekCalendar.add(Calendar.DAY_OF_YEAR, 7);

        // compareTo orders by instant, so with now at Monday 10:00 the method accepts up to next
        // Monday 10:00 and rejects 10:01.
        return givenDateCalendar.compareTo(nextWeekCalendar) <= 0;
    }

    public static boolean isSameYear(long dateMillis, TimeSource timeSource) {
        final Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(timeSource.getCurrentTimeMillis());
        final Calendar givenDateCalendar = Calendar.getInstance();
        givenDateCalendar.setTimeInMillis(dateMillis);

        // Only the calendar year in the default time zone is compared, so 31 December and 1
        // January of the next year differ even one minute apart.
        return nowCalendar.get(Calendar.YEAR) == givenDateCalendar.get(Calendar.YEAR);
    }

}
