/*
 * Maps EdriveSettingsDatabaseModel to a SQLite table with a text vin primary key and an integer
 * community flag. It supplies the SQL and the binding steps that the DBFlow ModelAdapter base
 * calls for insert, update, delete, load and existence checks. Each overridden hook delegates to a
 * public helper further down, and the placeholder order in each SQL string must match the bind
 * order in its helper. The flag is written as 1 or 0, and the vin alone identifies a row for
 * update, delete and exists.
 */
package de.torvatec.connected.lib.edrive.settings;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class EdriveSettingsModelTable extends ModelAdapter<EdriveSettingsDatabaseModel> {

    public final static Property<String> VIN = new Property<>(EdriveSettingsDatabaseModel.class, "vin");

    public final static Property<Boolean> COMMUNITY_DATA_ENABLED = new Property<>(EdriveSettingsDatabaseModel.class, "isCommunityDataEnabled");

    /**
     * Lists the columns in the same order as the insert and creation statements.
     */
    public final static IProperty[] ALL_COLUMNS = new IProperty[] { VIN, COMMUNITY_DATA_ENABLED };

    public EdriveSettingsModelTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<EdriveSettingsDatabaseModel> getModelClass() {
        return EdriveSettingsDatabaseModel.class;
    }

    @Override
    public final String getTableName() {
        return "`EdriveSettingsDatabaseModel`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both `vin` and vin resolve to the same property. Any other name
        // throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`vin`":
                return VIN;
            case "`isCommunityDataEnabled`":
                return COMMUNITY_DATA_ENABLED;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMNS;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `EdriveSettingsDatabaseModel`(`vin`,`isCommunityDataEnabled`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The vin fills both the SET placeholder and the WHERE placeholder, so an update rewrites
        // only the flag of the row whose vin the model already carries.
        return "UPDATE `EdriveSettingsDatabaseModel` SET `vin`=?,`isCommunityDataEnabled`=? WHERE `vin`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `EdriveSettingsDatabaseModel` WHERE `vin`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, EdriveSettingsDatabaseModel model) {
        bindContentValues(contentValues, model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model, int start) {
        bindInsertStatement(statement, model, start);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model) {
        bindUpdateStatement(statement, model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model) {
        bindDeleteStatement(statement, model);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, EdriveSettingsDatabaseModel model) {
        readCursor(cursor, model);
    }

    @Override
    public boolean exists(EdriveSettingsDatabaseModel model, DatabaseWrapper wrapper) {
        return checkExists(model, wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(EdriveSettingsDatabaseModel model) {
        return buildPrimaryCondition(model);
    }

    @Override
    public final String getCreationQuery() {
        // The vin is the primary key, so the table holds one row per vin value; the flag is stored
        // as INTEGER 1 or 0.
        return "CREATE TABLE IF NOT EXISTS `EdriveSettingsDatabaseModel`(`vin` TEXT, `isCommunityDataEnabled` INTEGER, PRIMARY KEY(`vin`))";
    }

    @Override
    public final EdriveSettingsDatabaseModel newInstance() {
        return new EdriveSettingsDatabaseModel();
    }

    public final void bindContentValues(ContentValues contentValues, EdriveSettingsDatabaseModel model) {
        contentValues.put("`vin`", model.getVin());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, matching the INTEGER
        // column.
        contentValues.put("`isCommunityDataEnabled`", model.getCommunityDataEnabled() ? 1 : 0);
    }

    public final void bindInsertStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model, int start) {
        // start is an offset before the first placeholder. With start 0 the vin goes to index 1
        // and the flag to index 2, matching the insert statement's column order.
        statement.bindStringOrNull(start + 1, model.getVin());
        statement.bindLong(start + 2, model.getCommunityDataEnabled() ? 1L : 0L);
    }

    public final void bindUpdateStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model) {
        statement.bindStringOrNull(1, model.getVin());
        statement.bindLong(2, model.getCommunityDataEnabled() ? 1L : 0L);
        // The third placeholder is the WHERE vin; binding the same value keeps the row key
        // unchanged.
        statement.bindStringOrNull(3, model.getVin());
    }

    public final void bindDeleteStatement(DatabaseStatement statement, EdriveSettingsDatabaseModel model) {
        statement.bindStringOrNull(1, model.getVin());
    }

    public final void readCursor(FlowCursor cursor, EdriveSettingsDatabaseModel model) {
        model.setVin(cursor.getStringOrDefault("vin"));
        // falls back to false when the column is missing or null
        int columnIndex = cursor.getColumnIndex("isCommunityDataEnabled");
        // getColumnIndex returns -1 for an absent column. Note that this load fallback of false
        // differs from the true default of the no-argument constructor.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.setCommunityDataEnabled(cursor.getBoolean(columnIndex));
        } else {
            model.setCommunityDataEnabled(false);
        }
    }

    public final boolean checkExists(EdriveSettingsDatabaseModel model, DatabaseWrapper wrapper) {
        // Counts the rows that match the vin condition; the model exists when that count query has
        // data, so a vin with no stored row reports false.
        return SQLite.selectCountOf().from(EdriveSettingsDatabaseModel.class).where(buildPrimaryCondition(model)).hasData(wrapper);
    }

    public final OperatorGroup buildPrimaryCondition(EdriveSettingsDatabaseModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The vin alone forms the primary condition, matching the table's single-column key and
        // the WHERE clauses of the update and delete statements.
        clause.and(VIN.eq(model.getVin()));
        return clause;
    }
}
