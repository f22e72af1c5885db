/*
 * Maps VehicleStatisticsDatabaseModel to a table keyed by vin. The other two columns hold the vins
 * of the linked last-trip and overall models as foreign keys. Every statement string and bind
 * method uses the column order vin, lastTrip_vin, overall_vin, and saveForeignKeys stores the
 * child models themselves. Reading sets the vin and then runs one single-row query for each
 * non-null key column to rebuild that child, so loading one row can issue up to two more queries.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

/**
 * Default SQL operations for {@link VehicleStatisticsDatabaseModel}.
 */
public final class VehicleStatisticsTable extends ModelAdapter {

  /**
   * Column handles for queries. The lastTrip_vin and overall_vin columns hold only the children's
   * vins, not their data.
   */
  public static final Property<String> vinProperty = new Property<>(VehicleStatisticsDatabaseModel.class, "vin");

  public static final Property<String> lastTripVinProperty = new Property<>(VehicleStatisticsDatabaseModel.class, "lastTrip_vin");

  public static final Property<String> overallVinProperty = new Property<>(VehicleStatisticsDatabaseModel.class, "overall_vin");

  public static final IProperty[] allColumnProperties = new IProperty[]{vinProperty, lastTripVinProperty, overallVinProperty};

  /**
   * Each Object-typed override casts its argument and delegates to the typed overload below; a
   * model of another type throws ClassCastException.
   */
  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
    bindToDeleteStatement(statement, (VehicleStatisticsDatabaseModel) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Object model, int index) {
    bindToInsertStatement(statement, (VehicleStatisticsDatabaseModel) model, index);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Object model) {
    bindToInsertValues(values, (VehicleStatisticsDatabaseModel) model);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
    bindToUpdateStatement(statement, (VehicleStatisticsDatabaseModel) model);
  }

