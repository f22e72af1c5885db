/*
 * Supplies Calendar instances for now, for a given Date, or for a year, month and day.
 */
package de.torvatec.connected.lib.common.util.calendar;

import java.util.Calendar;
import java.util.Date;

public interface CalendarProvider {

    Calendar getCurrentCalendar();

    Calendar getCalendarAt(Date date);

    Calendar getCalendarOn(int year, int month, int day);

}
