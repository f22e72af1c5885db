/*
 * Maps JourneyTripTable objects to and from a SQLite table keyed by tripId, as a DBFlow
 * ModelAdapter. The column properties serve query building. The insert, update and delete bind
 * methods fill statement placeholders in the same order as the SQL strings at the end, and
 * loadFromCursor reverses the mapping for a row. The two Boolean flags share one Boolean converter
 * fetched from the DatabaseHolder in the constructor. Null or missing flag values default to 0 for
 * needsToBePurged and 1 for needsToBeSyncWithTheNetwork on both write and read.
 */
package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class JourneyTripTable_Table extends ModelAdapter<JourneyTripTable> {
    /**
     * tripId is the single key column that the exists check, the delete statement and the update
     * WHERE use.
     */
    public static final Property<String> tripId =
            new Property<>(JourneyTripTable.class, "tripId");
    public static final Property<String> tripSerializedInJson =
            new Property<>(JourneyTripTable.class, "tripSerializedInJson");
    /**
     * Integer in the table and Boolean in the model; the converter is fetched through the getter
     * only when a query converts a value.
     */
    public static final TypeConvertedProperty<Integer, Boolean> needsToBePurged =
            new TypeConvertedProperty<>(JourneyTripTable.class, "needsToBePurged", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> type) {
                            // Reuses the converter field of the adapter FlowManager has registered
                            // for the model class; the cast assumes that adapter is this class.
                            return ((JourneyTripTable_Table) FlowManager.getInstanceAdapter(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final TypeConvertedProperty<Integer, Boolean> needsToBeSyncWithTheNetwork =
            new TypeConvertedProperty<>(JourneyTripTable.class, "needsToBeSyncWithTheNetwork", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> type) {
                            return ((JourneyTripTable_Table) FlowManager.getInstanceAdapter(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tripId, tripSerializedInJson, needsToBePurged, needsToBeSyncWithTheNetwork};
    /**
     * Filled in the constructor and used by all bind and load methods and by both flag properties.
     */
    private final com.raizlabs.android.dbflow.converter.BooleanConverter typeConverterBooleanConverter;

    public JourneyTripTable_Table(DatabaseHolder holder, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Throws ClassCastException while the adapter is built if the holder's Boolean converter
        // is not a BooleanConverter.
        typeConverterBooleanConverter = (com.raizlabs.android.dbflow.converter.BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<JourneyTripTable> getModelClass() {
        return JourneyTripTable.class;
    }

    @Override
    public final JourneyTripTable newInstance() {
        return new JourneyTripTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        // With quoting applied first, tripId and `tripId` resolve to the same property.
        String quotedName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        byte index = -1;
        // The hash picks a candidate and equals checks the exact name; on a mismatch index stays
        // -1 and the default branch throws.
        switch (quotedName.hashCode()) {
            case -1361297940:
                if (quotedName.equals("`needsToBePurged`")) {
                    index = 2;
                }
                break;
            case -1253584928:
                if (quotedName.equals("`tripId`")) {
                    index = 0;
                }
                break;
            case 1011614407:
                if (quotedName.equals("`needsToBeSyncWithTheNetwork`")) {
                    index = 3;
                }
                break;
            case 2038873642:
                if (quotedName.equals("`tripSerializedInJson`")) {
                    index = 1;
                }
        }

        switch (index) {
            case 0:
                return tripId;
            case 1:
                return tripSerializedInJson;
            case 2:
                return needsToBePurged;
            case 3:
                return needsToBeSyncWithTheNetwork;
            default:
                // Reached for any name other than these four columns, such as a column of a
                // different table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, JourneyTripTable model) {
        // String fields are put under quoted keys unchanged, even when null.
        contentValues.put("`tripId`", model.tripId);
        contentValues.put("`tripSerializedInJson`", model.tripSerializedInJson);
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        // Null purge flag becomes 0, matching the default used by the statement bind methods and
        // by loadFromCursor.
        contentValues.put("`needsToBePurged`", Integer.valueOf(dbValue != null ? dbValue.intValue() : 0));
        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        // Null sync flag becomes 1, so an unset model is stored as needing sync.
        contentValues.put("`needsToBeSyncWithTheNetwork`", Integer.valueOf(dbValue != null ? dbValue.intValue() : 1));
    }

    /**
     * start shifts every position; with start 0 the values fill placeholders 1 to 4 of
     * getCompiledStatementQuery, in column order.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyTripTable model, int start) {
        statement.bindStringOrNull(start + 1, model.tripId);
        statement.bindStringOrNull(start + 2, model.tripSerializedInJson);
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        // Null defaults here match bindToInsertValues: 0 for purge, and 1 for sync further down.
        if (dbValue != null) {
            statement.bindLong(start + 3, dbValue.intValue());
        } else {
            statement.bindLong(start + 3, 0L);
        }

        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if (dbValue != null) {
            statement.bindLong(start + 4, dbValue.intValue());
        } else {
            statement.bindLong(start + 4, 1L);
        }

    }

    /**
     * Binds positions 1 to 4 for SET and 5 for WHERE, in the order of getUpdateStatementQuery;
     * tripId appears in both places.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyTripTable model) {
        statement.bindStringOrNull(1, model.tripId);
        statement.bindStringOrNull(2, model.tripSerializedInJson);
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if (dbValue != null) {
            statement.bindLong(3, dbValue.intValue());
        } else {
            statement.bindLong(3, 0L);
        }

        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if (dbValue != null) {
            statement.bindLong(4, dbValue.intValue());
        } else {
            statement.bindLong(4, 1L);
        }

        // The WHERE value is the model's current tripId, so changing that field first makes the
        // update target the row with the new id.
        statement.bindStringOrNull(5, model.tripId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyTripTable model) {
        // One binding for the single tripId placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.tripId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JourneyTripTable model) {
        // Both string fields are assigned whatever getStringOrDefault returns, so earlier model
        // values are always replaced.
        String columnValue = cursor.getStringOrDefault("tripId");
        model.tripId = columnValue;
        columnValue = cursor.getStringOrDefault("tripSerializedInJson");
        model.tripSerializedInJson = columnValue;
        int columnIndex = cursor.getColumnIndex("needsToBePurged");
        Boolean modelValue;
        // A column index of -1 or a NULL cell falls back to 0 for the purge flag; the fallback
        // still goes through the converter.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(0));
        }

        model.needsToBePurged = modelValue;
        columnIndex = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            // The sync flag falls back to 1, the value written for a null flag, so an unset model
            // reads back the same after a write and load.
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(1));
        }

        model.needsToBeSyncWithTheNetwork = modelValue;
    }

    @Override
    public final boolean exists(JourneyTripTable model, DatabaseWrapper databaseWrapper) {
        // A count query restricted by the key clause; only tripId decides the answer.
        return SQLite.selectCountOf().from(JourneyTripTable.class).where(new SQLOperator[]{this.getPrimaryConditionClause(model)}).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(JourneyTripTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator) tripId.eq(model.tripId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JourneyTripTable`(`tripId`,`tripSerializedInJson`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on an existing database without failing; tripId is the TEXT
        // primary key and both flags are INTEGER.
        return "CREATE TABLE IF NOT EXISTS `JourneyTripTable`(`tripId` TEXT, `tripSerializedInJson` TEXT, `needsToBePurged` INTEGER, `needsToBeSyncWithTheNetwork` INTEGER, PRIMARY KEY(`tripId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JourneyTripTable` WHERE `tripId`=?";
    }

    @Override
    public final String getTableName() {
        return "`JourneyTripTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Placeholder order that bindToUpdateStatement follows: four SET values, then the tripId
        // key.
        return "UPDATE `JourneyTripTable` SET `tripId`=?,`tripSerializedInJson`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=? WHERE `tripId`=?";
    }
}
