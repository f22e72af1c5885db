/*
 * Maps DbFindMateRegisteredTag objects to and from a SQLite table of two text columns keyed by
 * tagId, for DBFlow's ModelAdapter. The static properties name the columns for typed queries. Each
 * bind method fills the placeholders of one of the SQL strings at the bottom, so its binding order
 * must stay in step with that string. loadFromCursor reads a row back into a model, and exists and
 * getPrimaryConditionClause find a row by tagId alone.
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

public final class DbFindMateRegisteredTag_Table extends ModelAdapter<DbFindMateRegisteredTag> {


  public static final Property<String> tagId = new Property<>((Class<?>) DbFindMateRegisteredTag.class, "tagId");

  public static final Property<String> tagSerialized = new Property<>((Class<?>) DbFindMateRegisteredTag.class, "tagSerialized");

  /**
   * The order here, tagId then tagSerialized, is the same column order the insert and creation
   * statements use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tagId,tagSerialized};

  public DbFindMateRegisteredTag_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DbFindMateRegisteredTag> getModelClass() {
    return DbFindMateRegisteredTag.class;
  }

  @Override
  public final String getTableName() {
    return "`DbFindMateRegisteredTag`";
  }

  @Override
  public final DbFindMateRegisteredTag newInstance() {
    return new DbFindMateRegisteredTag();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "tagId" and "`tagId`" reach the first
    // case; any other name, such as a column of another table, ends in the
    // IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`tagId`": {
        return tagId;
      }
      case "`tagSerialized`": {
        return tagSerialized;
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
  public final void bindToInsertValues(ContentValues values, DbFindMateRegisteredTag model) {
    values.put("`tagId`", model.tagId);
    values.put("`tagSerialized`", model.tagSerialized);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbFindMateRegisteredTag model, int start) {
    // Positions are shifted by start: with start 0, tagId goes to placeholder 1 and tagSerialized
    // to 2, matching the column list of getCompiledStatementQuery. A null field is bound as SQL
    // NULL.
    statement.bindStringOrNull(1 + start, model.tagId);
    statement.bindStringOrNull(2 + start, model.tagSerialized);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbFindMateRegisteredTag model) {
    // Placeholders 1 and 2 fill the SET list of getUpdateStatementQuery and 3 its WHERE clause.
    // tagId is bound twice, so the row found by the current tagId keeps that same key.
    statement.bindStringOrNull(1, model.tagId);
    statement.bindStringOrNull(2, model.tagSerialized);
    statement.bindStringOrNull(3, model.tagId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbFindMateRegisteredTag model) {
    statement.bindStringOrNull(1, model.tagId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbFindMateRegisteredTag model) {
    // Columns are read by name, not by position, so a query only has to include them, in any
    // order.
    model.tagId = cursor.getStringOrDefault("tagId");
    model.tagSerialized = cursor.getStringOrDefault("tagSerialized");
  }

  @Override
  public final boolean exists(DbFindMateRegisteredTag model, DatabaseWrapper wrapper) {
    // Counts the rows that match the tagId clause built below; the result is true when that lookup
    // finds data.
    return SQLite.selectCountOf().from(DbFindMateRegisteredTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbFindMateRegisteredTag model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(tagId.eq(model.tagId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbFindMateRegisteredTag`(`tagId`,`tagSerialized`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // tagId is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a second row with an
    // existing tagId fails instead of replacing the stored row.
    return "CREATE TABLE IF NOT EXISTS `DbFindMateRegisteredTag`(`tagId` TEXT UNIQUE ON CONFLICT FAIL, `tagSerialized` TEXT, PRIMARY KEY(`tagId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbFindMateRegisteredTag` WHERE `tagId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbFindMateRegisteredTag` SET `tagId`=?,`tagSerialized`=? WHERE `tagId`=?";
  }
}
