/*
 * Builds each Calendar from Calendar.getInstance(), so results use the default time zone and
 * locale, and every call returns a new instance.
 */
package de.torvatec.connected.lib.common.util.calendar;

import java.util.Calendar;
import java.util.Date;

public class DefaultCalendarProvider implements CalendarProvider {

    @Override
    public Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public Calendar getCalendarAt(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public Calendar getCalendarOn(int year, int month, int day) {
        final Calendar calendar = getCurrentCalendar();
        // set changes only these three fields, keeping the current time of day, and month is
        // zero-based, so (2015, 7, 10) gives 10 August 2015 at the current clock time.
        calendar.set(year, month, day);
        return calendar;
    }

}
