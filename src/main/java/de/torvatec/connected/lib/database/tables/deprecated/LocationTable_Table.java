/*
 * Maps LocationTable models to and from the `LocationTable` SQLite table, which has two TEXT
 * columns with locationId as the primary key. The static properties name the columns for queries.
 * The bind methods copy model fields into statement placeholders in the order the matching SQL
 * strings declare them, and loadFromCursor copies a row back into a model. exists, delete and
 * update all find a row by the locationId value alone.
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

public final class LocationTable_Table extends ModelAdapter<LocationTable> {
    public static final Property<String> locationId = new Property<>(LocationTable.class, "locationId");
    public static final Property<String> locationSerialized = new Property<>(LocationTable.class, "locationSerialized");

    /**
     * Kept in the same order as the columns in the insert query, with locationId first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {locationId, locationSerialized};

    public LocationTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LocationTable> getModelClass() {
        return LocationTable.class;
    }

    @Override
    public final LocationTable newInstance() {
        return new LocationTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        char columnIndex;
        // Quoting first lets callers pass either the bare or the backtick-quoted column name, and
        // both reach the same comparison.
        String quotedName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        // Each hash case still checks with equals, so a different name that shares the hash gets
        // 65535. That value matches neither index below, so the call ends in the exception.
        switch (quotedName.hashCode()) {
            case -1395772409:
                if (quotedName.equals("`locationSerialized`")) {
                    columnIndex = 1;
                    break;
                }
                columnIndex = 65535;
                break;
            case 59337296:
                if (quotedName.equals("`locationId`")) {
                    columnIndex = 0;
                    break;
                }
                columnIndex = 65535;
                break;
            default:
                columnIndex = 65535;
                break;
        }
        if (columnIndex == 0) {
            return locationId;
        }
        if (columnIndex == 1) {
            return locationSerialized;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LocationTable model) {
        values.put("`locationId`", model.locationId);
        values.put("`locationSerialized`", model.locationSerialized);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, LocationTable model, int start) {
        // The offsets 1 and 2 fill the two placeholders of getCompiledStatementQuery. With start
        // 0, locationId goes to placeholder 1 and locationSerialized to placeholder 2.
        statement.bindStringOrNull(start + 1, model.locationId);
        statement.bindStringOrNull(start + 2, model.locationSerialized);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, LocationTable model) {
        // Placeholders 1 and 2 are the SET values and 3 is the WHERE key. Because 1 and 3 both
        // take the current locationId, an update can only rewrite locationSerialized of the row
        // whose key equals the model's id; it never moves a row to a new key.
        statement.bindStringOrNull(1, model.locationId);
        statement.bindStringOrNull(2, model.locationSerialized);
        statement.bindStringOrNull(3, model.locationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, LocationTable model) {
        // Binds the only placeholder of getDeleteStatementQuery, so a delete matches by locationId
        // alone.
        statement.bindStringOrNull(1, model.locationId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LocationTable model) {
        // Values are looked up by column name, so the order of the cursor's columns does not
        // matter.
        model.locationId = cursor.getStringOrDefault("locationId");
        model.locationSerialized = cursor.getStringOrDefault("locationSerialized");
    }

    @Override
    public final boolean exists(LocationTable model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary-key clause built below, so whether a row exists
        // depends on locationId alone and not on locationSerialized.
        return SQLite.selectCountOf().from(LocationTable.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LocationTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        // A single equality on locationId; exists depends on this being the whole key.
        clause.and((Operator<String>) ((Property) locationId).eq((Object) model.locationId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LocationTable`(`locationId`,`locationSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets the creation run again on a database that already holds the table
        // without failing.
        return "CREATE TABLE IF NOT EXISTS `LocationTable`(`locationId` TEXT, `locationSerialized` TEXT, PRIMARY KEY(`locationId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LocationTable` WHERE `locationId`=?";
    }

    @Override
    public final String getTableName() {
        return "`LocationTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LocationTable` SET `locationId`=?,`locationSerialized`=? WHERE `locationId`=?";
    }
}
