package de.torvatec.connected.lib.database.tables.deprecated;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.p;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;
import com.raizlabs.android.dbflow.h.b.j;
import com.raizlabs.android.dbflow.h.g_2;

/**
 * Adapter between LocationTable rows and their model objects; column order here fixes the bind
 * indexes used by the insert, update and delete statements below.
 */
public final class LocationTable_Table extends g_2<LocationTable> {
    public static final b_2<String> locationId = new b_2<>(LocationTable.class, "locationId");
    public static final b_2<String> locationSerialized = new b_2<>(LocationTable.class, "locationSerialized");

    /**
     * Order matters: index 0 is locationId, index 1 is locationSerialized, matching the insert
     * query's column list.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = {locationId, locationSerialized};

    public LocationTable_Table(c_2 databaseDefinition) {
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
    public final b_2 getProperty(String columnName) {
        char columnIndex;
        // The name is normalized to its backtick-quoted form first, so both "locationId" and
        // "`locationId`" resolve; the switch then matches only quoted names.
        String quotedName = com.raizlabs.android.dbflow.f.c_2.c(columnName);
        // Switching on the hash picks a candidate quickly; the equals check inside each case
        // guards against another name with the same hash.
        switch (quotedName.hashCode()) {
            case -1395772409:
                if (quotedName.equals("`locationSerialized`")) {
                    columnIndex = 1;
                    break;
                }
                // 65535 marks no match, so the lookup falls through to the exception below.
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
        // Any name that is not one of this table's two columns ends here, including names from
        // other tables.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LocationTable model) {
        values.put("`locationId`", model.locationId);
        values.put("`locationSerialized`", model.locationSerialized);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, LocationTable model, int start) {
        // Statement parameters are 1-based and shifted by start, so a caller batching several rows
        // passes the offset of this row's first slot.
        statement.b(start + 1, model.locationId);
        statement.b(start + 2, model.locationSerialized);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, LocationTable model) {
        statement.b(1, model.locationId);
        statement.b(2, model.locationSerialized);
        // Slot 3 fills the WHERE clause with the same id as slot 1, so the update keeps the
        // primary key as it is.
        statement.b(3, model.locationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, LocationTable model) {
        statement.b(1, model.locationId);
    }

    @Override
    public final void loadFromCursor(j cursor, LocationTable model) {
        model.locationId = cursor.a("locationId");
        model.locationSerialized = cursor.a("locationSerialized");
    }

    @Override
    public final boolean exists(LocationTable model, i wrapper) {
        // Runs a select filtered on the primary key only; locationSerialized has no effect on
        // whether a row counts as existing.
        return s.b().a(LocationTable.class).a(new r[]{getPrimaryConditionClause(model)}).e(wrapper);
    }

    @Override
    public final p getPrimaryConditionClause(LocationTable model) {
        p clause = p.i();
        clause.b((o<String>) ((b_2) locationId).a((Object) model.locationId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LocationTable`(`locationId`,`locationSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // locationId is the only primary key, so inserting a second model with the same id
        // conflicts with the stored row.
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