  @Override
  public boolean exists(Object model, DatabaseWrapper wrapper) {
    return exists((VehicleStatisticsDatabaseModel) model, wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(Object model) {
    return getPrimaryConditionClause((VehicleStatisticsDatabaseModel) model);
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, Object model) {
    loadFromCursor(cursor, (VehicleStatisticsDatabaseModel) model);
  }

  @Override
  public Object newInstance() {
    return newModel();
  }

  @Override
  public void saveForeignKeys(Object model, DatabaseWrapper wrapper) {
    saveForeignKeys((VehicleStatisticsDatabaseModel) model, wrapper);
  }

  public VehicleStatisticsTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VehicleStatisticsDatabaseModel> getModelClass() {
    return VehicleStatisticsDatabaseModel.class;
  }

  @Override
  public final String getTableName() {
    return "`VehicleStatisticsDatabaseModel`";
  }

  public final VehicleStatisticsDatabaseModel newModel() {
    return new VehicleStatisticsDatabaseModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so quoted and unquoted names resolve alike.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    byte index = -1;
    // The hash switch only narrows the candidates, and the equals test inside each case decides. A
    // name that matches none of the three leaves index at -1, which throws below.
    switch(quotedName.hashCode()) {
      case 92277765:
        if (quotedName.equals("`vin`")) {
          index = 0;
        }
        break;
      case 813629737:
        if (quotedName.equals("`lastTrip_vin`")) {
          index = 1;
        }
        break;
      case 993456311:
        if (quotedName.equals("`overall_vin`")) {
          index = 2;
        }
        break;
      default:
    }

    switch(index) {
      case 0:
        return vinProperty;
      case 1:
        return lastTripVinProperty;
      case 2:
        return overallVinProperty;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }
  }

  /**
   * Saves each non-null child through the same wrapper, so the rows named by lastTrip_vin and
   * overall_vin are stored as well; a null child is skipped.
   */
  public final void saveForeignKeys(VehicleStatisticsDatabaseModel model, DatabaseWrapper wrapper) {
    if (model.getLastTrip() != null) {
      model.getLastTrip().save(wrapper);
    }

    if (model.getOverall() != null) {
      model.getOverall().save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return this.allColumnProperties;
  }

  /**
   * Only the child's vin is written into the key column. A null child is written as an explicit
   * null, so both key columns are present in the values in either case.
   */
  public final void bindToInsertValues(ContentValues values, VehicleStatisticsDatabaseModel model) {
    values.put("`vin`", model.getVin());
    if (model.getLastTrip() != null) {
      values.put("`lastTrip_vin`", model.getLastTrip().getVin());
    } else {
      values.putNull("`lastTrip_vin`");
    }

    if (model.getOverall() != null) {
      values.put("`overall_vin`", model.getOverall().getVin());
    } else {
      values.putNull("`overall_vin`");
    }

  }

  /**
   * Positions are 1-based and offset by index; with index 0 the three values fill ?1 to ?3 of the
   * insert query. A present child whose vin is null is also bound as NULL, through
   * bindStringOrNull.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, VehicleStatisticsDatabaseModel model, int index) {
    statement.bindStringOrNull(index + 1, model.getVin());
    if (model.getLastTrip() != null) {
      statement.bindStringOrNull(index + 2, model.getLastTrip().getVin());
    } else {
      statement.bindNull(index + 2);
    }

    if (model.getOverall() != null) {
      statement.bindStringOrNull(index + 3, model.getOverall().getVin());
    } else {
      statement.bindNull(index + 3);
    }

  }

  /**
   * Positions 1 to 3 fill the SET list and position 4 fills WHERE vin=?, both from the current
   * vin, so the row keeps its key.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, VehicleStatisticsDatabaseModel model) {
    statement.bindStringOrNull(1, model.getVin());
    if (model.getLastTrip() != null) {
      statement.bindStringOrNull(2, model.getLastTrip().getVin());
    } else {
      statement.bindNull(2);
    }

    if (model.getOverall() != null) {
      statement.bindStringOrNull(3, model.getOverall().getVin());
    } else {
      statement.bindNull(3);
    }

    statement.bindStringOrNull(4, model.getVin());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, VehicleStatisticsDatabaseModel model) {
    statement.bindStringOrNull(1, model.getVin());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table names are fetched from FlowManager each time the query is built. NO
    // ACTION on update and delete means that changes to a child row do not cascade into this
    // table.
    return "CREATE TABLE IF NOT EXISTS `VehicleStatisticsDatabaseModel`(`vin` TEXT, `lastTrip_vin` TEXT, `overall_vin` TEXT, PRIMARY KEY(`vin`), FOREIGN KEY(`lastTrip_vin`) REFERENCES " + FlowManager.getTableName(LastTripStatisticsDatabaseModel.class) + "(`vin`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`overall_vin`) REFERENCES " + FlowManager.getTableName(OverallStatisticsDatabaseModel.class) + "(`vin`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  public final void loadFromCursor(FlowCursor cursor, VehicleStatisticsDatabaseModel model) {
    // getColumnIndex returns -1 when the result lacks a column, so a partial projection leaves
    // that child null instead of failing. A present, non-null key runs a single-row lookup of the
    // child by vin, and that lookup yields null when no matching child row exists.
    model.setVin(cursor.getStringOrDefault("vin"));
    int lastTripIndex = cursor.getColumnIndex("lastTrip_vin");
    if (lastTripIndex != -1 && !cursor.isNull(lastTripIndex)) {
      model.setLastTrip((LastTripStatisticsDatabaseModel)SQLite.select(new IProperty[0]).from(LastTripStatisticsDatabaseModel.class).where(new SQLOperator[0]).and((Operator<String>)((Property)LastTripStatisticsDatabaseModelAdapter.vin).eq((Object)cursor.getString(lastTripIndex))).querySingle());
    } else {
      model.setLastTrip((LastTripStatisticsDatabaseModel)null);
    }

    int overallIndex = cursor.getColumnIndex("overall_vin");
    if (overallIndex != -1 && !cursor.isNull(overallIndex)) {
      model.setOverall((OverallStatisticsDatabaseModel)SQLite.select(new IProperty[0]).from(OverallStatisticsDatabaseModel.class).where(new SQLOperator[0]).and((Operator<String>)((Property)OverallStatisticsDatabaseModelAdapter.vinColumn).eq((Object)cursor.getString(overallIndex))).querySingle());
    } else {
      model.setOverall((OverallStatisticsDatabaseModel)null);
    }
  }

  /**
   * Looks for a stored row with the model's vin, using the primary-key clause built below.
   */
  public final boolean exists(VehicleStatisticsDatabaseModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(VehicleStatisticsDatabaseModel.class).where(new SQLOperator[]{this.getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  /**
   * vin alone forms the primary key, so the clause holds a single condition.
   */
  public final OperatorGroup getPrimaryConditionClause(VehicleStatisticsDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and((Operator<String>) ((Property) vinProperty).eq((Object)model.getVin()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This column order fixes the positions that bindToInsertStatement fills.
    return "INSERT INTO `VehicleStatisticsDatabaseModel`(`vin`,`lastTrip_vin`,`overall_vin`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE parameter is the fourth value bound by bindToUpdateStatement.
    return "UPDATE `VehicleStatisticsDatabaseModel` SET `vin`=?,`lastTrip_vin`=?,`overall_vin`=? WHERE `vin`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // bindToDeleteStatement binds its one parameter from the model's vin.
    return "DELETE FROM `VehicleStatisticsDatabaseModel` WHERE `vin`=?";
  }
}
