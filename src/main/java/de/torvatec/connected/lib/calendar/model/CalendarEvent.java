/*
 * Immutable holder of thirteen calendar event values, set once by the constructor and read through
 * getters. copy$default builds a changed event by taking each field from its argument, or from the
 * source event where the matching mask bit is set. equals and hashCode use all thirteen fields, so
 * two events are equal only when every field matches. toString prints only a subset of them.
 */
package de.torvatec.connected.lib.calendar.model;

import android.location.Address;

import java.util.Date;
import java.util.Objects;

/**
 * An event of the device's calendar. The id combines calendar and event id ("cal3_42"); the address
 * is the event location once it has been geocoded. Value class: changes are made through copy.
 */
public final class CalendarEvent {

    /**
     * Stored as passed: the constructor does not build it from calendarId and eventId, so callers
     * keep the three consistent.
     */
    private final String id;
    private final String title;
    private final String location;
    private final String calendarId;
    private final String eventId;
    private final Address address;
    private final Date startDate;
    private final Date endDate;
    private final boolean isAllDay;
    private final String organizerEmail;
    private final boolean hasAdditionalAttendees;
    private final String notes;
    private final String organizer;

    /**
     * Every reference is stored as given, with no null checks and no validation of the date order.
     */
    public CalendarEvent(String id, String title, String location, String calendarId, String eventId, Address address,
                         Date startDate, Date endDate, boolean isAllDay, String organizerEmail,
                         boolean hasAdditionalAttendees, String notes, String organizer) {
        this.id = id;
        this.title = title;
        this.location = location;
        this.calendarId = calendarId;
        this.eventId = eventId;
        this.address = address;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isAllDay = isAllDay;
        this.organizerEmail = organizerEmail;
        this.hasAdditionalAttendees = hasAdditionalAttendees;
        this.notes = notes;
        this.organizer = organizer;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getLocation() {
        return location;
    }

    public final String getCalendarId() {
        return calendarId;
    }

    public final String getEventId() {
        return eventId;
    }

    public final Address getAddress() {
        return address;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final boolean isAllDay() {
        return isAllDay;
    }

    /**
     * The calendar owner's account, which is the device user.
     */
    public final String getOrganizerEmail() {
        return organizerEmail;
    }

    /**
     * The name differs from the field: it returns hasAdditionalAttendees, exactly as passed to the
     * constructor.
     */
    public final boolean hasAttendees() {
        return hasAdditionalAttendees;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getOrganizer() {
        return organizer;
    }

    /**
     * Each set bit of mask (1 for id up to 4096 for organizer) keeps the value of the source.
     */
    public static CalendarEvent copy$default(CalendarEvent source, String id, String title, String location,
                                             String calendarId, String eventId, Address address, Date startDate,
                                             Date endDate, boolean isAllDay, String organizerEmail,
                                             boolean hasAdditionalAttendees, String notes, String organizer,
                                             int mask, Object marker) {
        // Example: mask 6 (2 | 4) keeps the source's title and location and takes the other eleven
        // values from the arguments. Mask 8191 sets all thirteen bits and gives a field-for-field
        // duplicate. With mask 0, source is never read, so only a set bit needs a non-null source.
        return new CalendarEvent(
                (mask & 1) != 0 ? source.id : id,
                (mask & 2) != 0 ? source.title : title,
                (mask & 4) != 0 ? source.location : location,
                (mask & 8) != 0 ? source.calendarId : calendarId,
                (mask & 16) != 0 ? source.eventId : eventId,
                (mask & 32) != 0 ? source.address : address,
                (mask & 64) != 0 ? source.startDate : startDate,
                (mask & 128) != 0 ? source.endDate : endDate,
                (mask & 256) != 0 ? source.isAllDay : isAllDay,
                (mask & 512) != 0 ? source.organizerEmail : organizerEmail,
                (mask & 1024) != 0 ? source.hasAdditionalAttendees : hasAdditionalAttendees,
                (mask & 2048) != 0 ? source.notes : notes,
                (mask & 4096) != 0 ? source.organizer : organizer);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarEvent)) {
            return false;
        }
        CalendarEvent that = (CalendarEvent) other;
        // Objects.equals treats two null fields as equal. The Dates compare through Date.equals,
        // meaning by millisecond value, and the two booleans compare with ==.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(location, that.location)
                && Objects.equals(calendarId, that.calendarId) && Objects.equals(eventId, that.eventId)
                && Objects.equals(address, that.address) && Objects.equals(startDate, that.startDate)
                && Objects.equals(endDate, that.endDate) && isAllDay == that.isAllDay
                && Objects.equals(organizerEmail, that.organizerEmail)
                && hasAdditionalAttendees == that.hasAdditionalAttendees && Objects.equals(notes, that.notes)
                && Objects.equals(organizer, that.organizer);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal events always have the same hash. Objects.hash
        // boxes the two booleans.
        return Objects.hash(id, title, location, calendarId, eventId, address, startDate, endDate, isAllDay,
                organizerEmail, hasAdditionalAttendees, notes, organizer);
    }

    @Override
    public String toString() {
        // Address, the all-day flag, organizer, organizer email, attendee flag and notes are not
        // included in the text.
        return "CalendarEvent(id=" + id + ", title=" + title + ", location=" + location + ", calendarId=" + calendarId
                + ", eventId=" + eventId + ", startDate=" + startDate + ", endDate=" + endDate + ")";
    }
}
