/*
 * Maps LastTripStatisticsDatabaseModel to the SQLite table of the same name for DBFlow. It
 * supplies the SQL text for create, insert, update and delete, binds model fields to statement
 * placeholders, fills models from cursor rows and builds the vin condition that identifies a row.
 * DBFlow calls the Object-typed overrides, which cast and forward to the typed helpers further
 * down. Column order is fixed in several places that must agree: allColumns, the insert and update
 * queries, the bind methods and the table definition, so adding or moving a column means changing
 * all of them together. vin is the only key, so update, delete and exists address rows by vin
 * alone.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Has no instance fields of its own, so each call depends only on its arguments and on the
 * database definition held by the base class.
 */
public final class LastTripStatisticsDatabaseModelAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter {
    /**
     * Typed column handles for building queries; each is created in the static block from the
     * model class and the bare column name.
     */
    public static final Property<String> vin;
    public static final Property<Double> totalDistance;
    public static final Property<Double> electricDistance;
    public static final Property<Double> averageElectricConsumption;
    public static final Property<Double> averageCombinedConsumption;
    public static final Property<Double> averageRecuperation;
    public static final Property<Double> efficiency;
    public static final Property<Double> totalConsumption;
    public static final Property<Double> auxiliaryConsumption;
    public static final Property<Double> drivingMode;
    public static final Property<Double> acceleration;
    public static final Property<Double> anticipation;
    public static final Property<Double> electricDistanceRatio;
    public static final Property<Double> savedFuel;
    public static final Property<Integer> duration;
    public static final Property<String> timestamp;
    /**
     * The same sixteen columns, in the order used by the insert and update statements.
     */
    public static final IProperty[] allColumns;

    /**
     * ContentValues path; its keys carry backticks matching the quoted column names of the
     * queries.
     */
    @Override
    public void bindToInsertValues(ContentValues values, Object model) {
        this.bindValues(values, (LastTripStatisticsDatabaseModel)model);
    }

