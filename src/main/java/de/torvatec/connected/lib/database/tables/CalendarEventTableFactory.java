/*
 * Maps a CalendarEvent to a new, unsaved CalendarEventTable row. The event's id becomes the
 * primary key calendarEventId, and location, calendarId and eventId are copied as they are. Both
 * the deleted and edited flags start false.
 */
package de.torvatec.connected.lib.database.tables;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

public class CalendarEventTableFactory implements ICalendarEventTableFactory {

    @Override
    public CalendarEventTable createCalendarEventTable(CalendarEvent calendarEvent) {
        CalendarEventTable calendarEventTable = new CalendarEventTable();
        calendarEventTable.setCalendarEventId(calendarEvent.getId());
        calendarEventTable.setLocation(calendarEvent.getLocation());
        calendarEventTable.setCalendarId(calendarEvent.getCalendarId());
        calendarEventTable.setEventId(calendarEvent.getEventId());
        calendarEventTable.setIsDeleted(false);
        calendarEventTable.setIsEdited(false);
        return calendarEventTable;
    }
}
