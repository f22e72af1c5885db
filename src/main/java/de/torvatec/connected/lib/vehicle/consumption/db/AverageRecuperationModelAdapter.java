/*
 * Maps AverageRecuperationDatabaseModel onto a SQLite table for the DBFlow library. It supplies
 * the table's DDL and its insert, update and delete SQL, binds model fields to those statements'
 * placeholders, and reads fields back from cursor rows. The column order vin, communityLow,
 * communityAverage, communityHigh, userAverage is repeated in allColumns, the SQL strings,
 * putValues and the binders, so adding or reordering a column means changing all of them together.
 * vin is the sole key: exists, update and delete all select the row by it. Loading goes through
 * newInstance, which yields an all-null model, then loadFromCursor, which overwrites every field.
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
 * ModelAdapter for AverageRecuperationDatabaseModel.
 */
public final class AverageRecuperationModelAdapter
        extends ModelAdapter<AverageRecuperationDatabaseModel> {

    // region Constants

    /**
     * Contains key for vehicle identifier.
     */
    private static final String KEY_VIN = "vin";

    /**
     * Contains key for community high.
     */
    private static final String KEY_COMMUNITY_HIGH = "communityHigh";

    /**
     * Contains key for community average.
     */
    private static final String KEY_COMMUNITY_AVERAGE = "communityAverage";

    /**
     * Contains key for community low.
     */
    private static final String KEY_COMMUNITY_LOW = "communityLow";

    /**
     * Contains key for user average.
     */
    private static final String KEY_USER_AVERAGE = "userAverage";

    // endregion

    // region Properties

    public static final Property<String> vin =
            new Property<>(AverageRecuperationDatabaseModel.class, KEY_VIN);

    /**
     * Each Property names one column of this table. getProperty maps a column name to one of these
     * handles, and the vin handle builds the key condition.
     */
    public static final Property<Double> communityLow =
            new Property<>(AverageRecuperationDatabaseModel.class, KEY_COMMUNITY_LOW);

    public static final Property<Double> communityAverage =
            new Property<>(AverageRecuperationDatabaseModel.class, KEY_COMMUNITY_AVERAGE);

    public static final Property<Double> communityHigh =
            new Property<>(AverageRecuperationDatabaseModel.class, KEY_COMMUNITY_HIGH);

    public static final Property<Double> userAverage =
            new Property<>(AverageRecuperationDatabaseModel.class, KEY_USER_AVERAGE);

    //endregion

    // region ModelAdapter Properties

    public static final IProperty[] allColumns =
            new IProperty[]{
                    vin,
                    communityLow,
                    communityAverage,
                    communityHigh,
                    userAverage
            };

    //endregion

    public AverageRecuperationModelAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    // region Adapter

    @Override
    public final Class<AverageRecuperationDatabaseModel> getModelClass() {
        return AverageRecuperationDatabaseModel.class;
    }

    /**
     * The no-argument constructor leaves all five fields null, so the caller must fill them, for
     * example from a cursor.
     */
    public final AverageRecuperationDatabaseModel createModel() {
        return new AverageRecuperationDatabaseModel();
    }

    @Override
    public final String getTableName() {
        // The backticks quote the name the same way the SQL strings below do.
        return '`' + "AverageRecuperationDatabaseModel" + '`';
    }

    @Override
    public final Property getProperty(final String propertyName) {
        // quoteIfNeeded adds backticks unless the name is already quoted, so both vin and `vin`
        // reach the same handle. Any other name, including a different letter case or a column of
        // another table, throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(propertyName)) {
            case ('`' + KEY_VIN + '`'):
                return vin;
            case ('`' + KEY_COMMUNITY_LOW + '`'):
                return communityLow;
            case ('`' + KEY_COMMUNITY_AVERAGE + '`'):
                return communityAverage;
            case ('`' + KEY_COMMUNITY_HIGH + '`'):
                return communityHigh;
            case ('`' + KEY_USER_AVERAGE + '`'):
                return userAverage;
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's "
                                + "column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, so a caller that writes into it changes what
        // every later call sees.
        return allColumns;
    }

    @Override
    public final void bindToInsertValues(
            final ContentValues values, final AverageRecuperationDatabaseModel model) {
        putValues(values, model);
    }

    public final void putValues(
            final ContentValues values, final AverageRecuperationDatabaseModel model) {
        // Keys carry backticks to match the quoted column names. A null getter result is put as
        // null, so that column is stored as NULL.
        values.put('`' + KEY_VIN + '`', model.getVin());
        values.put('`' + KEY_COMMUNITY_LOW + '`', model.getCommunityLow());
        values.put('`' + KEY_COMMUNITY_AVERAGE + '`', model.getCommunityAverage());
        values.put('`' + KEY_COMMUNITY_HIGH + '`', model.getCommunityHigh());
        values.put('`' + KEY_USER_AVERAGE + '`', model.getUserAverage());
    }

    @Override
    public final void bindToInsertStatement(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model, final int start) {
        bindInsertAt(stmt, model, start);
    }

    public final void bindInsertAt(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model, final int start) {
        // Placeholders are numbered from 1, and start shifts them. With start 0, the five fields
        // fill placeholders 1 to 5 of the insert SQL in its column order.
        stmt.bindStringOrNull(start + 1, model.getVin());
        stmt.bindDoubleOrNull(start + 2, model.getCommunityLow());
        stmt.bindDoubleOrNull(start + 3, model.getCommunityAverage());
        stmt.bindDoubleOrNull(start + 4, model.getCommunityHigh());
        stmt.bindDoubleOrNull(start + 5, model.getUserAverage());
    }

    @Override
    public final void bindToUpdateStatement(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model) {
        bindUpdateValues(stmt, model);
    }

    public final void bindUpdateValues(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model) {
        // Indices 1 to 5 fill the SET list and index 6 fills WHERE vin=?, both from the model's
        // current vin, so an update never moves a row to another key. If vin was changed on the
        // model, the update targets the row with the new vin, and a row with the old vin is not
        // touched.
        stmt.bindStringOrNull(1, model.getVin());
        stmt.bindDoubleOrNull(2, model.getCommunityLow());
        stmt.bindDoubleOrNull(3, model.getCommunityAverage());
        stmt.bindDoubleOrNull(4, model.getCommunityHigh());
        stmt.bindDoubleOrNull(5, model.getUserAverage());
        stmt.bindStringOrNull(6, model.getVin());
    }

    @Override
    public final void bindToDeleteStatement(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model) {
        bindDeleteKey(stmt, model);
    }

    public final void bindDeleteKey(
            final DatabaseStatement stmt, final AverageRecuperationDatabaseModel model) {
        // The delete SQL has a single placeholder, which takes the vin.
        stmt.bindStringOrNull(1, model.getVin());
    }

    @Override
    public final AverageRecuperationDatabaseModel newInstance() {
        return createModel();
    }

    @Override
    public final void loadFromCursor(
            final FlowCursor cursor, final AverageRecuperationDatabaseModel model) {
        readFromCursor(cursor, model);
    }

    public final void readFromCursor(
            final FlowCursor cursor, final AverageRecuperationDatabaseModel model) {
        // Columns are read by their plain names without backticks. A column that is absent or
        // holds NULL gives null for that field rather than 0.0.
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setCommunityLow(cursor.getDoubleOrDefault("communityLow", (Double) null));
        model.setCommunityAverage(cursor.getDoubleOrDefault("communityAverage", (Double) null));
        model.setCommunityHigh(cursor.getDoubleOrDefault("communityHigh", (Double) null));
        model.setUserAverage(cursor.getDoubleOrDefault("userAverage", (Double) null));
    }

    @Override
    public final boolean exists(
            final AverageRecuperationDatabaseModel model, final DatabaseWrapper wrapper) {
        return rowExists(model, wrapper);
    }

    public final boolean rowExists(
            final AverageRecuperationDatabaseModel model, final DatabaseWrapper wrapper) {
        // Runs a count query filtered by the vin condition on the given wrapper's database. It
        // answers true when a matching row is found.
        return SQLite
                .selectCountOf()
                .from(AverageRecuperationDatabaseModel.class)
                .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{buildPrimaryCondition(model)})
                .hasData(wrapper);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
            final AverageRecuperationDatabaseModel model) {
        return buildPrimaryCondition(model);
    }

    public final com.raizlabs.android.dbflow.sql.language.OperatorGroup buildPrimaryCondition(
            final AverageRecuperationDatabaseModel model) {
        // The clause holds only the vin equality, matching the single-column primary key. The four
        // figures play no part here, unlike in the model's equals.
        com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
        clause.and(vin.eq(model.getVin()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // vin is TEXT and the only key column. The REAL columns have no NOT NULL constraint, so
        // null figures persist as NULL. IF NOT EXISTS makes repeated creation do nothing.
        return ""
                + "CREATE TABLE IF NOT EXISTS `AverageRecuperationDatabaseModel`("
                + "`vin` TEXT, "
                + "`communityLow` REAL, "
                + "`communityAverage` REAL, "
                + "`communityHigh` REAL, "
                + "`userAverage` REAL, PRIMARY KEY(`vin`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The five placeholders follow the column order used by bindInsertAt, which is why its
        // indices run from start + 1 to start + 5.
        return ""
                + "INSERT INTO `AverageRecuperationDatabaseModel`("
                + "`vin`,"
                + "`communityLow`,"
                + "`communityAverage`,"
                + "`communityHigh`,"
                + "`userAverage`)"
                + " VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The five SET placeholders are followed by a sixth for the WHERE key, and
        // bindUpdateValues binds them in that order.
        return ""
                + "UPDATE `AverageRecuperationDatabaseModel` "
                + "SET `vin`=?,"
                + "`communityLow`=?,"
                + "`communityAverage`=?,"
                + "`communityHigh`=?,"
                + "`userAverage`=? "
                + "WHERE `vin`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return ""
                + "DELETE FROM `AverageRecuperationDatabaseModel`"
                + " WHERE `vin`=?";
    }
    //endregion
}
