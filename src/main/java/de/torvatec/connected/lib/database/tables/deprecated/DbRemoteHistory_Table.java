package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.p;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;
import com.raizlabs.android.dbflow.h.b.j;
import com.raizlabs.android.dbflow.h.g_2;

/**
 * Maps DbRemoteHistory rows, with eventId as both primary key and UNIQUE column.
 */
public final class DbRemoteHistory_Table extends g_2<DbRemoteHistory> {
    public static final b_2<String> eventId = new b_2<String>(DbRemoteHistory.class, "eventId");

    public static final b_2<String> vin = new b_2<String>(DbRemoteHistory.class, "vin");

    public static final b_2<String> serializedHistoryEntry = new b_2<String>(DbRemoteHistory.class, "serializedHistoryEntry");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{eventId, vin, serializedHistoryEntry};

    public DbRemoteHistory_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DbRemoteHistory> getModelClass() {
        return DbRemoteHistory.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        String name = com.raizlabs.android.dbflow.f.c_2.c(columnName);
        switch (name) {
            case "`eventId`":
                return eventId;
            case "`vin`":
                return vin;
            case "`serializedHistoryEntry`":
                return serializedHistoryEntry;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final DbRemoteHistory newInstance() {
        return new DbRemoteHistory();
    }

    @Override
    public final String getCreationQuery() {
        // UNIQUE ON CONFLICT FAIL makes inserting a second row with the same eventId fail instead
        // of replacing the first.
        return "CREATE TABLE IF NOT EXISTS `DbRemoteHistory`(`eventId` TEXT UNIQUE ON CONFLICT FAIL, `vin` TEXT, `serializedHistoryEntry` TEXT, PRIMARY KEY(`eventId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Every column, eventId included, is supplied by the caller; nothing is generated.
        return "INSERT INTO `DbRemoteHistory`(`eventId`,`vin`,`serializedHistoryEntry`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DbRemoteHistory` SET `eventId`=?,`vin`=?,`serializedHistoryEntry`=? WHERE `eventId`=?";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbRemoteHistory model, int start) {
        statement.b(1 + start, model.eventId);
        statement.b(2 + start, model.vin);
        statement.b(3 + start, model.serializedHistoryEntry);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbRemoteHistory model) {
        // Slots 1 to 3 set the new values and slot 4 is the old key for the WHERE clause, so both
        // take the current eventId.
        statement.b(1, model.eventId);
        statement.b(2, model.vin);
        statement.b(3, model.serializedHistoryEntry);
        statement.b(4, model.eventId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbRemoteHistory model) {
        statement.b(1, model.eventId);
    }

    @Override
    public final boolean exists(DbRemoteHistory model, i wrapper) {
        // Unlike the autoincrement tables, there is no id check first: a query runs even when
        // eventId is null.
        return s.b().a(DbRemoteHistory.class).a(getPrimaryConditionClause(model)).e(wrapper);
    }

    @Override
    public final p getPrimaryConditionClause(DbRemoteHistory model) {
        p clause = p.i();
        clause.b(eventId.a(model.eventId));
        return clause;
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(j cursor, DbRemoteHistory model) {
        // Values are read by column name, so the column order in the result set does not matter.
        model.eventId = cursor.a("eventId");
        model.vin = cursor.a("vin");
        model.serializedHistoryEntry = cursor.a("serializedHistoryEntry");
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, DbRemoteHistory model) {
        contentValues.put("`eventId`", model.eventId);
        contentValues.put("`vin`", model.vin);
        contentValues.put("`serializedHistoryEntry`", model.serializedHistoryEntry);
    }

    @Override
    public final String getTableName() {
        return "`DbRemoteHistory`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DbRemoteHistory` WHERE `eventId`=?";
    }
}
