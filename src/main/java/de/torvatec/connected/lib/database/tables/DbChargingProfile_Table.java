/*
 * Maps DbChargingProfile models to the DbChargingProfile SQLite table for DBFlow, reading and
 * writing the model's package-private fields directly. Each bind method fills placeholders in the
 * column order vin, downloadTimestamp, chargingProfileSerialized, as set by ALL_COLUMN_PROPERTIES
 * and the query strings. The vin column is the key for updates, deletes and the exists check. Null
 * values in any field are bound as SQL NULL rather than replaced.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DbChargingProfile_Table extends ModelAdapter<DbChargingProfile> {


    public static final Property<String> vin = new Property<>(DbChargingProfile.class, "vin");

    public static final Property<Long> downloadTimestamp = new Property<>(DbChargingProfile.class, "downloadTimestamp");

    public static final Property<String> chargingProfileSerialized = new Property<>(DbChargingProfile.class, "chargingProfileSerialized");

    /**
     * The order must match the query strings, because the bind methods fill placeholders by
     * position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vin, downloadTimestamp, chargingProfileSerialized};

    public DbChargingProfile_Table(DatabaseDefinition databaseDefinition) {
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

    /**
     * Quoted and bare names both resolve, because quoteIfNeeded adds the backticks; any other name
     * throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DbChargingProfile model) {
        values.put("`vin`", model.vin);
        values.put("`downloadTimestamp`", model.downloadTimestamp);
        values.put("`chargingProfileSerialized`", model.chargingProfileSerialized);
    }

    /**
     * With start 0, vin binds to 1, the timestamp to 2 and the serialized profile to 3.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbChargingProfile model, int start) {
        statement.bindStringOrNull(start + 1, model.vin);
        statement.bindNumberOrNull(start + 2, model.downloadTimestamp);
        statement.bindStringOrNull(start + 3, model.chargingProfileSerialized);
    }

    /**
     * vin is bound twice: once as the first SET value and once as placeholder 4 for the WHERE
     * clause.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbChargingProfile model) {
        statement.bindStringOrNull(1, model.vin);
        statement.bindNumberOrNull(2, model.downloadTimestamp);
        statement.bindStringOrNull(3, model.chargingProfileSerialized);
        statement.bindStringOrNull(4, model.vin);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbChargingProfile model) {
        // A null vin binds SQL NULL, and `vin`=NULL matches no row, so such a model deletes
        // nothing.
        statement.bindStringOrNull(1, model.vin);
    }

    /**
     * Missing or null columns load as null for all three fields; the timestamp gets null through
     * the explicit default.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, DbChargingProfile model) {
        model.vin = cursor.getStringOrDefault("vin");
        model.downloadTimestamp = cursor.getLongOrDefault("downloadTimestamp", (Long) null);
        model.chargingProfileSerialized = cursor.getStringOrDefault("chargingProfileSerialized");
    }

    @Override
    public final boolean exists(DbChargingProfile model, DatabaseWrapper wrapper) {
        // Counts rows whose vin matches the model's vin and reports whether any exist.
        return SQLite.selectCountOf().from(DbChargingProfile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DbChargingProfile model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(vin.eq(model.vin));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbChargingProfile`(`vin`,`downloadTimestamp`,`chargingProfileSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is both unique and the primary key. ON CONFLICT FAIL makes an insert with an
        // existing vin fail instead of replacing the row.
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
        // The fourth placeholder is the WHERE key, bound after the three SET values.
        return "UPDATE `DbChargingProfile` SET `vin`=?,`downloadTimestamp`=?,`chargingProfileSerialized`=? WHERE `vin`=?";
    }
}
