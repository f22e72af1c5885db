/*
 * Maps AverageElectricConsumptionModel objects to and from one SQLite table through DBFlow's
 * ModelAdapter contract. The table stores a TEXT vin primary key and four nullable REAL statistic
 * columns. All query strings, binders and the cursor loader share one column order: vin,
 * communityLow, communityAverage, communityHigh, userAverage. Statements are bound by position
 * against fixed SQL, and row identity for updates, deletes and existence checks rests on vin
 * alone. Each Object-typed override casts to the model class and delegates to a typed overload.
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

public final class AverageElectricConsumptionAdapter extends ModelAdapter {

    /**
     * Static column handles built once in the static block, so every adapter instance refers to
     * the same Property objects.
     */
    public static final Property<String> VIN;
    public static final Property<Double> COMMUNITY_LOW;
    public static final Property<Double> COMMUNITY_AVERAGE;
    public static final Property<Double> COMMUNITY_HIGH;
    public static final Property<Double> USER_AVERAGE;
    /**
     * Holds the five columns in table order; getAllColumnProperties hands out this very array
     * rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    @Override
    public final Class<AverageElectricConsumptionModel> getModelClass() {
        return AverageElectricConsumptionModel.class;
    }

    /**
     * Returns a model whose five fields are all null, which loadFromCursor then populates.
     */
    public final AverageElectricConsumptionModel createModel() {
        return new AverageElectricConsumptionModel();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting the input first lets both vin and `vin` match; any name outside these five
        // columns throws IllegalArgumentException.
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
     * The cast is unchecked beyond the JVM's own check, so passing another model class throws
     * ClassCastException.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object model, int start) {
        bindToInsertStatement(databaseStatement, (AverageElectricConsumptionModel) model, start);
    }

    /**
     * start shifts all five indexes so the caller can bind these values after earlier ones; with
     * start 0 they occupy placeholders 1 through 5.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AverageElectricConsumptionModel model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.getVin());
        databaseStatement.bindDoubleOrNull(start + 2, model.getCommunityLow());
        databaseStatement.bindDoubleOrNull(start + 3, model.getCommunityAverage());
        databaseStatement.bindDoubleOrNull(start + 4, model.getCommunityHigh());
        databaseStatement.bindDoubleOrNull(start + 5, model.getUserAverage());
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object model) {
        bindToInsertValues(contentValues, (AverageElectricConsumptionModel) model);
    }

    /**
     * Uses backtick-quoted column names as keys; null statistics go in as null entries.
     */
    public final void bindToInsertValues(ContentValues contentValues, AverageElectricConsumptionModel model) {
        contentValues.put("`vin`", model.getVin());
        contentValues.put("`communityLow`", model.getCommunityLow());
        contentValues.put("`communityAverage`", model.getCommunityAverage());
        contentValues.put("`communityHigh`", model.getCommunityHigh());
        contentValues.put("`userAverage`", model.getUserAverage());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object model) {
        bindToUpdateStatement(databaseStatement, (AverageElectricConsumptionModel) model);
    }

    /**
     * Indexes 1 to 5 fill the SET list and index 6 the WHERE clause, both from the current vin, so
     * the row keyed by that vin gets its four statistics overwritten.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AverageElectricConsumptionModel model) {
        databaseStatement.bindStringOrNull(1, model.getVin());
        databaseStatement.bindDoubleOrNull(2, model.getCommunityLow());
        databaseStatement.bindDoubleOrNull(3, model.getCommunityAverage());
        databaseStatement.bindDoubleOrNull(4, model.getCommunityHigh());
        databaseStatement.bindDoubleOrNull(5, model.getUserAverage());
        databaseStatement.bindStringOrNull(6, model.getVin());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement databaseStatement, Object model) {
        bindToDeleteStatement(databaseStatement, (AverageElectricConsumptionModel) model);
    }

    /**
     * Binds vin to the lone placeholder of the DELETE query.
     */
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AverageElectricConsumptionModel model) {
        databaseStatement.bindStringOrNull(1, model.getVin());
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (AverageElectricConsumptionModel) model);
    }

    /**
     * Looks columns up by unquoted name; a missing or NULL numeric column becomes null, keeping
     * the distinction from a stored 0.0.
     */
    public final void loadFromCursor(FlowCursor cursor, AverageElectricConsumptionModel model) {
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setCommunityLow(cursor.getDoubleOrDefault("communityLow", (Double)null));
        model.setCommunityAverage(cursor.getDoubleOrDefault("communityAverage", (Double)null));
        model.setCommunityHigh(cursor.getDoubleOrDefault("communityHigh", (Double)null));
        model.setUserAverage(cursor.getDoubleOrDefault("userAverage", (Double)null));
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return this.rowExists((AverageElectricConsumptionModel) model, wrapper);
    }

    /**
     * Runs a count query filtered on the model's vin and returns whether it has data.
     */
    public final boolean rowExists(AverageElectricConsumptionModel model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(AverageElectricConsumptionModel.class).where(new SQLOperator[]{this.buildPrimaryConditionClause(model)}).hasData(wrapper);
    }

    /**
     * Single AND condition on vin, reused by both exists and getPrimaryConditionClause.
     */
    public final OperatorGroup buildPrimaryConditionClause(AverageElectricConsumptionModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator<String>) ((Property) VIN).eq((Object) model.getVin()));
        return clause;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return this.buildPrimaryConditionClause((AverageElectricConsumptionModel) model);
    }

    @Override
    public final String getTableName() {
        // This quoted name also appears literally in every query string, so they must change
        // together.
        return "`AverageElectricConsumptionDatabaseModel`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The five placeholders follow the order bindToInsertStatement fills.
        return "INSERT INTO `AverageElectricConsumptionDatabaseModel`(`vin`,`communityLow`,`communityAverage`,`communityHigh`,`userAverage`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Six placeholders: five SET values then the WHERE key, as bindToUpdateStatement binds
        // them.
        return "UPDATE `AverageElectricConsumptionDatabaseModel` SET `vin`=?,`communityLow`=?,`communityAverage`=?,`communityHigh`=?,`userAverage`=? WHERE `vin`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AverageElectricConsumptionDatabaseModel` WHERE `vin`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets creation run repeatedly; the vin primary key keeps one row per VIN,
        // so inserting an existing vin again violates the key.
        return "CREATE TABLE IF NOT EXISTS `AverageElectricConsumptionDatabaseModel`(`vin` TEXT, `communityLow` REAL, `communityAverage` REAL, `communityHigh` REAL, `userAverage` REAL, PRIMARY KEY(`vin`))";
    }

    @Override
    public Object newInstance() {
        return this.createModel();
    }

    /**
     * Passes the database definition straight to ModelAdapter.
     */
    public AverageElectricConsumptionAdapter(DatabaseDefinition dbFlowDatabase_Database) {
        super(dbFlowDatabase_Database);
    }

    static {
        // These column names are unquoted; getProperty compares against their quoted forms.
        VIN = new Property<>(AverageElectricConsumptionModel.class, "vin");
        COMMUNITY_LOW = new Property<>(AverageElectricConsumptionModel.class, "communityLow");
        COMMUNITY_AVERAGE = new Property<>(AverageElectricConsumptionModel.class, "communityAverage");
        COMMUNITY_HIGH = new Property<>(AverageElectricConsumptionModel.class, "communityHigh");
        USER_AVERAGE = new Property<>(AverageElectricConsumptionModel.class, "userAverage");
        // Order here must equal the table's column order used by the queries and binders.
        ALL_COLUMN_PROPERTIES = new IProperty[]{VIN, COMMUNITY_LOW, COMMUNITY_AVERAGE, COMMUNITY_HIGH, USER_AVERAGE};
    }

}
