/*
 * Maps ChargeCycleRangeDatabaseModel onto a SQLite table for the DBFlow library. It provides the
 * DDL and the insert, update and delete SQL, binds the six model fields to those statements, and
 * reads them back from cursor rows. The column order vin, communityAverage, communityHigh,
 * userAverage, userHigh, userCurrentChargeCycle is repeated in allColumns, the SQL strings,
 * putValues and every binder, and these must stay in step when a column is added or moved. vin is
 * the only key, so exists, update and delete each match on it alone. Rows are loaded by taking an
 * all-null model from newInstance and filling it with loadFromCursor.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * ModelAdapter for ChargeCycleRangeDatabaseModel
 */
public final class ChargeCycleRangeModelAdapter extends ModelAdapter<ChargeCycleRangeDatabaseModel> {

    // region Constants

    /**
     * Contains key for vehicle identifier.
     */
    private static final String KEY_VIN = "vin";

    /**
     * Contains key for community average.
     */
    private static final String KEY_COMMUNITY_AVERAGE = "communityAverage";

    /**
     * Contains key for community high.
     */
    private static final String KEY_COMMUNITY_HIGH = "communityHigh";

    /**
     * Contains key for user average.
     */
    private static final String KEY_USER_AVERAGE = "userAverage";

    /**
     * Contains key for user high.
     */
    private static final String KEY_USER_HIGH = "userHigh";

    /**
     * Contains key for user current charge cycle.
     */
    private static final String KEY_USER_CURRENT_CHARGE_CYCLE = "userCurrentChargeCycle";

    // endregion

    // region Properties