    /**
     * start lets DBFlow place these sixteen values after earlier parameters; with start 0 they
     * fill placeholders 1 to 16.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int start) {
        this.bindToStatementWithOffset(statement, (LastTripStatisticsDatabaseModel)model, start);
    }

    /**
     * Binds seventeen values for the update query: sixteen SET values plus the vin for its WHERE
     * clause.
     */
    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        this.bindAllValues(statement, (LastTripStatisticsDatabaseModel)model);
    }

    /**
     * Binds only vin, the single placeholder of the delete query.
     */
    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        this.bindPrimaryKey(statement, (LastTripStatisticsDatabaseModel)model);
    }

    /**
     * Overwrites every field of the given model from the cursor's current row.
     */
    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        this.loadFields(cursor, (LastTripStatisticsDatabaseModel)model);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return this.checkExists((LastTripStatisticsDatabaseModel)model, wrapper);
    }

    /**
     * Returns the vin equality that DBFlow places in WHERE clauses for this model.
     */
    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return this.buildPrimaryCondition((LastTripStatisticsDatabaseModel)model);
    }

    /**
     * Returns a new model with every field null, ready to be filled.
     */
    @Override
    public Object newInstance() {
        return this.createModel();
    }

    /**
     * Sixteen placeholders, bound in this same column order by bindToStatementWithOffset.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LastTripStatisticsDatabaseModel`(`vin`,`totalDistance`,`electricDistance`,`averageElectricConsumption`,`averageCombinedConsumption`,`averageRecuperation`,`efficiency`,`totalConsumption`,`auxiliaryConsumption`,`drivingMode`,`acceleration`,`anticipation`,`electricDistanceRatio`,`savedFuel`,`duration`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes repeated creation a no-op, and the primary key on vin keeps one row per
     * vin. Doubles map to REAL, duration to INTEGER, and vin and timestamp to TEXT.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `LastTripStatisticsDatabaseModel`(`vin` TEXT, `totalDistance` REAL, `electricDistance` REAL, `averageElectricConsumption` REAL, `averageCombinedConsumption` REAL, `averageRecuperation` REAL, `efficiency` REAL, `totalConsumption` REAL, `auxiliaryConsumption` REAL, `drivingMode` REAL, `acceleration` REAL, `anticipation` REAL, `electricDistanceRatio` REAL, `savedFuel` REAL, `duration` INTEGER, `timestamp` TEXT, PRIMARY KEY(`vin`))";
    }

    /**
     * Removes at most one row, since vin is the primary key and a comparison with NULL matches
     * nothing.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LastTripStatisticsDatabaseModel` WHERE `vin`=?";
    }

    /**
     * Returned already wrapped in backticks, the same form the statements above use.
     */
    @Override
    public final String getTableName() {
        return "`LastTripStatisticsDatabaseModel`";
    }

    public final LastTripStatisticsDatabaseModel createModel() {
        return new LastTripStatisticsDatabaseModel();
    }

    /**
     * The update also rewrites vin itself; because the same model's vin fills both the SET and the
     * WHERE slots, the key value stays unchanged.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LastTripStatisticsDatabaseModel` SET `vin`=?,`totalDistance`=?,`electricDistance`=?,`averageElectricConsumption`=?,`averageCombinedConsumption`=?,`averageRecuperation`=?,`efficiency`=?,`totalConsumption`=?,`auxiliaryConsumption`=?,`drivingMode`=?,`acceleration`=?,`anticipation`=?,`electricDistanceRatio`=?,`savedFuel`=?,`duration`=?,`timestamp`=? WHERE `vin`=?";
    }

    @Override
    public final Class<LastTripStatisticsDatabaseModel> getModelClass() {
        return LastTripStatisticsDatabaseModel.class;
    }

    /**
     * Looks up a column handle by name, accepting it with or without backticks because the name is
     * quoted first when needed; for example "duration" and "`duration`" both return duration.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
            case "`vin`":
                return vin;
            case "`totalDistance`":
                return totalDistance;
            case "`electricDistance`":
                return electricDistance;
            case "`averageElectricConsumption`":
                return averageElectricConsumption;
            case "`averageCombinedConsumption`":
                return averageCombinedConsumption;
            case "`averageRecuperation`":
                return averageRecuperation;
            case "`efficiency`":
                return efficiency;
            case "`totalConsumption`":
                return totalConsumption;
            case "`auxiliaryConsumption`":
                return auxiliaryConsumption;
            case "`drivingMode`":
                return drivingMode;
            case "`acceleration`":
                return acceleration;
            case "`anticipation`":
                return anticipation;
            case "`electricDistanceRatio`":
                return electricDistanceRatio;
            case "`savedFuel`":
                return savedFuel;
            case "`duration`":
                return duration;
            case "`timestamp`":
                return timestamp;
            // Any other name, including a column of another table, throws IllegalArgumentException
            // rather than returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    /**
     * Puts all sixteen fields, nulls included, so a null field is stored as SQL NULL rather than
     * left out of the row.
     */
    public final void bindValues(ContentValues values, LastTripStatisticsDatabaseModel model) {
        values.put("`vin`", model.getVin());
        values.put("`totalDistance`", model.getTotalDistance());
        values.put("`electricDistance`", model.getElectricDistance());
        values.put("`averageElectricConsumption`", model.getAverageElectricConsumption());
        values.put("`averageCombinedConsumption`", model.getAverageCombinedConsumption());
        values.put("`averageRecuperation`", model.getAverageRecuperation());
        values.put("`efficiency`", model.getEfficiency());
        values.put("`totalConsumption`", model.getTotalConsumption());
        values.put("`auxiliaryConsumption`", model.getAuxiliaryConsumption());
        values.put("`drivingMode`", model.getDrivingMode());
        values.put("`acceleration`", model.getAcceleration());
        values.put("`anticipation`", model.getAnticipation());
        values.put("`electricDistanceRatio`", model.getElectricDistanceRatio());
        values.put("`savedFuel`", model.getSavedFuel());
        values.put("`duration`", model.getDuration());
        values.put("`timestamp`", model.getTimestamp());
    }

    /**
     * Each placeholder index is start plus the column's position; this order must match
     * getCompiledStatementQuery.
     */
    public final void bindToStatementWithOffset(DatabaseStatement statement, LastTripStatisticsDatabaseModel model, int start) {
        statement.bindStringOrNull(start + 1, model.getVin());
        statement.bindDoubleOrNull(start + 2, model.getTotalDistance());
        statement.bindDoubleOrNull(start + 3, model.getElectricDistance());
        statement.bindDoubleOrNull(start + 4, model.getAverageElectricConsumption());
        statement.bindDoubleOrNull(start + 5, model.getAverageCombinedConsumption());
        statement.bindDoubleOrNull(start + 6, model.getAverageRecuperation());
        statement.bindDoubleOrNull(start + 7, model.getEfficiency());
        statement.bindDoubleOrNull(start + 8, model.getTotalConsumption());
        statement.bindDoubleOrNull(start + 9, model.getAuxiliaryConsumption());
        statement.bindDoubleOrNull(start + 10, model.getDrivingMode());
        statement.bindDoubleOrNull(start + 11, model.getAcceleration());
        statement.bindDoubleOrNull(start + 12, model.getAnticipation());
        statement.bindDoubleOrNull(start + 13, model.getElectricDistanceRatio());
        statement.bindDoubleOrNull(start + 14, model.getSavedFuel());
        // duration is bound as a number because it is the only Integer field.
        statement.bindNumberOrNull(start + 15, model.getDuration());
        statement.bindStringOrNull(start + 16, model.getTimestamp());
    }

    /**
     * Fixed indices 1 to 17 match the placeholders of getUpdateStatementQuery.
     */
    public final void bindAllValues(DatabaseStatement statement, LastTripStatisticsDatabaseModel model) {
        statement.bindStringOrNull(1, model.getVin());
        statement.bindDoubleOrNull(2, model.getTotalDistance());
        statement.bindDoubleOrNull(3, model.getElectricDistance());
        statement.bindDoubleOrNull(4, model.getAverageElectricConsumption());
        statement.bindDoubleOrNull(5, model.getAverageCombinedConsumption());
        statement.bindDoubleOrNull(6, model.getAverageRecuperation());
        statement.bindDoubleOrNull(7, model.getEfficiency());
        statement.bindDoubleOrNull(8, model.getTotalConsumption());
        statement.bindDoubleOrNull(9, model.getAuxiliaryConsumption());
        statement.bindDoubleOrNull(10, model.getDrivingMode());
        statement.bindDoubleOrNull(11, model.getAcceleration());
        statement.bindDoubleOrNull(12, model.getAnticipation());
        statement.bindDoubleOrNull(13, model.getElectricDistanceRatio());
        statement.bindDoubleOrNull(14, model.getSavedFuel());
        statement.bindNumberOrNull(15, model.getDuration());
        statement.bindStringOrNull(16, model.getTimestamp());
        // the trailing vin fills the WHERE clause of the update
        statement.bindStringOrNull(17, model.getVin());
    }

    /**
     * Index 1 is the only placeholder of the delete query.
     */
    public final void bindPrimaryKey(DatabaseStatement statement, LastTripStatisticsDatabaseModel model) {
        statement.bindStringOrNull(1, model.getVin());
    }

    /**
     * Reads columns by unquoted name with null as the default, so a stored NULL comes back as a
     * null field.
     */
    public final void loadFields(FlowCursor cursor, LastTripStatisticsDatabaseModel model) {
        model.setVin(cursor.getStringOrDefault("vin"));
        model.setTotalDistance(cursor.getDoubleOrDefault("totalDistance", (Double) null));
        model.setElectricDistance(cursor.getDoubleOrDefault("electricDistance", (Double) null));
        model.setAverageElectricConsumption(cursor.getDoubleOrDefault("averageElectricConsumption", (Double) null));
        model.setAverageCombinedConsumption(cursor.getDoubleOrDefault("averageCombinedConsumption", (Double) null));
        model.setAverageRecuperation(cursor.getDoubleOrDefault("averageRecuperation", (Double) null));
        model.setEfficiency(cursor.getDoubleOrDefault("efficiency", (Double) null));
        model.setTotalConsumption(cursor.getDoubleOrDefault("totalConsumption", (Double) null));
        model.setAuxiliaryConsumption(cursor.getDoubleOrDefault("auxiliaryConsumption", (Double) null));
        model.setDrivingMode(cursor.getDoubleOrDefault("drivingMode", (Double) null));
        model.setAcceleration(cursor.getDoubleOrDefault("acceleration", (Double) null));
        model.setAnticipation(cursor.getDoubleOrDefault("anticipation", (Double) null));
        model.setElectricDistanceRatio(cursor.getDoubleOrDefault("electricDistanceRatio", (Double) null));
        model.setSavedFuel(cursor.getDoubleOrDefault("savedFuel", (Double) null));
        model.setDuration(cursor.getIntOrDefault("duration", (Integer) null));
        model.setTimestamp(cursor.getStringOrDefault("timestamp"));
    }

    /**
     * Runs a SELECT COUNT with the vin condition against the given database and reports whether
     * that query found data.
     */
    public final boolean checkExists(LastTripStatisticsDatabaseModel model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(LastTripStatisticsDatabaseModel.class).where(new SQLOperator[]{this.buildPrimaryCondition(model)}).hasData(wrapper);
    }

    /**
     * Shared by checkExists and getPrimaryConditionClause, so both select rows by the same vin
     * equality.
     */
    public final OperatorGroup buildPrimaryCondition(LastTripStatisticsDatabaseModel model) {
        OperatorGroup condition = OperatorGroup.clause();
        // The raw casts only adapt the generic types; the condition is vin equal to the model's
        // vin.
        condition.and((Operator<String>) ((Property) vin).eq((Object) model.getVin()));
        return condition;
    }

    /**
     * The definition is passed up so the base adapter knows which database it belongs to.
     */
    public LastTripStatisticsDatabaseModelAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition definition) {
        super(definition);
    }

    static {
        // Runs once when the class loads; the Property fields must be assigned before allColumns,
        // which copies their references.
        vin = new Property<>(LastTripStatisticsDatabaseModel.class, "vin");
        totalDistance = new Property<>(LastTripStatisticsDatabaseModel.class, "totalDistance");
        electricDistance = new Property<>(LastTripStatisticsDatabaseModel.class, "electricDistance");
        averageElectricConsumption = new Property<>(LastTripStatisticsDatabaseModel.class, "averageElectricConsumption");
        averageCombinedConsumption = new Property<>(LastTripStatisticsDatabaseModel.class, "averageCombinedConsumption");
        averageRecuperation = new Property<>(LastTripStatisticsDatabaseModel.class, "averageRecuperation");
        efficiency = new Property<>(LastTripStatisticsDatabaseModel.class, "efficiency");
        totalConsumption = new Property<>(LastTripStatisticsDatabaseModel.class, "totalConsumption");
        auxiliaryConsumption = new Property<>(LastTripStatisticsDatabaseModel.class, "auxiliaryConsumption");
        drivingMode = new Property<>(LastTripStatisticsDatabaseModel.class, "drivingMode");
        acceleration = new Property<>(LastTripStatisticsDatabaseModel.class, "acceleration");
        anticipation = new Property<>(LastTripStatisticsDatabaseModel.class, "anticipation");
        electricDistanceRatio = new Property<>(LastTripStatisticsDatabaseModel.class, "electricDistanceRatio");
        savedFuel = new Property<>(LastTripStatisticsDatabaseModel.class, "savedFuel");
        duration = new Property<>(LastTripStatisticsDatabaseModel.class, "duration");
        timestamp = new Property<>(LastTripStatisticsDatabaseModel.class, "timestamp");
        // Array order matches the column order of the insert and update statements and of
        // getCreationQuery.
        allColumns = new IProperty[]{vin, totalDistance, electricDistance, averageElectricConsumption, averageCombinedConsumption, averageRecuperation, efficiency, totalConsumption, auxiliaryConsumption, drivingMode, acceleration, anticipation, electricDistanceRatio, savedFuel, duration, timestamp};
    }
}
