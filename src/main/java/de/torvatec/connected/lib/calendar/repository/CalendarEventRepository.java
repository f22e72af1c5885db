/*
 * Declares storage operations for calendar event records keyed by event id strings, plus a trip
 * lookup and a bulk delete of ids absent from a list; isEdited's Boolean lets an implementation
 * return null.
 */
package de.torvatec.connected.lib.calendar.repository;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventId;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

public interface CalendarEventRepository {
    CalendarEventId findEventId(Trip trip);

    void saveEvent(CalendarEvent calendarEvent);

    void updateEventLocation(String eventId, String location);

    void deleteEventsNotIn(List<String> eventList);

    boolean isDeleted(String eventId);

    Boolean isEdited(String eventId);

    void deleteEvent(String eventId);
}
