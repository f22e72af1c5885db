/*
 * Stores calendar event rows in the DBFlow database marked by DatabaseMarker. Reads run
 * synchronously through SQLite.select queries on the calendarEventId column, while every write is
 * a transaction built by the mapper and started asynchronously. Because writes are queued and
 * reads are immediate, a lookup right after saveEvent, deleteEvent or updateEventLocation may
 * still see the earlier row. The table factory is passed only to the mapper when creating rows.
 */
package de.torvatec.connected.lib.calendar.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.calendar.model.CalendarEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventId;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.database.DatabaseMarker;
import de.torvatec.connected.lib.database.operations.CalendarEventTableActions;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

public class CalendarEventRepositoryImpl implements CalendarEventRepository {
    private ICalendarEventTableFactory tableFactory;
    /**
     * Supplies the transactions for create, markDeleted, setLocation and delete; this class never
     * writes rows itself.
     */
    private CalendarEventTableActions mapper;

    public CalendarEventRepositoryImpl(ICalendarEventTableFactory
                                               tableFactory, CalendarEventTableActions mapper) {
        this.tableFactory = tableFactory;
        this.mapper = mapper;
    }

    @Override
    public void saveEvent(CalendarEvent event) {
        // A null event is ignored silently; otherwise execute() returns before the row is written.
        if (event != null) {
            getDatabase().beginTransactionAsync(this.mapper.create(event, this.tableFactory)).build().execute();
        }
    }

    @Override
    public boolean isDeleted(String eventId) {
        // querySingle yields null when no row has this calendarEventId, which each lookup in this
        // class handles.
        CalendarEventTable calendarEvent = (CalendarEventTable) SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(CalendarEventTable.class)
                .where(new SQLOperator[]{(Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) CalendarEventTable_Table.calendarEventId)
                .eq((Object) eventId)})
                .querySingle();
        // An unknown id counts as not deleted.
        return calendarEvent != null ? calendarEvent.isDeleted() : false;
    }

    @Override
    public Boolean isEdited(String eventId) {
        CalendarEventTable calendarEvent = (CalendarEventTable) SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(CalendarEventTable.class)
                .where(new SQLOperator[]{(Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) CalendarEventTable_Table.calendarEventId)
                .eq((Object) eventId)})
                .querySingle();
        // Unlike isDeleted, an unknown id gives null rather than false, so callers can tell a
        // missing row from an unedited one.
        return calendarEvent != null ? Boolean.valueOf(calendarEvent.isEdited()) : null;
    }

    @Override
    public void deleteEvent(String eventId) {
        CalendarEventTable calendarEvent = (CalendarEventTable) SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(CalendarEventTable.class)
                .where(new SQLOperator[]{(Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) CalendarEventTable_Table.calendarEventId)
                .eq((Object) eventId)})
                .querySingle();
        // Nothing is queued for an id with no stored row.
        if (calendarEvent != null) {
            getDatabase().beginTransactionAsync(this.mapper.markDeleted(calendarEvent)).build().execute();
        }
    }

    @Override
    public void updateEventLocation(String eventId, String location) {
        CalendarEventTable calendarEvent = (CalendarEventTable) SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(CalendarEventTable.class)
                .where(new SQLOperator[]{(Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) CalendarEventTable_Table.calendarEventId)
                .eq((Object) eventId)})
                .querySingle();
        // An unknown id leaves the table untouched.
        if (calendarEvent != null) {
            getDatabase().beginTransactionAsync(this.mapper.setLocation(calendarEvent, location)).build().execute();
        }
    }

    @Override
    public void deleteEventsNotIn(List<String> eventList) {
        // Loads every row into memory and queues one transaction per row whose calendarEventId is
        // missing from eventList, so an empty list removes all rows and a null list throws as soon
        // as a row exists.
        for (CalendarEventTable event : SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0]).from(CalendarEventTable.class).queryList()) {
            if (!eventList.contains(event.getCalendarEventId())) {
                getDatabase().beginTransactionAsync(this.mapper.delete(event)).build().execute();
            }
        }
    }

    @Override
    public CalendarEventId findEventId(Trip trip) {
        // The trip id is matched against the calendarEventId column, but the returned id comes
        // from the row's separate eventId field.
        CalendarEventTable event = (CalendarEventTable) SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(CalendarEventTable.class)
                .where(new SQLOperator[]{(Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) CalendarEventTable_Table.calendarEventId)
                .eq((Object) trip.getId())}).querySingle();
        // A row lacking either a calendar id or an event id is treated as not found, so callers
        // get null instead of an incomplete id.
        if (event == null || StringUtils.isEmpty(event.getCalendarId()) || StringUtils.isEmpty(event.getEventId())) {
            return null;
        }
        return new CalendarEventId(event.getEventId());
    }

    /**
     * Looked up on every call instead of cached, so each operation uses whatever database
     * FlowManager currently holds for DatabaseMarker.
     */
    private com.raizlabs.android.dbflow.config.DatabaseDefinition getDatabase() {
        return FlowManager.getDatabase(DatabaseMarker.class);
    }
}