    public static final Property<String> vin =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_VIN);

    /**
     * Each Property names one column of this table. getProperty resolves a column name to one of
     * these handles, and the vin handle builds the key condition.
     */
    public static final Property<Double> communityAverage =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_COMMUNITY_AVERAGE);

    public static final Property<Double> communityHigh =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_COMMUNITY_HIGH);

    public static final Property<Double> userAverage =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_USER_AVERAGE);

    public static final Property<Double> userHigh =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_USER_HIGH);

    public static final Property<Double> userCurrentChargeCycle =
            new Property<>(ChargeCycleRangeDatabaseModel.class, KEY_USER_CURRENT_CHARGE_CYCLE);

    //endregion

    // region ModelAdapter Properties

    public static final IProperty[] allColumns =
            new IProperty[]{
                    vin,
                    communityAverage,
                    communityHigh,
                    userAverage,
                    userHigh,
                    userCurrentChargeCycle
            };

    //endregion

    public ChargeCycleRangeModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // region Adapter

    @Override
    public final Class<ChargeCycleRangeDatabaseModel> getModelClass() {
        return ChargeCycleRangeDatabaseModel.class;
    }

    /**
     * Built with the no-argument constructor, so all six fields are null until the caller sets
     * them.
     */
    public final ChargeCycleRangeDatabaseModel createModel() {
        return new ChargeCycleRangeDatabaseModel();
    }

    @Override
    public final String getTableName() {
        // The backtick quoting matches how the SQL strings below name this table.
        return '`' + "ChargeCycleRangeDatabaseModel" + '`';
    }

    @Override
    public final Property getProperty(final String propertyName) {
        // quoteIfNeeded adds backticks unless the name already has them, so vin and `vin` both
        // return the vin handle. Matching is case-sensitive, and any name not listed throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(propertyName)) {
            case ('`' + KEY_VIN + '`'):
                return vin;
            case ('`' + KEY_COMMUNITY_AVERAGE + '`'):
                return communityAverage;
            case ('`' + KEY_COMMUNITY_HIGH + '`'):
                return communityHigh;
            case ('`' + KEY_USER_AVERAGE + '`'):
                return userAverage;
            case ('`' + KEY_USER_HIGH + '`'):
                return userHigh;
            case ('`' + KEY_USER_CURRENT_CHARGE_CYCLE + '`'):
                return userCurrentChargeCycle;
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's "
                                + "column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Hands out the shared static array itself, so any write into it is seen by every later
        // caller.
        return allColumns;
    }

    @Override
    public final void bindToInsertValues(
            final ContentValues values, final ChargeCycleRangeDatabaseModel model) {
        putValues(values, model);
    }

    public final void putValues(
            final ContentValues values, final ChargeCycleRangeDatabaseModel model) {
        // The backticked keys match the quoted column names. A null figure is put as null and
        // stored as NULL.
        values.put('`' + KEY_VIN + '`', model.getVin());
        values.put('`' + KEY_COMMUNITY_AVERAGE + '`', model.getCommunityAverage());
        values.put('`' + KEY_COMMUNITY_HIGH + '`', model.getCommunityHigh());
        values.put('`' + KEY_USER_AVERAGE + '`', model.getUserAverage());
        values.put('`' + KEY_USER_HIGH + '`', model.getUserHigh());
        values.put('`' + KEY_USER_CURRENT_CHARGE_CYCLE + '`',
                model.getUserCurrentChargeCycle());
    }

    @Override
    public final void bindToInsertStatement(
            final DatabaseStatement stmt,
            final ChargeCycleRangeDatabaseModel model,
            final int start) {
        bindInsertAt(stmt, model, start);
    }

    public final void bindInsertAt(
            final DatabaseStatement stmt,
            final ChargeCycleRangeDatabaseModel model,
            final int start) {
        // Placeholders count from 1, and start shifts them. With start 0, the six fields fill
        // placeholders 1 to 6 of the insert SQL in its column order.
        stmt.bindStringOrNull(start + 1, model.getVin());
        stmt.bindDoubleOrNull(start + 2, model.getCommunityAverage());
        stmt.bindDoubleOrNull(start + 3, model.getCommunityHigh());
        stmt.bindDoubleOrNull(start + 4, model.getUserAverage());
        stmt.bindDoubleOrNull(start + 5, model.getUserHigh());
        stmt.bindDoubleOrNull(start + 6, model.getUserCurrentChargeCycle());
    }

    @Override
    public final void bindToUpdateStatement(
            final DatabaseStatement stmt, final ChargeCycleRangeDatabaseModel model) {
        bindUpdateValues(stmt, model);
    }

    public final void bindUpdateValues(
            final DatabaseStatement stmt, final ChargeCycleRangeDatabaseModel model) {
        // Indices 1 to 6 fill the SET list and index 7 fills WHERE vin=?, both taken from the
        // model's current vin, so the key is rewritten with its own value. If vin was changed on
        // the model, the update targets the row with the new vin and leaves any row with the old
        // vin untouched.
        stmt.bindStringOrNull(1, model.getVin());
        stmt.bindDoubleOrNull(2, model.getCommunityAverage());
        stmt.bindDoubleOrNull(3, model.getCommunityHigh());
        stmt.bindDoubleOrNull(4, model.getUserAverage());
        stmt.bindDoubleOrNull(5, model.getUserHigh());
        stmt.bindDoubleOrNull(6, model.getUserCurrentChargeCycle());
        stmt.bindStringOrNull(7, model.getVin());
    }

    @Override
    public final void bindToDeleteStatement(
            final DatabaseStatement stmt, final ChargeCycleRangeDatabaseModel model) {
        bindDeleteKey(stmt, model);
    }

    public final void bindDeleteKey(
            final DatabaseStatement stmt, final ChargeCycleRangeDatabaseModel model) {
        // Fills the single placeholder of the delete SQL with the vin.
        stmt.bindStringOrNull(1, model.getVin());
    }

    @Override
    public final ChargeCycleRangeDatabaseModel newInstance() {
        // The returned model is empty, and loadFromCursor then overwrites every field.
        return createModel();
    }

    @Override
    public final void loadFromCursor(
            final FlowCursor cursor, final ChargeCycleRangeDatabaseModel model) {
        readFromCursor(cursor, model);
    }

    public final void readFromCursor(
            final FlowCursor cursor, final ChargeCycleRangeDatabaseModel model) {
        // Column names are read without backticks. A column that is missing or holds NULL yields
        // null for its field, so an absent figure never becomes 0.0.
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setCommunityAverage(cursor.getDoubleOrDefault("communityAverage", (Double) null));
        model.setCommunityHigh(cursor.getDoubleOrDefault("communityHigh", (Double) null));
        model.setUserAverage(cursor.getDoubleOrDefault("userAverage", (Double) null));
        model.setUserHigh(cursor.getDoubleOrDefault("userHigh", (Double) null));
        model.setUserCurrentChargeCycle(cursor
                .getDoubleOrDefault("userCurrentChargeCycle", (Double) null));
    }

    @Override
    public final boolean exists(
            final ChargeCycleRangeDatabaseModel model, final DatabaseWrapper wrapper) {
        return rowExists(model, wrapper);
    }

    public final boolean rowExists(
            final ChargeCycleRangeDatabaseModel model, final DatabaseWrapper wrapper) {
        // Runs a count query filtered by the vin condition against the wrapper's database. It
        // returns true when a matching row is found.
        return SQLite
                .selectCountOf()
                .from(ChargeCycleRangeDatabaseModel.class)
                .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{buildPrimaryCondition(model)})
                .hasData(wrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
            final ChargeCycleRangeDatabaseModel model) {
        return buildPrimaryCondition(model);
    }

    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup buildPrimaryCondition(
            final ChargeCycleRangeDatabaseModel model) {
        // Only the vin equality goes into the clause, mirroring the single-column primary key. The
        // five figures do not take part, whereas the model's equals compares all six fields.
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(vin.eq(model.getVin()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // vin is TEXT and the sole key column. The REAL columns allow NULL, so unset figures
        // persist as NULL. IF NOT EXISTS keeps a second creation from failing.
        return ""
                + "CREATE TABLE IF NOT EXISTS `ChargeCycleRangeDatabaseModel`("
                + "`vin` TEXT, "
                + "`communityAverage` REAL, "
                + "`communityHigh` REAL, "
                + "`userAverage` REAL, "
                + "`userHigh` REAL, "
                + "`userCurrentChargeCycle` REAL,"
                + " PRIMARY KEY(`vin`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The six placeholders match bindInsertAt, whose indices run from start + 1 to start + 6
        // in this same column order.
        return ""
                + "INSERT INTO `ChargeCycleRangeDatabaseModel`("
                + "`vin`,"
                + "`communityAverage`,"
                + "`communityHigh`,"
                + "`userAverage`,"
                + "`userHigh`,"
                + "`userCurrentChargeCycle`)"
                + " VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The six SET placeholders are followed by a seventh for the WHERE key, bound by
        // bindUpdateValues in that order.
        return ""
                + "UPDATE `ChargeCycleRangeDatabaseModel` "
                + "SET `vin`=?,"
                + "`communityAverage`=?,"
                + "`communityHigh`=?,"
                + "`userAverage`=?,"
                + "`userHigh`=?,"
                + "`userCurrentChargeCycle`=? "
                + "WHERE `vin`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is bound by bindDeleteKey with the model's vin.
        return ""
                + "DELETE FROM `ChargeCycleRangeDatabaseModel`"
                + " WHERE `vin`=?";
    }
    //endregion
}
