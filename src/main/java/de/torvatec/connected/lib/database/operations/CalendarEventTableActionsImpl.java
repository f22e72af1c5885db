package de.torvatec.connected.lib.database.operations;

import com.raizlabs.android.dbflow.h.b.a.d_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

public class CalendarEventTableActionsImpl implements CalendarEventTableActions {

    @Override
    public d_2 create(final CalendarEvent calendarEvent,
                                     final ICalendarEventTableFactory calendarTableFactory) {
        return new d_2() {
            @Override
            public void a(i databaseWrapper) {
                // The factory runs only when the transaction executes, not when create is called.
                calendarTableFactory.createCalendarEventTable(calendarEvent)
                        .save();
            }
        };
    }

    @Override
    public d_2 delete(final CalendarEventTable calendarEventTable) {
        return new d_2() {
            @Override
            public void a(i databaseWrapper) {
                calendarEventTable.delete();
            }
        };
    }

    @Override
    public d_2 markDeleted(CalendarEventTable calendarEventTable) {
        final CalendarEventTable table = calendarEventTable;
        return new d_2() {
            @Override
            public void a(i databaseWrapper) {
                // The row is kept and flagged rather than removed, unlike delete.
                table.setIsDeleted(true);
                table.save();
            }
        };
    }

    @Override
    public d_2 setLocation(CalendarEventTable calendarEventTable, String calendarEventLocation) {
        final CalendarEventTable table = calendarEventTable;
        final String location = calendarEventLocation;
        return new d_2() {
            @Override
            public void a(i databaseWrapper) {
                // Setting and saving happen together inside the transaction, so the change is
                // written when it runs.
                table.setLocation(location);
                table.save();
            }
        };
    }
}
