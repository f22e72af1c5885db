/*
 * Maps DbVehicleA4AStatus objects to a SQLite table for DBFlow's ModelAdapter. The table is keyed
 * by a text vin and also holds an optional acquisition time as INTEGER and the status as
 * serialized text. The bind methods fill the placeholders of the SQL strings at the bottom in the
 * column order vin, aquiredTimestamp, vehicleA4AStatusSerialized, and loadFromCursor reads the
 * same columns back into the model's fields. exists, update and delete all find the row by vin
 * alone.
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

public final class DbVehicleA4AStatus_Table extends ModelAdapter<DbVehicleA4AStatus> {


  public static final Property<String> vin = new Property<>((Class<?>) DbVehicleA4AStatus.class, "vin");

  /**
   * A nullable Long, so an absent time is stored as NULL rather than as 0.
   */
  public static final Property<Long> aquiredTimestamp = new Property<>((Class<?>) DbVehicleA4AStatus.class, "aquiredTimestamp");

  public static final Property<String> vehicleA4AStatusSerialized = new Property<>((Class<?>) DbVehicleA4AStatus.class, "vehicleA4AStatusSerialized");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{vin,aquiredTimestamp,
    vehicleA4AStatusSerialized};

  public DbVehicleA4AStatus_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DbVehicleA4AStatus> getModelClass() {
    return DbVehicleA4AStatus.class;
  }

  @Override
  public final String getTableName() {
    return "`DbVehicleA4AStatus`";
  }

  @Override
  public final DbVehicleA4AStatus newInstance() {
    return new DbVehicleA4AStatus();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts a bare or a backtick-quoted name, so "vin" and "`vin`" both match; a name from any
    // other table throws IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`vin`": {
        return vin;
      }
      case "`aquiredTimestamp`": {
        return aquiredTimestamp;
      }
      case "`vehicleA4AStatusSerialized`": {
        return vehicleA4AStatusSerialized;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DbVehicleA4AStatus model) {
    values.put("`vin`", model.vin);
    // ContentValues accepts a null Long here, which stores SQL NULL in the column.
    values.put("`aquiredTimestamp`", model.aquiredTimestamp);
    values.put("`vehicleA4AStatusSerialized`", model.vehicleA4AStatusSerialized);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbVehicleA4AStatus model, int start) {
    // With start 0, the three fields go to placeholders 1 to 3 in the column order of
    // getCompiledStatementQuery; null values are bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.vin);
    statement.bindNumberOrNull(2 + start, model.aquiredTimestamp);
    statement.bindStringOrNull(3 + start, model.vehicleA4AStatusSerialized);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbVehicleA4AStatus model) {
    // Positions 1 to 3 fill the SET list of getUpdateStatementQuery and 4 its WHERE clause. vin is
    // bound for both, so the row found by vin keeps that vin.
    statement.bindStringOrNull(1, model.vin);
    statement.bindNumberOrNull(2, model.aquiredTimestamp);
    statement.bindStringOrNull(3, model.vehicleA4AStatusSerialized);
    statement.bindStringOrNull(4, model.vin);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbVehicleA4AStatus model) {
    statement.bindStringOrNull(1, model.vin);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbVehicleA4AStatus model) {
    model.vin = cursor.getStringOrDefault("vin");
    // The explicit null default keeps a missing or NULL timestamp as null instead of turning it
    // into 0.
    model.aquiredTimestamp = cursor.getLongOrDefault("aquiredTimestamp", (Long) null);
    model.vehicleA4AStatusSerialized = cursor.getStringOrDefault("vehicleA4AStatusSerialized");
  }

  @Override
  public final boolean exists(DbVehicleA4AStatus model, DatabaseWrapper wrapper) {
    // True when counting the rows whose vin equals the model's vin finds data.
    return SQLite.selectCountOf().from(DbVehicleA4AStatus.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbVehicleA4AStatus model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(vin.eq(model.vin));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbVehicleA4AStatus`(`vin`,`aquiredTimestamp`,`vehicleA4AStatusSerialized`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // vin is both the primary key and UNIQUE ON CONFLICT FAIL, so a second insert for the same vin
    // fails. Changes to a stored row have to go through the update statement instead.
    return "CREATE TABLE IF NOT EXISTS `DbVehicleA4AStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL, `aquiredTimestamp` INTEGER, `vehicleA4AStatusSerialized` TEXT, PRIMARY KEY(`vin`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbVehicleA4AStatus` WHERE `vin`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbVehicleA4AStatus` SET `vin`=?,`aquiredTimestamp`=?,`vehicleA4AStatusSerialized`=? WHERE `vin`=?";
  }
}
