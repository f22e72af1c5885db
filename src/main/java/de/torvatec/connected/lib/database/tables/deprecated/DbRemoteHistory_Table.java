/*
 * Maps DbRemoteHistory objects to rows of a three-column table keyed by eventId, for DBFlow. The
 * Property fields name the columns for queries. The bind methods fill SQL placeholders in the
 * order eventId, vin, serializedHistoryEntry, and loadFromCursor reads the same columns back.
 * Every statement aimed at one row matches on eventId, so the model's eventId must be set before
 * update, delete or exists are used.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DbRemoteHistory_Table extends ModelAdapter<DbRemoteHistory> {
    public static final Property<String> eventId = new Property<String>(DbRemoteHistory.class, "eventId");

    public static final Property<String> vin = new Property<String>(DbRemoteHistory.class, "vin");

    public static final Property<String> serializedHistoryEntry = new Property<String>(DbRemoteHistory.class, "serializedHistoryEntry");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{eventId, vin, serializedHistoryEntry};

    public DbRemoteHistory_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DbRemoteHistory> getModelClass() {
        return DbRemoteHistory.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are backtick-quoted before matching, so a quoted or unquoted column name works;
        // unknown names throw IllegalArgumentException.
        String name = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
        // eventId is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a second row
        // with an existing eventId fails instead of replacing the first.
        return "CREATE TABLE IF NOT EXISTS `DbRemoteHistory`(`eventId` TEXT UNIQUE ON CONFLICT FAIL, `vin` TEXT, `serializedHistoryEntry` TEXT, PRIMARY KEY(`eventId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbRemoteHistory`(`eventId`,`vin`,`serializedHistoryEntry`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE value comes from the same model field as the SET value for eventId, so an
        // update writes back the key it already has and cannot change it.
        return "UPDATE `DbRemoteHistory` SET `eventId`=?,`vin`=?,`serializedHistoryEntry`=? WHERE `eventId`=?";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbRemoteHistory model, int start) {
        // With a start of 0, the three values fill positions 1 to 3 of the compiled insert.
        statement.bindStringOrNull(1 + start, model.eventId);
        statement.bindStringOrNull(2 + start, model.vin);
        statement.bindStringOrNull(3 + start, model.serializedHistoryEntry);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbRemoteHistory model) {
        statement.bindStringOrNull(1, model.eventId);
        statement.bindStringOrNull(2, model.vin);
        statement.bindStringOrNull(3, model.serializedHistoryEntry);
        // The fourth placeholder is the WHERE key, so eventId is bound again after position 1.
        statement.bindStringOrNull(4, model.eventId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbRemoteHistory model) {
        statement.bindStringOrNull(1, model.eventId);
    }

    @Override
    public final boolean exists(DbRemoteHistory model, DatabaseWrapper wrapper) {
        // There is no early return, so every call runs a count query for the model's eventId.
        return SQLite.selectCountOf().from(DbRemoteHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DbRemoteHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(eventId.eq(model.eventId));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DbRemoteHistory model) {
        // Columns that are missing or NULL fall back to the cursor's default value instead of
        // throwing.
        model.eventId = cursor.getStringOrDefault("eventId");
        model.vin = cursor.getStringOrDefault("vin");
        model.serializedHistoryEntry = cursor.getStringOrDefault("serializedHistoryEntry");
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, DbRemoteHistory model) {
        // The keys are the backtick-quoted column names, the same form getProperty matches.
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
