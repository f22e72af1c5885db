package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.CalendarEventTable;

/**
 * Adds the calendarId and eventId TEXT columns to the calendar event table.
 */
public class CalendarEventColumnsMigration extends a_2<CalendarEventTable> {

    /**
     * Constructs this migration for the calendar event table
     */
    public CalendarEventColumnsMigration() {
        super(CalendarEventTable.class);
    }

    @Override
    public void c() {
        super.c();
        a(d_2.TEXT, "calendarId");
        a(d_2.TEXT, "eventId");
    }
}
