/*
 * Turns phone calendar event data into what the car calendar shows: one appointment per event for
 * the day view, and the date and attendee rows of an event's details. Captions and the no-title
 * text come from string resources, and dates and times go through the injected DateTimeFormatter.
 * Both collaborators are fixed at construction, so the methods share no per-event state and may be
 * called in any order.
 */
package de.torvatec.connected.lib.a4a_calendar.factories;

import android.content.res.Resources;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees.A4ACalendarEventDetailsAttendeesItem;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.dates.A4ACalendarEventDetailsDateItem;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.errors.auth.AuthException;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Appointments and detail rows of the car calendar, with the app's date formats.
 */
public final class CarCalendarAppointmentFactory implements ICarCalendarAppointmentFactory {

    private final DateTimeFormatter dateTimeFormatter;
    private final Resources resources;

    public CarCalendarAppointmentFactory(DateTimeFormatter dateTimeFormatter, Resources resources) {
        this.dateTimeFormatter = dateTimeFormatter;
        this.resources = resources;
    }

    /**
     * An all-day event fills its start day; an event without an end ends when it starts.
     */
    @Override
    public CarCalendarAppointment createCarCalendarAppointment(String id, String title, boolean isAllDay,
                                                               Calendar startDate, Calendar endDate) throws AuthException {
        // A missing id or start throws AuthException naming the id, e.g. "Calendar event without
        // id or start: null". A missing title or end does not throw.
        if (id == null || startDate == null) {
            throw new AuthException("Calendar event without id or start: " + id);
        }
        // Only null falls back to the no-title string; an empty title is shown as it is.
        String shownTitle = title != null ? title : resources.getString(R.string.calender_service_no_title);
        if (isAllDay) {
            // All-day events use the constructor without an end, so endDate is ignored.
            return new CarCalendarAppointment(id, startDate, 0, shownTitle);
        }
        // Example: a timed event with endDate null gets startDate as both its start and its end.
        return new CarCalendarAppointment(id, startDate, endDate != null ? endDate : startDate, 0, shownTitle);
    }

    /**
     * One row for an all-day event (its day), else a start row and an end row.
     */
    @Override
    public List<A4ACalendarEventDetailsDateItem> createDateItems(boolean isAllDay, Date startDate, Date endDate) {
        List<A4ACalendarEventDetailsDateItem> items = new ArrayList<>();
        // All-day: one row with the start date only and no time; endDate is ignored.
        if (isAllDay) {
            items.add(new A4ACalendarEventDetailsDateItem(resources.getString(R.string.a4a_calendar_all_day),
                    dateTimeFormatter.formatDate(startDate)));
            return items;
        }
        // Timed: the date and time are joined by one space, so date text D and time text T give "D
        // T"; the end row below is built the same way.
        items.add(new A4ACalendarEventDetailsDateItem(resources.getString(R.string.a4a_calendar_starts),
                dateTimeFormatter.formatDate(startDate) + " " + dateTimeFormatter.formatTimeOnly(startDate)));
        // Without an end date, the list holds only the start row.
        if (endDate != null) {
            items.add(new A4ACalendarEventDetailsDateItem(resources.getString(R.string.a4a_calendar_ends),
                    dateTimeFormatter.formatDate(endDate) + " " + dateTimeFormatter.formatTimeOnly(endDate)));
        }
        return items;
    }

    /**
     * One row per attendee: the name, or the e-mail address when there is no name.
     */
    @Override
    public List<A4ACalendarEventDetailsAttendeesItem> createAttendeeItems(List<CalendarEventAttendee> attendees) {
        // null gives the immutable empty list; otherwise a new list sized to the input is
        // returned.
        if (attendees == null) {
            return Collections.emptyList();
        }
        List<A4ACalendarEventDetailsAttendeesItem> items = new ArrayList<>(attendees.size());
        for (CalendarEventAttendee attendee : attendees) {
            String name = attendee.getName();
            // Only a null or empty name falls back to the e-mail; for example, name "" with e-mail
            // E gives E. Rows keep the input order.
            items.add(new A4ACalendarEventDetailsAttendeesItem(name != null && !name.isEmpty() ? name : attendee.getEmail()));
        }
        return items;
    }
}
