package de.torvatec.connected.lib.database.tables;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;

/**
 * The calendar entry table factory interface
 */
public interface ICalendarEventTableFactory {
    /**
     * Creates a table model from a calendar entry.
     *
     * @param calendarEvent The calendar entry
     * @return A database model for storage in the database
     */
    CalendarEventTable createCalendarEventTable(CalendarEvent calendarEvent);
}
