/*
 * Fills the calendarId and eventId columns of every CalendarEventTable row during a DBFlow
 * migration. migrate reads all rows through the given database wrapper. It splits each row's
 * calendarEventId with CalendarEventIdParser and writes both parts back with an update keyed on
 * that same id.
 */
package de.torvatec.connected.lib.database.calendar;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;

public class CalendarEventCleanup extends BaseMigration {


    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
    }

    @Override
    public void migrate(DatabaseWrapper database) {

        List<CalendarEventTable> list = SQLite.select().from(CalendarEventTable.class).queryList(database);
        for (CalendarEventTable table : list) {
            // An id without the "cal" prefix and an underscore yields a pair of nulls, so that
            // row's calendarId and eventId are set to null.
            Pair<String, String> calAndEventId = CalendarEventIdParser.parseCalendarEventId(table);
            // Fill calendarId and eventId from the combined calendarEventId of the same row
            SQLite.update(CalendarEventTable.class).set(CalendarEventTable_Table.calendarId.eq(calAndEventId.getLeft()),
                    CalendarEventTable_Table.eventId.eq(calAndEventId.getRight()))
                    .where(CalendarEventTable_Table.calendarEventId.eq(table.getCalendarEventId())).execute(database);
        }
    }

}
