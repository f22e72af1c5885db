/*
 * Maps OverallStatisticsDatabaseModel to and from the `OverallStatisticsDatabaseModel` SQLite
 * table for DBFlow. The table has eight columns in one fixed order, with vin as the primary key.
 * saveForeignKeys writes each non-null figure group as a row of its own table, and the bind
 * methods store each group's vin in a `_vin` column of the parent row. loadFromCursor reads the
 * scalar columns back, then runs one single-row query per non-null group vin. Column order must
 * stay identical across ALL_COLUMN_PROPERTIES, the bind methods and the query strings.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Adapter for OverallStatisticsDatabaseModel keyed by vin. Each figure group is saved as its own
 * row first and referenced by its vin column.
 */
public final class OverallStatisticsDatabaseModelAdapter extends ModelAdapter<OverallStatisticsDatabaseModel> {

  /**
   * Primary key column; exists, getPrimaryConditionClause and the WHERE clauses of the update and
   * delete queries all match on it.
   */
  public static final Property<String> vinColumn = new Property<>(OverallStatisticsDatabaseModel.class, "vin");
  public static final Property<Double> savedCo2 = new Property<>(OverallStatisticsDatabaseModel.class, "savedCo2");
  public static final Property<Double> savedCo2GreenEnergy = new Property<>(OverallStatisticsDatabaseModel.class, "savedCo2GreenEnergy");
  /**
   * These five columns hold a child row's vin, not a copy of its figures; loadFromCursor uses each
   * one to fetch the child.
   */
  public static final Property<String> averageElectricConsumptionVin = new Property<>(OverallStatisticsDatabaseModel.class, "averageElectricConsumption_vin");
  public static final Property<String> averageRecuperationVin = new Property<>(OverallStatisticsDatabaseModel.class, "averageRecuperation_vin");
  public static final Property<String> chargeCycleRangeVin = new Property<>(OverallStatisticsDatabaseModel.class, "chargeCycleRange_vin");
  public static final Property<String> totalElectricDistanceVin = new Property<>(OverallStatisticsDatabaseModel.class, "totalElectricDistance_vin");
  public static final Property<String> averageCombinedConsumptionVin = new Property<>(OverallStatisticsDatabaseModel.class, "averageCombinedConsumption_vin");

