/*
 * Maps AverageCombinedConsumptionModel objects to and from one SQLite table through DBFlow's
 * ModelAdapter contract. The table holds a TEXT vin primary key plus four nullable REAL columns.
 * Every SQL string, binding method and the cursor loader use the same column order: vin,
 * communityLow, communityAverage, communityHigh, userAverage. Insert, update and delete statements
 * are bound by position against the fixed query strings, while existence checks and the primary
 * clause match rows by vin only. The untyped Object overrides cast to the model type and forward
 * to typed overloads.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AverageCombinedConsumptionAdapter extends ModelAdapter {

    /**
     * Typed column handles, created once in the static block and shared by every adapter instance,
     * so queries can name this table's columns.
     */
    public static final Property<String> VIN;
    public static final Property<Double> COMMUNITY_LOW;
    public static final Property<Double> COMMUNITY_AVERAGE;
    public static final Property<Double> COMMUNITY_HIGH;
    public static final Property<Double> USER_AVERAGE;
    /**
     * The same five columns in table order; getAllColumnProperties returns this array itself, not
     * a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    @Override
    public final Class<AverageCombinedConsumptionModel> getModelClass() {
        return AverageCombinedConsumptionModel.class;
    }

    /**
     * Yields a model with all five fields null, ready for loadFromCursor to fill.
     */
    public final AverageCombinedConsumptionModel createModel() {
        return new AverageCombinedConsumptionModel();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are quoted before matching, so both vin and `vin` resolve to VIN; any other name
        // throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`vin`":
                return VIN;
            case "`communityLow`":
                return COMMUNITY_LOW;
            case "`communityAverage`":
                return COMMUNITY_AVERAGE;
            case "`communityHigh`":
                return COMMUNITY_HIGH;
            case "`userAverage`":
                return USER_AVERAGE;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Casts without a type check, so a model of any other class fails with ClassCastException.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int start) {
        bindToInsertStatement(databaseStatement, (AverageCombinedConsumptionModel) model, start);
    }

    /**
     * Offsets from start let the caller place these five values after earlier bindings; with start
     * 0 they fill placeholders 1 to 5 of the INSERT query.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AverageCombinedConsumptionModel model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.getVin());
        databaseStatement.bindDoubleOrNull(start + 2, model.getCommunityLow());
        databaseStatement.bindDoubleOrNull(start + 3, model.getCommunityAverage());
        databaseStatement.bindDoubleOrNull(start + 4, model.getCommunityHigh());
        databaseStatement.bindDoubleOrNull(start + 5, model.getUserAverage());
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (AverageCombinedConsumptionModel) model);
    }

    /**
     * Keys are the backtick-quoted column names; a null getter value is stored as a null entry.
     */
    public final void bindToInsertValues(ContentValues contentValues, AverageCombinedConsumptionModel model) {
        contentValues.put("`vin`", model.getVin());
        contentValues.put("`communityLow`", model.getCommunityLow());
        contentValues.put("`communityAverage`", model.getCommunityAverage());
        contentValues.put("`communityHigh`", model.getCommunityHigh());
        contentValues.put("`userAverage`", model.getUserAverage());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (AverageCombinedConsumptionModel) model);
    }

    /**
     * Placeholders 1 to 5 fill the SET list and 6 fills the WHERE clause, both with the model's
     * current vin, so an update rewrites the other four columns of the row already keyed by that
     * vin.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AverageCombinedConsumptionModel model) {
        databaseStatement.bindStringOrNull(1, model.getVin());
        databaseStatement.bindDoubleOrNull(2, model.getCommunityLow());
        databaseStatement.bindDoubleOrNull(3, model.getCommunityAverage());
        databaseStatement.bindDoubleOrNull(4, model.getCommunityHigh());
        databaseStatement.bindDoubleOrNull(5, model.getUserAverage());
        databaseStatement.bindStringOrNull(6, model.getVin());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindToDeleteStatement(databaseStatement, (AverageCombinedConsumptionModel) model);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AverageCombinedConsumptionModel model) {
        // The single placeholder of the DELETE query is the vin key.
        databaseStatement.bindStringOrNull(1, model.getVin());
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (AverageCombinedConsumptionModel) model);
    }

    /**
     * Reads by unquoted column name; a numeric column that is missing or NULL yields null, so a
     * missing value stays null rather than becoming 0.0.
     */
    public final void loadFromCursor(FlowCursor cursor, AverageCombinedConsumptionModel model) {
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setCommunityLow(cursor.getDoubleOrDefault("communityLow", (Double)null));
        model.setCommunityAverage(cursor.getDoubleOrDefault("communityAverage", (Double)null));
        model.setCommunityHigh(cursor.getDoubleOrDefault("communityHigh", (Double)null));
        model.setUserAverage(cursor.getDoubleOrDefault("userAverage", (Double)null));
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return this.rowExists((AverageCombinedConsumptionModel) model, wrapper);
    }

    /**
     * Counts rows whose vin equals the model's vin and reports whether that query has data.
     */
    public final boolean rowExists(AverageCombinedConsumptionModel model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(AverageCombinedConsumptionModel.class).where(new SQLOperator[]{this.buildPrimaryConditionClause(model)}).hasData(wrapper);
    }

    /**
     * Builds a one-condition AND group on vin; the same clause drives exists and
     * getPrimaryConditionClause.
     */
    public final OperatorGroup buildPrimaryConditionClause(AverageCombinedConsumptionModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator<String>) ((Property) VIN).eq((Object) model.getVin()));
        return clause;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return this.buildPrimaryConditionClause((AverageCombinedConsumptionModel) model);
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted name repeated in every query below, so a rename must change all of them
        // together.
        return "`AverageCombinedConsumptionDatabaseModel`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Placeholder order must stay in step with bindToInsertStatement.
        return "INSERT INTO `AverageCombinedConsumptionDatabaseModel`(`vin`,`communityLow`,`communityAverage`,`communityHigh`,`userAverage`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five SET values, then the WHERE key, matching bindToUpdateStatement.
        return "UPDATE `AverageCombinedConsumptionDatabaseModel` SET `vin`=?,`communityLow`=?,`communityAverage`=?,`communityHigh`=?,`userAverage`=? WHERE `vin`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AverageCombinedConsumptionDatabaseModel` WHERE `vin`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; the vin primary key allows one row per
        // VIN, so a second insert with the same vin violates the key.
        return "CREATE TABLE IF NOT EXISTS `AverageCombinedConsumptionDatabaseModel`(`vin` TEXT, `communityLow` REAL, `communityAverage` REAL, `communityHigh` REAL, `userAverage` REAL, PRIMARY KEY(`vin`))";
    }

    @Override
    public Object newInstance() {
        return this.createModel();
    }

    /**
     * The database definition goes to ModelAdapter unchanged.
     */
    public AverageCombinedConsumptionAdapter(DatabaseDefinition dbFlowDatabase_Database) {
        super(dbFlowDatabase_Database);
    }

    static {
        // Column names here are unquoted, while getProperty matches their quoted forms.
        VIN = new Property<>(AverageCombinedConsumptionModel.class, "vin");
        COMMUNITY_LOW = new Property<>(AverageCombinedConsumptionModel.class, "communityLow");
        COMMUNITY_AVERAGE = new Property<>(AverageCombinedConsumptionModel.class, "communityAverage");
        COMMUNITY_HIGH = new Property<>(AverageCombinedConsumptionModel.class, "communityHigh");
        USER_AVERAGE = new Property<>(AverageCombinedConsumptionModel.class, "userAverage");
        // Array order must match the column order used by the binders and queries.
        ALL_COLUMN_PROPERTIES = new IProperty[]{VIN, COMMUNITY_LOW, COMMUNITY_AVERAGE, COMMUNITY_HIGH, USER_AVERAGE};
    }

}
