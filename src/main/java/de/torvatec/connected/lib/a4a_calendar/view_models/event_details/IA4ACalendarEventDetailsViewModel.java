/*
 * Contract for the event details screen: one asynchronous call loads the event for an appointment,
 * then synchronous getters supply the name, date items, and paired visibility flags and values for
 * location, organizer, notes and attendees.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.event_details;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees.A4ACalendarEventDetailsAttendeesItem;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.dates.A4ACalendarEventDetailsDateItem;

import io.reactivex.Completable;

import java.util.List;

public interface IA4ACalendarEventDetailsViewModel {

    /**
     * Completes once the full event has loaded; the getters may be read before then.
     */
    Completable setCarCalendarAppointment(CarCalendarAppointment appointment);

    String getEventName();

    List<A4ACalendarEventDetailsDateItem> getEventDates();

    boolean isEventLocationVisible();

    String getEventLocation();

    boolean isEventOrganizerVisible();

    String getEventOrganizer();

    boolean isEventNotesVisible();

    String getEventNotes();

    boolean isEventAttendeesVisible();

    List<A4ACalendarEventDetailsAttendeesItem> getEventAttendees();
}
