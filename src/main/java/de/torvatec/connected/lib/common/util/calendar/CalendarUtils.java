package de.torvatec.connected.lib.common.util.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Days of calendars.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Sets the calendar to 00:00:00.000 of its day. */
    public static void resetToDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** A new calendar at the start of the given calendar's day; the given one is not changed. */
    public static Calendar createFirstMomentOfTheDay(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        resetToDayStart(start);
        return start;
    }

    /** The start of each day from the day of start to the day of end, both included. */
    public static List<Calendar> getDaysBetween(Calendar start, Calendar end) {
        List<Calendar> days = new ArrayList<>();
        Calendar day = createFirstMomentOfTheDay(start);
        Calendar last = createFirstMomentOfTheDay(end);
        while (!day.after(last)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
