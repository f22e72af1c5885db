/*
 * Declares the conversion used by the car calendar; CarCalendarAppointmentFactory implements it
 * with string resources and a DateTimeFormatter. Only the appointment method declares a checked
 * exception, AuthException, while the two row builders return lists.
 */
package de.torvatec.connected.lib.a4a_calendar.factories;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees.A4ACalendarEventDetailsAttendeesItem;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.dates.A4ACalendarEventDetailsDateItem;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.errors.auth.AuthException;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds what the car calendar shows of a phone calendar event: its appointment in the day view
 * and the date and attendee rows of its details.
 */
public interface ICarCalendarAppointmentFactory {
    /**
     * @throws AuthException when the event has no id or no start
     */
    CarCalendarAppointment createCarCalendarAppointment(String id, String title, boolean isAllDay,
                                                        Calendar startDate, Calendar endDate) throws AuthException;

    /**
     * CarCalendarAppointmentFactory returns one row when isAllDay is true, and otherwise one or
     * two rows, depending on whether endDate is null.
     */
    List<A4ACalendarEventDetailsDateItem> createDateItems(boolean isAllDay, Date startDate, Date endDate);

    /**
     * CarCalendarAppointmentFactory accepts a null list and returns an empty one; each attendee
     * gives exactly one row.
     */
    List<A4ACalendarEventDetailsAttendeesItem> createAttendeeItems(List<CalendarEventAttendee> attendees);
}
