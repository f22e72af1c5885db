/*
 * Maps OauthTokenTable objects to rows of a two-column table that stores each token value under
 * its type. type is the primary key, so the table holds at most one row per type. Update, delete
 * and existence checks all find the row by type alone. The bind methods fill positional parameters
 * in the order type, value, and loadFromCursor reads both back by column name.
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

public final class OauthTokenTable_Table extends ModelAdapter<OauthTokenTable> {
  public static final Property<String> type = new Property<String>(OauthTokenTable.class,
      "type");

  public static final Property<String> value = new Property<String>(OauthTokenTable.class,
      "value");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{type,value};

  public OauthTokenTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OauthTokenTable> getModelClass() {
    return OauthTokenTable.class;
  }

  @Override
  public final OauthTokenTable newInstance() {
    return new OauthTokenTable();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so type and `type` both match; any other name
    // throws.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`type`": {
        return type;
      }
      case "`value`": {
        return value;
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
  public final void bindToInsertValues(ContentValues values,
      OauthTokenTable model) {
    values.put("`type`", model.type);
    values.put("`value`", model.value);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      OauthTokenTable model, int start) {
    // start offsets both positions. With start 0 they are 1 and 2; with start 4 they are 5 and 6.
    statement.bindStringOrNull(1 + start, model.type);
    statement.bindStringOrNull(2 + start, model.value);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      OauthTokenTable model) {
    // Positions 1 and 2 fill the SET list and position 3 the WHERE clause, so the row is found by
    // the model's current type.
    statement.bindStringOrNull(1, model.type);
    statement.bindStringOrNull(2, model.value);
    statement.bindStringOrNull(3, model.type);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      OauthTokenTable model) {
    statement.bindStringOrNull(1, model.type);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      OauthTokenTable model) {
    // A missing or NULL column gives null.
    model.type = cursor.getStringOrDefault("type");
    model.value = cursor.getStringOrDefault("value");
  }

  @Override
  public final boolean exists(OauthTokenTable model,
      DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(OauthTokenTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      OauthTokenTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // type alone identifies a row.
    clause.and(type.eq(model.type));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OauthTokenTable`(`type`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only type is constrained, as the primary key; value may be NULL.
    return "CREATE TABLE IF NOT EXISTS `OauthTokenTable`(`type` TEXT, `value` TEXT, PRIMARY KEY(`type`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OauthTokenTable` WHERE `type`=?";
  }

  @Override
  public final String getTableName() {
    return "`OauthTokenTable`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OauthTokenTable` SET `type`=?,`value`=? WHERE `type`=?";
  }
}
