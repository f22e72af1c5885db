/*
 * Implements each calendar event action by wrapping its write in an anonymous ITransaction.
 * Nothing touches the database until a caller executes the returned transaction. The row objects
 * are captured by reference, so changes made to a passed row before execution are what gets saved.
 * Each execute ignores its DatabaseWrapper argument and calls the model's own save or delete.
 */
package de.torvatec.connected.lib.database.operations;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

public class CalendarEventTableActionsImpl implements CalendarEventTableActions {

    @Override
    public ITransaction create(final CalendarEvent calendarEvent,
                                     final ICalendarEventTableFactory calendarTableFactory) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // The factory builds the row when the transaction executes, not when create is
                // called, so a later change to calendarEvent is included.
                calendarTableFactory.createCalendarEventTable(calendarEvent)
                        .save();
            }
        };
    }

    @Override
    public ITransaction delete(final CalendarEventTable calendarEventTable) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                calendarEventTable.delete();
            }
        };
    }

    @Override
    public ITransaction markDeleted(CalendarEventTable calendarEventTable) {
        final CalendarEventTable table = calendarEventTable;
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // The row stays in the table with isDeleted true. delete, by contrast, removes the
                // row matched by its calendarEventId key.
                table.setIsDeleted(true);
                table.save();
            }
        };
    }

    @Override
    public ITransaction setLocation(CalendarEventTable calendarEventTable, String calendarEventLocation) {
        final CalendarEventTable table = calendarEventTable;
        final String location = calendarEventLocation;
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                table.setLocation(location);
                table.save();
            }
        };
    }
}
