package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.p;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;
import com.raizlabs.android.dbflow.h.b.j;
import com.raizlabs.android.dbflow.h.g_2;

/**
 * DBFlow adapter for DbChargingProfile. Bind order must follow the column order in the
 * INSERT/UPDATE SQL.
 */
public final class DbChargingProfile_Table extends g_2<DbChargingProfile> {


    public static final b_2<String> vin = new b_2<>(DbChargingProfile.class, "vin");

    public static final b_2<Long> downloadTimestamp = new b_2<>(DbChargingProfile.class, "downloadTimestamp");

    public static final b_2<String> chargingProfileSerialized = new b_2<>(DbChargingProfile.class, "chargingProfileSerialized");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{vin, downloadTimestamp, chargingProfileSerialized};

    public DbChargingProfile_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DbChargingProfile> getModelClass() {
        return DbChargingProfile.class;
    }

    @Override
    public final DbChargingProfile newInstance() {
        return new DbChargingProfile();
    }

    @Override
    public final b_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.f.c_2.c(columnName);
        switch (columnName) {
            case "`vin`": {
                return vin;
            }
            case "`downloadTimestamp`": {
                return downloadTimestamp;
            }
            case "`chargingProfileSerialized`": {
                return chargingProfileSerialized;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DbChargingProfile model) {
        // Fields are written as-is with no null substitution, so a null vin is stored as NULL.
        values.put("`vin`", model.vin);
        values.put("`downloadTimestamp`", model.downloadTimestamp);
        values.put("`chargingProfileSerialized`", model.chargingProfileSerialized);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbChargingProfile model, int start) {
        statement.b(start + 1, model.vin);
        statement.b(start + 2, model.downloadTimestamp);
        statement.b(start + 3, model.chargingProfileSerialized);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbChargingProfile model) {
        statement.b(1, model.vin);
        statement.b(2, model.downloadTimestamp);
        statement.b(3, model.chargingProfileSerialized);
        // Parameter 4 is the WHERE `vin`=? key. Because parameter 1 also sets vin to the model's
        // value, the row's key stays unchanged.
        statement.b(4, model.vin);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.h.b.g_2 statement, DbChargingProfile model) {
        statement.b(1, model.vin);
    }

    @Override
    public final void loadFromCursor(j cursor, DbChargingProfile model) {
        model.vin = cursor.a("vin");
        // Keeps a NULL timestamp as null rather than defaulting to 0.
        model.downloadTimestamp = cursor.a("downloadTimestamp", (Long) null);
        model.chargingProfileSerialized = cursor.a("chargingProfileSerialized");
    }

    @Override
    public final boolean exists(DbChargingProfile model, i wrapper) {
        return s.b().a(DbChargingProfile.class).a(getPrimaryConditionClause(model)).e(wrapper);
    }

    @Override
    public final p getPrimaryConditionClause(DbChargingProfile model) {
        p clause = p.i();
        // The primary condition is the vin alone, so there is one profile per vin.
        clause.b(vin.a(model.vin));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbChargingProfile`(`vin`,`downloadTimestamp`,`chargingProfileSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is both UNIQUE ON CONFLICT FAIL and the primary key. A second insert with the same
        // vin fails instead of replacing the row, so use update or save for existing vehicles.
        return "CREATE TABLE IF NOT EXISTS `DbChargingProfile`(`vin` TEXT UNIQUE ON CONFLICT FAIL, `downloadTimestamp` INTEGER, `chargingProfileSerialized` TEXT, PRIMARY KEY(`vin`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DbChargingProfile` WHERE `vin`=?";
    }

    @Override
    public final String getTableName() {
        return "`DbChargingProfile`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DbChargingProfile` SET `vin`=?,`downloadTimestamp`=?,`chargingProfileSerialized`=? WHERE `vin`=?";
    }
}
