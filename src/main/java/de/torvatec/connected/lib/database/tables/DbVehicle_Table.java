/*
 * Maps DbVehicle objects to the `DbVehicle` table for DBFlow, keyed by vin. Each row stores the
 * A4aStatus as text through a VehicleTypeConverter, the isActive flag as an INTEGER 1 or 0, and a
 * serialized vehicle string. The a4aStatus Property looks up its converter from the adapter
 * instance that FlowManager holds for the model class, so query building and row binding share one
 * converter field. Every bind method converts the status and the flag before binding, and
 * loadFromCursor reverses both steps. Bind positions must follow the column order in the SQL
 * strings that the query methods return.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import de.torvatec.connected.lib.database.converter.VehicleTypeConverter;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

public final class DbVehicle_Table extends ModelAdapter<DbVehicle> {

    public static final Property<String> vin = new Property<String>
            ((Class<?>) DbVehicle.class, "vin");

    public static final TypeConvertedProperty<String, VehicleInfoImpl.A4aStatus> a4aStatus =
            new TypeConvertedProperty<String, VehicleInfoImpl.A4aStatus>((Class<?>)
                    DbVehicle.class, "a4aStatus", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?>
                                modelClass) {
                            // The converter is an instance field, so it is fetched from the
                            // registered adapter when a query needs it, not when the class loads;
                            // the cast requires FlowManager to return this adapter class for
                            // DbVehicle.
                            DbVehicle_Table adapter =
                                    (DbVehicle_Table)
                                            FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterA4AStatusConverter;
                        }
                    });

    public static final Property<Boolean> isActive = new Property<Boolean>((Class<?>)
            DbVehicle.class, "isActive");

    public static final Property<String> vehicleSerialized = new Property<String>((Class<?>)
            DbVehicle.class, "vehicleSerialized");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vin, a4aStatus,
            isActive, vehicleSerialized};

    /**
     * A single converter per adapter instance, used by all bind and load paths and by the
     * a4aStatus Property.
     */
    private final VehicleTypeConverter typeConverterA4AStatusConverter = new VehicleTypeConverter();

    public DbVehicle_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<DbVehicle> getModelClass() {
        return DbVehicle.class;
    }

    @Override
    public String getTableName() {
        return "`DbVehicle`";
    }

    @Override
    public DbVehicle newInstance() {
        return new DbVehicle();
    }

    @Override
    public final Property getProperty(String columnName) {
        String columnName1 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName1) {
            case "`vin`": {
                return vin;
            }
            case "`a4aStatus`": {
                return a4aStatus;
            }
            case "`isActive`": {
                return isActive;
            }
            case "`vehicleSerialized`": {
                return vehicleSerialized;
            }
            default: {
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
    public void bindToInsertValues(ContentValues values, DbVehicle model) {
        values.put("`vin`",model.vin);
        // A null status is stored as null without calling the converter, and any other value goes
        // through getDBValue to a string.
        values.put("`a4aStatus`",model.a4aStatus != null ?
                typeConverterA4AStatusConverter.getDBValue(model.a4aStatus) :
                null);
        // The flag is stored as 1 or 0 to fit the INTEGER column.
        values.put("`isActive`",model.isActive ? 1 : 0);
        values.put("`vehicleSerialized`",model.vehicleSerialized);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement,
            DbVehicle model, int start) {
        // With start 0, vin binds to 1, a4aStatus to 2, isActive to 3 and vehicleSerialized to 4,
        // matching the four placeholders of the insert query.
        statement.bindStringOrNull(1 + start, model.vin);
        statement.bindStringOrNull(2 + start, model.a4aStatus != null ?
                typeConverterA4AStatusConverter.getDBValue(model.a4aStatus) :
                null);
        // bindLong always binds a number here, 1 for true and 0 for false, never NULL.
        statement.bindLong(3 + start, model.isActive ? 1L : 0L);
        statement.bindStringOrNull(4 + start, model.vehicleSerialized);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement,
            DbVehicle model) {
        statement.bindStringOrNull(1, model.vin);
        statement.bindStringOrNull(2, model.a4aStatus != null ?
                typeConverterA4AStatusConverter.getDBValue(model.a4aStatus) :
                null);
        statement.bindLong(3, model.isActive ? 1L : 0L);
        statement.bindStringOrNull(4, model.vehicleSerialized);
        // Position 5 fills WHERE `vin`=?, so the row is found by the model's vin, and position 1
        // writes that same vin back.
        statement.bindStringOrNull(5, model.vin);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement,
            DbVehicle model) {
        statement.bindStringOrNull(1, model.vin);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor,
            DbVehicle model) {
        model.vin = cursor.getStringOrDefault("vin");
        // getColumnIndex returns -1 when the cursor lacks the column, for example when a query
        // selected only some columns.
        int index_a4aStatus = cursor.getColumnIndex("a4aStatus");
        if (index_a4aStatus != -1 && !cursor.isNull(index_a4aStatus)) {
            model.a4aStatus = typeConverterA4AStatusConverter.getModelValue(cursor.getString
                    (index_a4aStatus));
        } else  {
            // A missing or NULL column still passes through the converter, this time with null, so
            // the converter decides the model value in that case.
            model.a4aStatus = typeConverterA4AStatusConverter.getModelValue((String) null);
        }
        int index_isActive = cursor.getColumnIndex("isActive");
        if (index_isActive != -1 && !cursor.isNull(index_isActive)) {
            model.isActive = cursor.getBoolean(index_isActive);
        } else {
            // A missing or NULL flag reads as false, the same value that insert stores for an
            // inactive vehicle.
            model.isActive = false;
        }
        model.vehicleSerialized = cursor.getStringOrDefault("vehicleSerialized");
    }

    @Override
    public boolean exists(DbVehicle model, DatabaseWrapper wrapper) {
        // Uses the same vin-only clause as update and delete.
        return SQLite.selectCountOf().from(DbVehicle.class).where(new SQLOperator[]{getPrimaryConditionClause
                (model)}).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(DbVehicle model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(vin.eq((String) model.vin));
        return clause;
    }

    @Override
    public String getCompiledStatementQuery() {
        return 
        "INSERT INTO `DbVehicle`(`vin`,`a4aStatus`,`isActive`,`vehicleSerialized`) VALUES (?,?,?," +
                        "?)";
    }

    @Override
    public String getCreationQuery() {
        // vin is both UNIQUE and the primary key, so inserting a duplicate vin fails under ON
        // CONFLICT FAIL instead of replacing the row.
        return "CREATE TABLE IF NOT EXISTS `DbVehicle`(`vin` TEXT UNIQUE ON CONFLICT FAIL, " +
                "`a4aStatus` TEXT, `isActive` INTEGER, `vehicleSerialized` TEXT, PRIMARY KEY" +
                "(`vin`))";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `DbVehicle` WHERE `vin`=?";
    }

    @Override
    public String getUpdateStatementQuery() {
        // Five placeholders: four for SET in column order and the fifth for the WHERE key.
        return 	 "UPDATE `DbVehicle` SET `vin`=?,`a4aStatus`=?,`isActive`=?," +
                "`vehicleSerialized`=? WHERE `vin`=?";
    }
}
