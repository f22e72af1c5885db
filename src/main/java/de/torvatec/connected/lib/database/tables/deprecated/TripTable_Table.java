/*
 * Maps TripTable models to and from the `TripTable` SQLite table, which has two TEXT columns with
 * tripId as the primary key. The static properties name the columns for queries. The bind methods
 * fill the placeholders of the matching SQL strings in their declared order, and loadFromCursor
 * fills a model from a row. Existence checks, deletes and updates all find a row through tripId
 * alone.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TripTable_Table extends ModelAdapter<TripTable> {
    public static final Property<String> tripId = new Property<>(TripTable.class, "tripId");
    public static final Property<String> tripSerialized = new Property<>(TripTable.class, "tripSerialized");

    /**
     * Follows the column order of the insert query: tripId, then tripSerialized.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {tripId, tripSerialized};

    public TripTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TripTable> getModelClass() {
        return TripTable.class;
    }

    @Override
    public final TripTable newInstance() {
        return new TripTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        char columnIndex;
        // Quoting first makes `tripId` and tripId resolve to the same property.
        String quotedName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        // Every hash case confirms with equals, so a name that only shares a hash gets 65535. That
        // value matches neither 0 nor 1 and leads to the exception.
        switch (quotedName.hashCode()) {
            case -1253584928:
                if (quotedName.equals("`tripId`")) {
                    columnIndex = 0;
                    break;
                }
                columnIndex = 65535;
                break;
            case 651561367:
                if (quotedName.equals("`tripSerialized`")) {
                    columnIndex = 1;
                    break;
                }
                columnIndex = 65535;
                break;
            default:
                columnIndex = 65535;
                break;
        }
        if (columnIndex == 0) {
            return tripId;
        }
        if (columnIndex == 1) {
            return tripSerialized;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, TripTable model) {
        values.put("`tripId`", model.tripId);
        values.put("`tripSerialized`", model.tripSerialized);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripTable model, int start) {
        // Fills placeholders start+1 and start+2 of the two-value insert; with start 0 those are 1
        // and 2.
        statement.bindStringOrNull(start + 1, model.tripId);
        statement.bindStringOrNull(start + 2, model.tripSerialized);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripTable model) {
        // Placeholders 1 and 2 feed SET and 3 feeds WHERE. Because both 1 and 3 take the current
        // tripId, the key never changes through an update; only tripSerialized of the matching row
        // is rewritten.
        statement.bindStringOrNull(1, model.tripId);
        statement.bindStringOrNull(2, model.tripSerialized);
        statement.bindStringOrNull(3, model.tripId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripTable model) {
        // Supplies the single WHERE value of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.tripId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, TripTable model) {
        // Columns are read by name, so a cursor with its columns in a different order still loads
        // correctly.
        model.tripId = cursor.getStringOrDefault("tripId");
        model.tripSerialized = cursor.getStringOrDefault("tripSerialized");
    }

    @Override
    public final boolean exists(TripTable model, DatabaseWrapper wrapper) {
        // Runs a count over the primary-key clause below, so a model counts as stored when a row
        // with its tripId exists, whatever its serialized value.
        return SQLite.selectCountOf().from(TripTable.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TripTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The clause holds only the tripId equality, matching the single-column primary key of the
        // creation query.
        clause.and((Operator<String>) ((Property) tripId).eq((Object) model.tripId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TripTable`(`tripId`,`tripSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps repeated creation on an existing database from failing.
        return "CREATE TABLE IF NOT EXISTS `TripTable`(`tripId` TEXT, `tripSerialized` TEXT, PRIMARY KEY(`tripId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TripTable` WHERE `tripId`=?";
    }

    @Override
    public final String getTableName() {
        return "`TripTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `TripTable` SET `tripId`=?,`tripSerialized`=? WHERE `tripId`=?";
    }
}
