/*
 * Adds the TEXT columns calendarId and eventId to the CalendarEventTable table.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.CalendarEventTable;

public class CalendarEventColumnsMigration extends AlterTableMigration<CalendarEventTable> {

    /**
     * Constructs this migration for the calendar event table
     */
    public CalendarEventColumnsMigration() {
        super(CalendarEventTable.class);
    }

    @Override
    public void onPreMigrate() {
        // The superclass setup runs before the columns are queued with addColumn, and the
        // alter-table step then applies them.
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "calendarId");
        addColumn(SQLiteType.TEXT, "eventId");
    }
}
