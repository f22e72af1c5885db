/*
 * Maps TotalElectricDistanceDatabaseModel for DBFlow to a table keyed by vin, with four nullable
 * REAL statistics columns. Each Object-typed override casts its argument and delegates to a typed
 * overload. Every write path binds values in the single column order vin, communityLow,
 * communityAverage, communityHigh, userAverage, which the creation, insert and update SQL all
 * share. Reading maps the columns back by name and leaves absent values null.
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

/**
 * Default SQL operations for {@link TotalElectricDistanceDatabaseModel}.
 */
public final class TotalElectricDistanceTable extends ModelAdapter {

  /**
   * Column handles for building queries; each name must match a column name in the creation and
   * statement SQL below.
   */
  public static final Property<String> vinProperty = new Property<>(TotalElectricDistanceDatabaseModel.class, "vin");

  public static final Property<Double> communityLowProperty = new Property<>(TotalElectricDistanceDatabaseModel.class, "communityLow");

  public static final Property<Double> communityAverageProperty = new Property<>(TotalElectricDistanceDatabaseModel.class, "communityAverage");

  public static final Property<Double> communityHighProperty = new Property<>(TotalElectricDistanceDatabaseModel.class, "communityHigh");

  public static final Property<Double> userAverageProperty = new Property<>(TotalElectricDistanceDatabaseModel.class, "userAverage");

  /**
   * The order follows the insert column order. getAllColumnProperties returns this same static
   * array to every caller.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{vinProperty, communityLowProperty, communityAverageProperty, communityHighProperty, userAverageProperty};

  /**
   * The cast means that passing a model of any other type throws ClassCastException here, and the
   * same holds for the other untyped overrides.
   */
  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
    bindToDeleteStatement(statement, (TotalElectricDistanceDatabaseModel) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Object model, int index) {
    bindToInsertStatement(statement, (TotalElectricDistanceDatabaseModel) model, index);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Object model) {
    bindToInsertValues(values, (TotalElectricDistanceDatabaseModel) model);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
    bindToUpdateStatement(statement, (TotalElectricDistanceDatabaseModel) model);
  }

  @Override
  public boolean exists(Object model, DatabaseWrapper wrapper) {
    return exists((TotalElectricDistanceDatabaseModel) model, wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(Object model) {
    return getPrimaryConditionClause((TotalElectricDistanceDatabaseModel) model);
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, Object model) {
    loadFromCursor(cursor, (TotalElectricDistanceDatabaseModel) model);
  }

  @Override
  public Object newInstance() {
    return newModel();
  }

  public TotalElectricDistanceTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TotalElectricDistanceDatabaseModel> getModelClass() {
    return TotalElectricDistanceDatabaseModel.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so it can be spliced straight into SQL, matching the quoting used in the
    // statement strings.
    return "`TotalElectricDistanceDatabaseModel`";
  }

  public final TotalElectricDistanceDatabaseModel newModel() {
    return new TotalElectricDistanceDatabaseModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to backtick-quoted form, so "vin" and "`vin`" both resolve to
    // vinProperty; any name outside the five columns throws.
    String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch (quotedName) {
      case "`vin`":
        return vinProperty;
      case "`communityLow`":
        return communityLowProperty;
      case "`communityAverage`":
        return communityAverageProperty;
      case "`communityHigh`":
        return communityHighProperty;
      case "`userAverage`":
        return userAverageProperty;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return this.allColumnProperties;
  }

  /**
   * Keys are the quoted column names, and a null getter result is stored as a null entry rather
   * than being left out.
   */
  public final void bindToInsertValues(ContentValues values, TotalElectricDistanceDatabaseModel model) {
    values.put("`vin`", model.getVin());
    values.put("`communityLow`", model.getCommunityLow());
    values.put("`communityAverage`", model.getCommunityAverage());
    values.put("`communityHigh`", model.getCommunityHigh());
    values.put("`userAverage`", model.getUserAverage());
  }

  /**
   * Positions are 1-based and offset by index, so these five values can follow earlier parameters.
   * With index 0 they fill ?1 to ?5 of the insert query.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, TotalElectricDistanceDatabaseModel model, int index) {
    statement.bindStringOrNull(index + 1, model.getVin());
    statement.bindDoubleOrNull(index + 2, model.getCommunityLow());
    statement.bindDoubleOrNull(index + 3, model.getCommunityAverage());
    statement.bindDoubleOrNull(index + 4, model.getCommunityHigh());
    statement.bindDoubleOrNull(index + 5, model.getUserAverage());
  }

  /**
   * Positions 1 to 5 fill the SET list in column order, and position 6 fills WHERE vin=?. Both
   * come from the current vin, so an update never changes the row's key.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, TotalElectricDistanceDatabaseModel model) {
    statement.bindStringOrNull(1, model.getVin());
    statement.bindDoubleOrNull(2, model.getCommunityLow());
    statement.bindDoubleOrNull(3, model.getCommunityAverage());
    statement.bindDoubleOrNull(4, model.getCommunityHigh());
    statement.bindDoubleOrNull(5, model.getUserAverage());
    statement.bindStringOrNull(6, model.getVin());
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, TotalElectricDistanceDatabaseModel model) {
    statement.bindStringOrNull(1, model.getVin());
  }

  @Override
  public final String getCreationQuery() {
    // vin is the only primary-key column; all four statistics columns accept NULL.
    return "CREATE TABLE IF NOT EXISTS `TotalElectricDistanceDatabaseModel`(`vin` TEXT, `communityLow` REAL, `communityAverage` REAL, `communityHigh` REAL, `userAverage` REAL, PRIMARY KEY(`vin`))";
  }

  /**
   * Reads by column name. A missing or NULL statistics column yields null instead of 0.0, so an
   * absent value stays distinct from a real zero.
   */
  public final void loadFromCursor(FlowCursor cursor, TotalElectricDistanceDatabaseModel model) {
    model.setVin(cursor.getStringOrDefault("vin"));
    model.setCommunityLow(cursor.getDoubleOrDefault("communityLow", (Double)null));
    model.setCommunityAverage(cursor.getDoubleOrDefault("communityAverage", (Double)null));
    model.setCommunityHigh(cursor.getDoubleOrDefault("communityHigh", (Double)null));
    model.setUserAverage(cursor.getDoubleOrDefault("userAverage", (Double)null));
  }

  /**
   * Looks for a stored row with the same vin, using the primary-key clause built below.
   */
  public final boolean exists(TotalElectricDistanceDatabaseModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(TotalElectricDistanceDatabaseModel.class).where(new SQLOperator[]{this.getPrimaryConditionClause(model)}).hasData(wrapper);
  }

  /**
   * Matches on vin alone, because vin is the table's only primary-key column.
   */
  public final OperatorGroup getPrimaryConditionClause(TotalElectricDistanceDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and((Operator<String>) ((Property) vinProperty).eq((Object)model.getVin()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order here fixes the positions that bindToInsertStatement fills.
    return "INSERT INTO `TotalElectricDistanceDatabaseModel`(`vin`,`communityLow`,`communityAverage`,`communityHigh`,`userAverage`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE parameter is the sixth value bound by bindToUpdateStatement.
    return "UPDATE `TotalElectricDistanceDatabaseModel` SET `vin`=?,`communityLow`=?,`communityAverage`=?,`communityHigh`=?,`userAverage`=? WHERE `vin`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // bindToDeleteStatement binds its single parameter from the model's vin.
    return "DELETE FROM `TotalElectricDistanceDatabaseModel` WHERE `vin`=?";
  }
}
