/*
 * Backs the event details screen from two sources: the CarCalendarAppointment passed in, stored at
 * once, and the full CalendarEvent loaded from the repository by that appointment's id. Until the
 * returned Completable completes, the getters fall back to the appointment for name and dates and
 * report location, organizer, notes and attendees as absent. The attendee list is fetched only
 * when the loaded event reports attendees.
 */
package de.torvatec.connected.lib.a4a_calendar.view_models.event_details;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import de.torvatec.connected.lib.a4a_calendar.factories.ICarCalendarAppointmentFactory;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees.A4ACalendarEventDetailsAttendeesItem;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.dates.A4ACalendarEventDetailsDateItem;
import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.model.CalendarEventId;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

public class A4ACalendarEventDetailsViewModel implements IA4ACalendarEventDetailsViewModel {

    private CalendarRepository calendarQueryService;

    /**
     * Null until the load started by setCarCalendarAppointment succeeds; every visibility check
     * tests it first.
     */
    private CalendarEvent calendarEvent;

    private ICarCalendarAppointmentFactory factory;

    private CarCalendarAppointment appointment;

    /**
     * Null until a successful load of an event that reports attendees.
     */
    private List<CalendarEventAttendee> attendees;

    public A4ACalendarEventDetailsViewModel(final CalendarRepository provider, final ICarCalendarAppointmentFactory factory) {
        this.calendarQueryService = provider;
        this.factory = factory;
    }

    @Override
    public Completable setCarCalendarAppointment(final CarCalendarAppointment appointment) {
        this.appointment = appointment;

        final CalendarEventId eventId = new CalendarEventId(appointment.getId());
        // The Completable is lazy: nothing loads and no field except appointment changes until a
        // caller subscribes, and ignoreElement discards the event after doOnSuccess has stored it.
        return calendarQueryService
                .loadEvents(eventId)
                .doOnSuccess(new Consumer<CalendarEvent>() {

                    @Override
                    public void accept(CalendarEvent event) throws Exception {
                        A4ACalendarEventDetailsViewModel.this.calendarEvent = event;

                        // Attendees are requested with the same id, synchronously inside the
                        // success callback.
                        if (event.hasAttendees()) {
                            A4ACalendarEventDetailsViewModel.this.attendees = A4ACalendarEventDetailsViewModel.this.calendarQueryService
                                    .getAvailableReminders(eventId);
                        }
                    }
                })
                .ignoreElement();
    }

    @Override
    public String getEventName() {
        // Before the event has loaded, the title comes from the appointment.
        return this.calendarEvent != null ? this.calendarEvent.getTitle() : this.appointment.getTitle();
    }

    @Override
    public List<A4ACalendarEventDetailsDateItem> getEventDates() {
        // Start and end always come from the appointment, even after loading; only the all-day
        // flag comes from the loaded event, and it is false until then.
        Date startDate = this.appointment.getStartTime().getTime();
        Date endDate = this.appointment.getEndTime().getTime();

        boolean isAllDay = this.calendarEvent != null && this.calendarEvent.isAllDay();

        return this.factory.createDateItems(isAllDay, startDate, endDate);
    }

    @Override
    public boolean isEventLocationVisible() {
        // Location visibility uses StringUtils.isNotBlank, whereas organizer and notes use
        // isNotEmpty.
        return this.calendarEvent != null && StringUtils.isNotBlank(this.calendarEvent.getLocation());
    }

    @Override
    public String getEventLocation() {
        return this.calendarEvent != null ? this.calendarEvent.getLocation() : null;
    }

    @Override
    public boolean isEventOrganizerVisible() {
        return this.calendarEvent != null && StringUtils.isNotEmpty(this.calendarEvent.getOrganizer());
    }

    @Override
    public String getEventOrganizer() {
        return this.calendarEvent != null ? this.calendarEvent.getOrganizer() : null;
    }

    @Override
    public boolean isEventNotesVisible() {
        return this.calendarEvent != null && StringUtils.isNotEmpty(this.calendarEvent.getNotes());
    }

    @Override
    public String getEventNotes() {
        return this.calendarEvent != null ? this.calendarEvent.getNotes() : null;
    }

    @Override
    public boolean isEventAttendeesVisible() {
        // All three must hold: an event loaded, attendees fetched, and at least one entry present.
        return this.calendarEvent != null && this.attendees != null && !this.attendees.isEmpty();
    }

    @Override
    public List<A4ACalendarEventDetailsAttendeesItem> getEventAttendees() {
        // Hands over the field as it stands, which is null unless attendees were fetched;
        // isEventAttendeesVisible tells whether there is anything to show.
        return this.factory.createAttendeeItems(this.attendees);
    }
}