  /**
   * Order matches parameter positions 1 to 8 in bindToInsertStatement and the column lists in the
   * query strings. Reordering one of these without the others would bind values to the wrong
   * columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vinColumn, savedCo2, savedCo2GreenEnergy,
    averageElectricConsumptionVin, averageRecuperationVin, chargeCycleRangeVin, totalElectricDistanceVin,
    averageCombinedConsumptionVin};

  public OverallStatisticsDatabaseModelAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OverallStatisticsDatabaseModel> getModelClass() {
    return OverallStatisticsDatabaseModel.class;
  }

  @Override
  public final String getTableName() {
    return "`OverallStatisticsDatabaseModel`";
  }

  @Override
  public final OverallStatisticsDatabaseModel newInstance() {
    return new OverallStatisticsDatabaseModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Because of quoteIfNeeded, both a bare name such as "vin" and a quoted one such as "`vin`"
    // reach the quoted case labels; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`vin`":
        return vinColumn;
      case "`savedCo2`":
        return savedCo2;
      case "`savedCo2GreenEnergy`":
        return savedCo2GreenEnergy;
      case "`averageElectricConsumption_vin`":
        return averageElectricConsumptionVin;
      case "`averageRecuperation_vin`":
        return averageRecuperationVin;
      case "`chargeCycleRange_vin`":
        return chargeCycleRangeVin;
      case "`totalElectricDistance_vin`":
        return totalElectricDistanceVin;
      case "`averageCombinedConsumption_vin`":
        return averageCombinedConsumptionVin;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void saveForeignKeys(OverallStatisticsDatabaseModel model, DatabaseWrapper wrapper) {
    // The five groups are saved in this fixed order. A null group is skipped, and its `_vin`
    // column on the parent row is then bound as NULL.
    for (BaseModel child : new BaseModel[]{model.getAverageElectricConsumption(), model.getAverageRecuperation(),
      model.getChargeCycleRange(), model.getTotalElectricDistance(), model.getAverageCombinedConsumption()}) {
      if (child != null) {
        // Passing the caller's wrapper keeps the child writes on the same database connection as
        // the parent row.
        child.save(wrapper);
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OverallStatisticsDatabaseModel model) {
    // Keys are quoted exactly as in getCompiledStatementQuery; null figures are put as SQL NULL.
    values.put("`vin`", model.getVin());
    values.put("`savedCo2`", model.getSavedCo2());
    values.put("`savedCo2GreenEnergy`", model.getSavedCo2GreenEnergy());
    // A missing child gives NULL here, and so does a present child whose own vin is null.
    // loadFromCursor then reads either case back as no child at all.
    values.put("`averageElectricConsumption_vin`", model.getAverageElectricConsumption() != null ? model.getAverageElectricConsumption().getVin() : null);
    values.put("`averageRecuperation_vin`", model.getAverageRecuperation() != null ? model.getAverageRecuperation().getVin() : null);
    values.put("`chargeCycleRange_vin`", model.getChargeCycleRange() != null ? model.getChargeCycleRange().getVin() : null);
    values.put("`totalElectricDistance_vin`", model.getTotalElectricDistance() != null ? model.getTotalElectricDistance().getVin() : null);
    values.put("`averageCombinedConsumption_vin`", model.getAverageCombinedConsumption() != null ? model.getAverageCombinedConsumption().getVin() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OverallStatisticsDatabaseModel model, int start) {
    // start offsets every index so the same binding can serve a statement with leading parameters.
    // With start 0, vin is parameter 1 and averageCombinedConsumption_vin is parameter 8.
    statement.bindStringOrNull(1 + start, model.getVin());
    statement.bindDoubleOrNull(2 + start, model.getSavedCo2());
    statement.bindDoubleOrNull(3 + start, model.getSavedCo2GreenEnergy());
    statement.bindStringOrNull(4 + start, model.getAverageElectricConsumption() != null ? model.getAverageElectricConsumption().getVin() : null);
    statement.bindStringOrNull(5 + start, model.getAverageRecuperation() != null ? model.getAverageRecuperation().getVin() : null);
    statement.bindStringOrNull(6 + start, model.getChargeCycleRange() != null ? model.getChargeCycleRange().getVin() : null);
    statement.bindStringOrNull(7 + start, model.getTotalElectricDistance() != null ? model.getTotalElectricDistance().getVin() : null);
    statement.bindStringOrNull(8 + start, model.getAverageCombinedConsumption() != null ? model.getAverageCombinedConsumption().getVin() : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OverallStatisticsDatabaseModel model) {
    // Parameters 1 to 8 fill the SET list of getUpdateStatementQuery, including vin itself.
    bindToInsertStatement(statement, model, 0);
    // Parameter 9 is the WHERE vin, taken from the model's current vin, so the update hits the row
    // keyed by that value.
    statement.bindStringOrNull(9, model.getVin());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OverallStatisticsDatabaseModel model) {
    // The delete query has a single placeholder, the vin.
    statement.bindStringOrNull(1, model.getVin());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OverallStatisticsDatabaseModel model) {
    // Figures come back as null when their column is NULL, because of the explicit null defaults,
    // so absent values do not turn into 0.0.
    model.setVin(cursor.getStringOrDefault("vin"));
    model.setSavedCo2(cursor.getDoubleOrDefault("savedCo2", null));
    model.setSavedCo2GreenEnergy(cursor.getDoubleOrDefault("savedCo2GreenEnergy", null));
    // Each non-null child vin costs one extra query. querySingle yields null when no row has that
    // vin, so a dangling reference loads as a missing group.
    String childVin = cursor.getStringOrDefault("averageElectricConsumption_vin");
    model.setAverageElectricConsumption(childVin == null ? null : SQLite.select().from(AverageElectricConsumptionModel.class)
      .where(AverageElectricConsumptionAdapter.VIN.eq(childVin)).querySingle());
    childVin = cursor.getStringOrDefault("averageRecuperation_vin");
    model.setAverageRecuperation(childVin == null ? null : SQLite.select().from(AverageRecuperationDatabaseModel.class)
      .where(AverageRecuperationModelAdapter.vin.eq(childVin)).querySingle());
    childVin = cursor.getStringOrDefault("chargeCycleRange_vin");
    model.setChargeCycleRange(childVin == null ? null : SQLite.select().from(ChargeCycleRangeDatabaseModel.class)
      .where(ChargeCycleRangeModelAdapter.vin.eq(childVin)).querySingle());
    childVin = cursor.getStringOrDefault("totalElectricDistance_vin");
    // The total-distance child is looked up through TotalElectricDistanceTable.vinProperty, unlike
    // the other four, which use their own adapters' vin properties.
    model.setTotalElectricDistance(childVin == null ? null : SQLite.select().from(TotalElectricDistanceDatabaseModel.class)
      .where(TotalElectricDistanceTable.vinProperty.eq(childVin)).querySingle());
    childVin = cursor.getStringOrDefault("averageCombinedConsumption_vin");
    model.setAverageCombinedConsumption(childVin == null ? null : SQLite.select().from(AverageCombinedConsumptionModel.class)
      .where(AverageCombinedConsumptionAdapter.VIN.eq(childVin)).querySingle());
  }

  @Override
  public final boolean exists(OverallStatisticsDatabaseModel model, DatabaseWrapper wrapper) {
    // hasData is true when at least one row has the model's vin.
    return SQLite.selectCountOf().from(OverallStatisticsDatabaseModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OverallStatisticsDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only vin takes part, so the figure columns never affect which row is matched.
    clause.and(vinColumn.eq(model.getVin()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders in the same order as bindToInsertStatement's indexes 1 to 8.
    return "INSERT INTO `OverallStatisticsDatabaseModel`(`vin`,`savedCo2`,`savedCo2GreenEnergy`,`averageElectricConsumption_vin`,`averageRecuperation_vin`,`chargeCycleRange_vin`,`totalElectricDistance_vin`,`averageCombinedConsumption_vin`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The `_vin` columns carry no FOREIGN KEY constraint, so the database does not tie a parent
    // row to its child rows; loadFromCursor tolerates a vin that has no child row.
    return "CREATE TABLE IF NOT EXISTS `OverallStatisticsDatabaseModel`(`vin` TEXT, `savedCo2` REAL, `savedCo2GreenEnergy` REAL, `averageElectricConsumption_vin` TEXT, `averageRecuperation_vin` TEXT, `chargeCycleRange_vin` TEXT, `totalElectricDistance_vin` TEXT, `averageCombinedConsumption_vin` TEXT, PRIMARY KEY(`vin`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OverallStatisticsDatabaseModel` WHERE `vin`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET includes vin itself, which is why bindToUpdateStatement needs a ninth parameter for the
    // WHERE value.
    return "UPDATE `OverallStatisticsDatabaseModel` SET `vin`=?,`savedCo2`=?,`savedCo2GreenEnergy`=?,`averageElectricConsumption_vin`=?,`averageRecuperation_vin`=?,`chargeCycleRange_vin`=?,`totalElectricDistance_vin`=?,`averageCombinedConsumption_vin`=? WHERE `vin`=?";
  }
}
