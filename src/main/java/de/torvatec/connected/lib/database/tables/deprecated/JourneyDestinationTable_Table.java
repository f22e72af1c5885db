/*
 * Maps JourneyDestinationTable objects to and from a SQLite table for DBFlow's ModelAdapter
 * machinery. Static Property objects name the four columns for building queries. The bind methods
 * copy a model's fields into insert, update and delete statements, in the exact placeholder order
 * of the SQL strings returned further down, and loadFromCursor copies a row back into a model.
 * Both Boolean flags go through one Boolean converter taken from the DatabaseHolder at
 * construction, and a null flag is replaced by a fixed default on every write and read path.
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

public final class JourneyDestinationTable_Table extends ModelAdapter<JourneyDestinationTable> {
    /**
     * destinationId is the primary key, so getPrimaryConditionClause, the delete statement and the
     * update WHERE all compare against this column.
     */
    public static final Property<String> destinationId =
            new Property<>(JourneyDestinationTable.class, "destinationId");
    public static final Property<String> destinationSerializedInJson =
            new Property<>(JourneyDestinationTable.class, "destinationSerializedInJson");
    /**
     * The flag columns are stored as Integer but read as Boolean; the getter below supplies the
     * converter only when a query needs to convert a value.
     */
    public static final TypeConvertedProperty<Integer, Boolean> needsToBePurged =
            new TypeConvertedProperty<>(JourneyDestinationTable.class, "needsToBePurged",
                    true, new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> type) {
                            // Looks up the adapter registered for the model class and casts it to
                            // this class to reuse its converter field, so it relies on FlowManager
                            // holding this adapter for that type.
                            return ((JourneyDestinationTable_Table) FlowManager.getInstanceAdapter(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final TypeConvertedProperty<Integer, Boolean> needsToBeSyncWithTheNetwork =
            new TypeConvertedProperty<>(JourneyDestinationTable.class, "needsToBeSyncWithTheNetwork",
                    true, new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(Class<?> type) {
                            return ((JourneyDestinationTable_Table) FlowManager.getInstanceAdapter(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{destinationId, destinationSerializedInJson, needsToBePurged, needsToBeSyncWithTheNetwork};
    /**
     * Set once in the constructor and shared by every bind and load method and by both flag
     * properties.
     */
    private final com.raizlabs.android.dbflow.converter.BooleanConverter typeConverterBooleanConverter;

    public JourneyDestinationTable_Table(DatabaseHolder holder, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast needs the converter registered for Boolean to be a BooleanConverter; any other
        // type throws ClassCastException while the adapter is being built.
        typeConverterBooleanConverter = (com.raizlabs.android.dbflow.converter.BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<JourneyDestinationTable> getModelClass() {
        return JourneyDestinationTable.class;
    }

    @Override
    public final JourneyDestinationTable newInstance() {
        return new JourneyDestinationTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets plain and quoted names resolve alike: both destinationId and
        // `destinationId` become `destinationId` and return the destinationId property.
        String quotedName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        byte index = -1;
        // The hash only narrows the choice and equals confirms the exact name, so another string
        // with the same hash leaves index at -1.
        switch(quotedName.hashCode()) {
            case -1361297940:
                if(quotedName.equals("`needsToBePurged`")) {
                    index = 2;
                }
                break;
            case -390950889:
                if(quotedName.equals("`destinationId`")) {
                    index = 0;
                }
                break;
            case 1011614407:
                if(quotedName.equals("`needsToBeSyncWithTheNetwork`")) {
                    index = 3;
                }
                break;
            case 1229279777:
                if(quotedName.equals("`destinationSerializedInJson`")) {
                    index = 1;
                }
        }

        switch(index) {
            case 0:
                return destinationId;
            case 1:
                return destinationSerializedInJson;
            case 2:
                return needsToBePurged;
            case 3:
                return needsToBeSyncWithTheNetwork;
            default:
                // Any name outside these four columns ends here, in either form, including a
                // column name from another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Keys are the quoted column names; the two string fields are put as they are, null included.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, JourneyDestinationTable model) {
        contentValues.put("`destinationId`", model.destinationId);
        contentValues.put("`destinationSerializedInJson`", model.destinationSerializedInJson);
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        // A null needsToBePurged is stored as 0, the same value the statement bind methods write
        // for it.
        contentValues.put("`needsToBePurged`", Integer.valueOf(dbValue != null?dbValue.intValue():0));
        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        // A null needsToBeSyncWithTheNetwork defaults to 1 rather than 0, matching the value
        // loadFromCursor falls back to for this column.
        contentValues.put("`needsToBeSyncWithTheNetwork`", Integer.valueOf(dbValue != null?dbValue.intValue():1));
    }

    /**
     * Positions are offset by start: with start 0 the values land on positions 1 to 4, the four
     * placeholders of getCompiledStatementQuery, in the same column order.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyDestinationTable model, int start) {
        statement.bindStringOrNull(start + 1, model.destinationId);
        statement.bindStringOrNull(start + 2, model.destinationSerializedInJson);
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        // Same null defaults as bindToInsertValues: 0 for the purge flag here and 1 for the sync
        // flag below.
        if(dbValue != null) {
            statement.bindLong(start + 3, dbValue.intValue());
        } else {
            statement.bindLong(start + 3, 0L);
        }

        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if(dbValue != null) {
            statement.bindLong(start + 4, dbValue.intValue());
        } else {
            statement.bindLong(start + 4, 1L);
        }

    }

    /**
     * Positions 1 to 4 fill the SET list and position 5 the WHERE key of getUpdateStatementQuery;
     * SET also rewrites the key with the model's current value.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyDestinationTable model) {
        statement.bindStringOrNull(1, model.destinationId);
        statement.bindStringOrNull(2, model.destinationSerializedInJson);
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if(dbValue != null) {
            statement.bindLong(3, dbValue.intValue());
        } else {
            statement.bindLong(3, 0L);
        }

        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if(dbValue != null) {
            statement.bindLong(4, dbValue.intValue());
        } else {
            statement.bindLong(4, 1L);
        }

        // The WHERE key comes from the model's current destinationId, so after that field changes
        // the update targets the row holding the new key.
        statement.bindStringOrNull(5, model.destinationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, JourneyDestinationTable model) {
        // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.destinationId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, JourneyDestinationTable model) {
        // Both string fields are overwritten with whatever getStringOrDefault yields, even when
        // the column is missing or NULL.
        String columnValue = cursor.getStringOrDefault("destinationId");
        model.destinationId = columnValue;
        columnValue = cursor.getStringOrDefault("destinationSerializedInJson");
        model.destinationSerializedInJson = columnValue;
        int columnIndex = cursor.getColumnIndex("needsToBePurged");
        Boolean modelValue;
        // A missing column (index -1) or a NULL value falls back to 0 for the purge flag, and that
        // still passes through the converter, so the field is always set from the converter.
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(0));
        }

        model.needsToBePurged = modelValue;
        columnIndex = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            // The sync flag falls back to 1, the same default the bind methods write for a null
            // flag, so an unset model reads back as the converted 1.
            modelValue = this.typeConverterBooleanConverter.getModelValue(Integer.valueOf(1));
        }

        model.needsToBeSyncWithTheNetwork = modelValue;
    }

    /**
     * Counts rows matching the primary key clause, so the result depends only on destinationId,
     * never on the other columns.
     */
    @Override
    public final boolean exists(JourneyDestinationTable model, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(JourneyDestinationTable.class).where(new SQLOperator[]{this.getPrimaryConditionClause(model)}).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(JourneyDestinationTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator)destinationId.eq(model.destinationId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JourneyDestinationTable`(`destinationId`,`destinationSerializedInJson`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this again harmless; the key is the TEXT column
        // destinationId, and the flags are INTEGER columns holding converted Booleans.
        return "CREATE TABLE IF NOT EXISTS `JourneyDestinationTable`(`destinationId` TEXT, `destinationSerializedInJson` TEXT, `needsToBePurged` INTEGER, `needsToBeSyncWithTheNetwork` INTEGER, PRIMARY KEY(`destinationId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `JourneyDestinationTable` WHERE `destinationId`=?";
    }

    @Override
    public final String getTableName() {
        return "`JourneyDestinationTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // bindToUpdateStatement depends on this placeholder order: four SET values, then the key.
        return "UPDATE `JourneyDestinationTable` SET `destinationId`=?,`destinationSerializedInJson`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=? WHERE `destinationId`=?";
    }
}
