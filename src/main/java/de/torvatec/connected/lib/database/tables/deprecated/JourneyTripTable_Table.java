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
 * Maps JourneyTripTable rows to the `JourneyTripTable` SQLite table keyed by tripId; flags go
 * through the Boolean type converter as INTEGER.
 */
public final class JourneyTripTable_Table extends g_2<JourneyTripTable> {
    public static final b_2<String> tripId =
            new b_2<>(JourneyTripTable.class, "tripId");
    public static final b_2<String> tripSerializedInJson =
            new b_2<>(JourneyTripTable.class, "tripSerializedInJson");
    /**
     * Converter is fetched through FlowManager per request, so this adapter must already be
     * registered.
     */
    public static final c_2<Integer, Boolean> needsToBePurged =
            new c_2<>(JourneyTripTable.class, "needsToBePurged", true,
                    new c_2.a_2() {
                        @Override
                        public h_2 getTypeConverter(Class<?> type) {
                            return ((JourneyTripTable_Table) FlowManager.g(type)).typeConverterBooleanConverter;
                        }
                    });
    public static final c_2<Integer, Boolean> needsToBeSyncWithTheNetwork =
            new c_2<>(JourneyTripTable.class, "needsToBeSyncWithTheNetwork", true,
                    new c_2.a_2() {
                        @Override
                        public h_2 getTypeConverter(Class<?> type) {
                            return ((JourneyTripTable_Table) FlowManager.g(type)).typeConverterBooleanConverter;
                        }
                    });
    /**
     * Order must match the insert and update column lists.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{tripId, tripSerializedInJson, needsToBePurged, needsToBeSyncWithTheNetwork};
    private final com.raizlabs.android.dbflow.b.c_2 typeConverterBooleanConverter;

    public JourneyTripTable_Table(d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
        // The cast fails with a ClassCastException if the holder's Boolean converter is of another
        // class.
        typeConverterBooleanConverter = (com.raizlabs.android.dbflow.b.c_2) holder.getTypeConverterForClass(Boolean.class);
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
    public final b_2 getProperty(String columnName) {
        // Quoting first lets both tripId and `tripId` resolve to the same property.
        String quotedName = com.raizlabs.android.dbflow.f.c_2.c(columnName);
        byte index = -1;
        // Hash narrows the candidate and equals confirms it, so a colliding unknown name still
        // reaches the exception.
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
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, JourneyTripTable model) {
        contentValues.put("`tripId`", model.tripId);
        contentValues.put("`tripSerializedInJson`", model.tripSerializedInJson);
        // Null flags fall back to 0 for purge and 1 for sync, matching the statement binders and
        // cursor loading.
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        contentValues.put("`needsToBePurged`", Integer.valueOf(dbValue != null ? dbValue.intValue() : 0));
        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        contentValues.put("`needsToBeSyncWithTheNetwork`", Integer.valueOf(dbValue != null ? dbValue.intValue() : 1));
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyTripTable model, int start) {
        statement.b(start + 1, model.tripId);
        statement.b(start + 2, model.tripSerializedInJson);
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if (dbValue != null) {
            statement.a(start + 3, dbValue.intValue());
        } else {
            statement.a(start + 3, 0L);
        }

        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if (dbValue != null) {
            statement.a(start + 4, dbValue.intValue());
        } else {
            statement.a(start + 4, 1L);
        }

    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyTripTable model) {
        statement.b(1, model.tripId);
        statement.b(2, model.tripSerializedInJson);
        Integer convertedValue;
        if (model.needsToBePurged != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBePurged);
        } else {
            convertedValue = null;
        }

        Integer dbValue = convertedValue;
        if (dbValue != null) {
            statement.a(3, dbValue.intValue());
        } else {
            statement.a(3, 0L);
        }

        if (model.needsToBeSyncWithTheNetwork != null) {
            convertedValue = this.typeConverterBooleanConverter.a(model.needsToBeSyncWithTheNetwork);
        } else {
            convertedValue = null;
        }

        dbValue = convertedValue;
        if (dbValue != null) {
            statement.a(4, dbValue.intValue());
        } else {
            statement.a(4, 1L);
        }

        statement.b(5, model.tripId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, JourneyTripTable model) {
        statement.b(1, model.tripId);
    }

    @Override
    public final void loadFromCursor(j cursor, JourneyTripTable model) {
        String columnValue = cursor.a("tripId");
        model.tripId = columnValue;
        columnValue = cursor.a("tripSerializedInJson");
        model.tripSerializedInJson = columnValue;
        int columnIndex = cursor.getColumnIndex("needsToBePurged");
        Boolean modelValue;
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(0));
        }

        model.needsToBePurged = modelValue;
        columnIndex = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            modelValue = this.typeConverterBooleanConverter.a(Integer.valueOf(1));
        }

        model.needsToBeSyncWithTheNetwork = modelValue;
    }

    @Override
    public final boolean exists(JourneyTripTable model, i databaseWrapper) {
        // Only the tripId clause decides existence; the other fields are not compared.
        return s.b().a(JourneyTripTable.class).a(new r[]{this.getPrimaryConditionClause(model)}).e(databaseWrapper);
    }

    @Override
    public final p getPrimaryConditionClause(JourneyTripTable model) {
        p clause = p.i();
        clause.b((o) tripId.a(model.tripId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `JourneyTripTable`(`tripId`,`tripSerializedInJson`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // tripId is the primary key, so duplicate ids cannot be inserted twice.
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
        return "UPDATE `JourneyTripTable` SET `tripId`=?,`tripSerializedInJson`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=? WHERE `tripId`=?";
    }
}
