package de.torvatec.connected.lib.database.operations;

import com.raizlabs.android.dbflow.h.b.a.d_2;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

/**
 * Each method returns a transaction body; nothing touches the database until that body is run.
 */
public interface CalendarEventTableActions {

    d_2 create(CalendarEvent calendarEvent, ICalendarEventTableFactory calendarTableFactory);

    d_2 delete(CalendarEventTable calendarEventTable);

    d_2 setLocation(CalendarEventTable calendarEventTable, String calendarEventLocation);

    d_2 markDeleted(CalendarEventTable calendarEventTable);
}
