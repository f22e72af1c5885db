/*
 * Declares calendar event row operations that return DBFlow ITransaction objects instead of
 * running at once. The caller chooses when, and in which transaction, each write executes.
 */
package de.torvatec.connected.lib.database.operations;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

public interface CalendarEventTableActions {

    ITransaction create(CalendarEvent calendarEvent, ICalendarEventTableFactory calendarTableFactory);

    ITransaction delete(CalendarEventTable calendarEventTable);

    ITransaction setLocation(CalendarEventTable calendarEventTable, String calendarEventLocation);

    /**
     * Keeps the row but flags it, unlike delete, which removes it.
     */
    ITransaction markDeleted(CalendarEventTable calendarEventTable);
}
