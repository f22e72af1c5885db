package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.b.h_2;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.p;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;
import com.raizlabs.android.dbflow.h.b.j;
import com.raizlabs.android.dbflow.h.g_2;

/**
 * Maps JourneyDestinationTable rows to the `JourneyDestinationTable` SQLite table; destinationId
 * is the primary key and the two flags are stored as INTEGER through the Boolean type converter.
 */
public final class JourneyDestinationTable_Table extends g_2<JourneyDestinationTable> {
    public static final b_2<String> destinationId =
            new b_2<>(JourneyDestinationTable.class, "destinationId");
    public static final b_2<String> destinationSerializedInJson =
            new b_2<>(JourneyDestinationTable.class, "destinationSerializedInJson");
    /**
     * The converter is looked up through FlowManager on each request, so the column can only
     * convert once this adapter has been registered and constructed.
     */
    public static final c_2<Integer, Boolean> needsToBePurged =
            new c_2<>(JourneyDestinationTable.class, "needsToBePurged",
                    true, new c_2.a_2() {
                        @Override
                        public h_2 getTypeConverter(Class<?> type) {
                            return ((JourneyDestinationTable_Table) FlowManager.g(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final c_2<Integer, Boolean> needsToBeSyncWithTheNetwork =
            new c_2<>(JourneyDestinationTable.class, "needsToBeSyncWithTheNetwork",
                    true, new c_2.a_2() {
                        @Override
                        public h_2 getTypeConverter(Class<?> type) {
                            return ((JourneyDestinationTable_Table) FlowManager.g(type)).typeConverterBooleanConverter;
                        }
                    });
    /**
     * Order must match the column order of the insert and update statements below.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{destinationId, destinationSerializedInJson, needsToBePurged, needsToBeSyncWithTheNetwork};
    private final com.raizlabs.android.dbflow.b.c_2 typeConverterBooleanConverter;

    public JourneyDestinationTable_Table(d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registered a Boolean converter of that class; any other
        // registration fails here with a ClassCastException.
        typeConverterBooleanConverter = (com.raizlabs.android.dbflow.b.c_2) holder.getTypeConverterForClass(Boolean.class);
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
    public final b_2 getProperty(String columnName) {
        // Names are quoted first, so both destinationId and `destinationId` resolve to the same
        // property.
        String quotedName = com.raizlabs.android.dbflow.f.c_2.c(columnName);
        byte index = -1;
        // Matching on the hash first and then on equals lets a hash collision fall through to the
        // exception instead of returning a wrong column.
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
                // Any name not in this table, including null-free misspellings, ends up here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, JourneyDestinationTable model) {
        contentValues.put("`destinationId`", model.destinationId);
        contentValues.put("`destinationSerializedInJson`", model.destinationSerializedInJson);
        // A null flag is written as its column default: needsToBePurged becomes 0 and
        // needsToBeSyncWithTheNetwork becomes 1, so new rows count as needing a sync.
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        contentValues.put("`needsToBePurged`", Integer.valueOf(dbValue != null?dbValue.intValue():0));
        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        contentValues.put("`needsToBeSyncWithTheNetwork`", Integer.valueOf(dbValue != null?dbValue.intValue():1));
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyDestinationTable model, int start) {
        statement.b(start + 1, model.destinationId);
        statement.b(start + 2, model.destinationSerializedInJson);
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if(dbValue != null) {
            statement.a(start + 3, dbValue.intValue());
        } else {
            // Same null defaults as bindToInsertValues (0 for purge, 1 for sync); changing one
            // without the others makes inserts disagree.
            statement.a(start + 3, 0L);
        }

        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if(dbValue != null) {
            statement.a(start + 4, dbValue.intValue());
        } else {
            statement.a(start + 4, 1L);
        }

    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyDestinationTable model) {
        statement.b(1, model.destinationId);
        statement.b(2, model.destinationSerializedInJson);
        Integer convertedValue;
        if(model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if(dbValue != null) {
            statement.a(3, dbValue.intValue());
        } else {
            statement.a(3, 0L);
        }

        if(model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if(dbValue != null) {
            statement.a(4, dbValue.intValue());
        } else {
            statement.a(4, 1L);
        }

        statement.b(5, model.destinationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyDestinationTable model) {
        statement.b(1, model.destinationId);
    }

    @Override
    public final void loadFromCursor(j cursor, JourneyDestinationTable model) {
        // The id and JSON columns are read by name; the flag columns check the index explicitly so
        // an absent column is tolerated.
        String columnValue = cursor.a("destinationId");
        model.destinationId = columnValue;
        columnValue = cursor.a("destinationSerializedInJson");
        model.destinationSerializedInJson = columnValue;
        int columnIndex = cursor.getColumnIndex("needsToBePurged");
        Boolean modelValue;
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(0));
        }

        model.needsToBePurged = modelValue;
        columnIndex = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
        if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(1));
        }

        model.needsToBeSyncWithTheNetwork = modelValue;
    }

    @Override
    public final boolean exists(JourneyDestinationTable model, i databaseWrapper) {
        // Existence is decided by the primary key clause alone, so a row with the same
        // destinationId counts as present whatever its other fields hold.
        return s.b().a(JourneyDestinationTable.class).a(new r[]{this.getPrimaryConditionClause(model)}).e(databaseWrapper);
    }

    @Override
    public final p getPrimaryConditionClause(JourneyDestinationTable model) {
        p clause = p.i();
        clause.b((o)destinationId.a(model.destinationId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JourneyDestinationTable`(`destinationId`,`destinationSerializedInJson`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // With destinationId as primary key, a second insert with the same id violates the key
        // constraint.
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
        return "UPDATE `JourneyDestinationTable` SET `destinationId`=?,`destinationSerializedInJson`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=? WHERE `destinationId`=?";
    }
}
