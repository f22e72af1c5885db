/*
 * Maps DbVehicleStatus objects to and from the SQLite table `DbVehicleStatus` for DBFlow, one row
 * per vin with a download timestamp and a serialized status string. The static Property fields
 * name the columns for typed queries, and getProperty and getAllColumnProperties hand them to the
 * library. Each write path binds model fields into a statement whose SQL comes from one of the
 * query methods, so the bind positions must follow the column order in those strings. Reads fill a
 * model from a cursor, and exists, update and delete all find rows by vin alone.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DbVehicleStatus_Table extends ModelAdapter<DbVehicleStatus> {

    public static final Property<String> vin = new Property<String>((Class<?>)
            DbVehicleStatus.class, "vin");

    public static final Property<Long> downloadTimestamp = new Property<Long>((Class<?>)
            DbVehicleStatus.class, "downloadTimestamp");

    public static final Property<String> vehicleStatusSerialized = new Property<String>((Class<?>)
            DbVehicleStatus.class, "vehicleStatusSerialized");

    /**
     * The order here matches the column order of the insert query and the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vin, downloadTimestamp,
            vehicleStatusSerialized};

    public DbVehicleStatus_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<DbVehicleStatus> getModelClass() {
        return DbVehicleStatus.class;
    }

    @Override
    public String getTableName() {
        return "`DbVehicleStatus`";
    }

    @Override
    public DbVehicleStatus newInstance() {
        return new DbVehicleStatus();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Plain names are wrapped in backticks first, so both "vin" and "`vin`" reach the quoted
        // case labels.
        String columnName1 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName1) {
            case "`vin`": {
                return vin;
            }
            case "`downloadTimestamp`": {
                return downloadTimestamp;
            }
            case "`vehicleStatusSerialized`": {
                return vehicleStatusSerialized;
            }
            default: {
                // An unknown column name throws instead of returning null, so a typo fails at the
                // call site.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are " +
                        "calling" +
                        " the correct table's column");
            }
        }
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertValues(ContentValues values, DbVehicleStatus model) {
        // Keys are the backtick-quoted column names, and null fields are stored as null values.
        values.put("`vin`",model.vin);
        values.put("`downloadTimestamp`",model.downloadTimestamp);
        values.put("`vehicleStatusSerialized`",model.vehicleStatusSerialized);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement,
            DbVehicleStatus model, int start) {
        // The start offset lets these values follow parameters already bound; with start 0, vin
        // goes to 1, downloadTimestamp to 2 and vehicleStatusSerialized to 3, matching VALUES
        // (?,?,?).
        statement.bindStringOrNull(1 + start, model.vin);
        statement.bindNumberOrNull(2 + start, model.downloadTimestamp);
        statement.bindStringOrNull(3 + start, model.vehicleStatusSerialized);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement,
            DbVehicleStatus model) {
        statement.bindStringOrNull(1, model.vin);
        statement.bindNumberOrNull(2, model.downloadTimestamp);
        statement.bindStringOrNull(3, model.vehicleStatusSerialized);
        // Position 4 fills WHERE `vin`=?, so the row is found by the model's vin, and position 1
        // writes that same vin back.
        statement.bindStringOrNull(4, model.vin);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement,
            DbVehicleStatus model) {
        // The delete query has a single placeholder, the vin.
        statement.bindStringOrNull(1, model.vin);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor,
            DbVehicleStatus model) {
        model.vin = cursor.getStringOrDefault("vin");
        // A missing or NULL column gives a null Long rather than 0, so an unset timestamp stays
        // distinct from a zero one.
        model.downloadTimestamp =
                cursor.getLongOrDefault("downloadTimestamp", (Long) null);
        model.vehicleStatusSerialized = cursor.getStringOrDefault("vehicleStatusSerialized");
    }

    @Override
    public boolean exists(DbVehicleStatus model,
            DatabaseWrapper wrapper) {
        // Uses the same vin-only clause as update and delete, so a row counts as existing when its
        // vin matches.
        return SQLite.selectCountOf().from(DbVehicleStatus.class)
                .where(new SQLOperator[]{getPrimaryConditionClause
                        (model)}).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(
            DbVehicleStatus model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(vin.eq((String) model.vin));
        return clause;
    }

    @Override
    public String getCompiledStatementQuery() {
        return
                "INSERT INTO `DbVehicleStatus`(`vin`,`downloadTimestamp`,`vehicleStatusSerialized`) "
                        +
                        "VALUES (?,?,?)";
    }

    @Override
    public String getCreationQuery() {
        // vin is both UNIQUE and the primary key, so inserting a vin that is already stored fails
        // under ON CONFLICT FAIL and does not replace the row.
        return
                "CREATE TABLE IF NOT EXISTS `DbVehicleStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL, " +
                        "`downloadTimestamp` INTEGER, `vehicleStatusSerialized` TEXT, PRIMARY KEY" +
                        "(`vin`))";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `DbVehicleStatus` WHERE `vin`=?";
    }

    @Override
    public String getUpdateStatementQuery() {
        // Four placeholders: three for SET in column order and the last for the WHERE key.
        return "UPDATE `DbVehicleStatus` SET `vin`=?,`downloadTimestamp`=?," +
                "`vehicleStatusSerialized`=? WHERE `vin`=?";
    }
}
