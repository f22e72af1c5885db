/*
 * DBFlow model adapter for CalendarEventTable, mapping its six columns between model fields, SQL
 * statements, ContentValues and cursors. Static Property objects name each column for building
 * queries, as CalendarEventCleanup does, and getProperty resolves a column name back to them.
 * Inserts, updates and deletes bind model values into the fixed statements returned by the query
 * getters, in the column order that CREATE TABLE declares. calendarEventId is the sole primary
 * key, so exists, delete and update identify a row by that value alone.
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

public final class CalendarEventTable_Table extends ModelAdapter<CalendarEventTable> {



  public static final Property<java.lang.String> calendarEventId = new Property<java.lang.String>(CalendarEventTable.class, "calendarEventId");

  public static final Property<java.lang.String> location = new Property<java.lang.String>(CalendarEventTable.class, "location");

  public static final Property<java.lang.Boolean> isDeleted = new Property<java.lang.Boolean>(CalendarEventTable.class, "isDeleted");

  public static final Property<java.lang.Boolean> isEdited = new Property<java.lang.Boolean>(CalendarEventTable.class, "isEdited");

  public static final Property<java.lang.String> calendarId = new Property<java.lang.String>(CalendarEventTable.class, "calendarId");

  public static final Property<java.lang.String> eventId = new Property<java.lang.String>(CalendarEventTable.class, "eventId");

  /**
   * The order matches the column lists of the insert and creation queries. getAllColumnProperties
   * returns this same shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{calendarEventId,location,isDeleted,isEdited,calendarId,eventId};

  public CalendarEventTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CalendarEventTable> getModelClass() {
    return CalendarEventTable.class;
  }

  @Override
  public final CalendarEventTable newInstance() {
    return new CalendarEventTable();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The name is back-quoted before matching, so "location" and "`location`" both resolve. Any
    // other name throws IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`calendarEventId`": {
        return calendarEventId;
      }
      case "`location`": {
        return location;
      }
      case "`isDeleted`": {
        return isDeleted;
      }
      case "`isEdited`": {
        return isEdited;
      }
      case "`calendarId`": {
        return calendarId;
      }
      case "`eventId`": {
        return eventId;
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
  public final void bindToInsertValues(ContentValues values, CalendarEventTable model) {
    values.put("`calendarEventId`", model.calendarEventId);
    values.put("`location`", model.location);
    // Booleans are stored as 1 or 0, matching the INTEGER columns declared in getCreationQuery.
    values.put("`isDeleted`", model.isDeleted ? 1 : 0);
    values.put("`isEdited`", model.isEdited ? 1 : 0);
    values.put("`calendarId`", model.calendarId);
    values.put("`eventId`", model.eventId);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CalendarEventTable model, int start) {
    // start offsets every placeholder, so with start 0 the six values bind to positions 1 to 6 of
    // the insert query.
    statement.bindStringOrNull(1 + start, model.calendarEventId);
    statement.bindStringOrNull(2 + start, model.location);
    statement.bindLong(3 + start, model.isDeleted ? 1L : 0L);
    statement.bindLong(4 + start, model.isEdited ? 1L : 0L);
    statement.bindStringOrNull(5 + start, model.calendarId);
    statement.bindStringOrNull(6 + start, model.eventId);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CalendarEventTable model) {
    // Positions 1 to 6 fill the SET list and position 7 fills the WHERE clause. Both take
    // calendarEventId, so the key column is rewritten with the same value it is matched on.
    statement.bindStringOrNull(1, model.calendarEventId);
    statement.bindStringOrNull(2, model.location);
    statement.bindLong(3, model.isDeleted ? 1L : 0L);
    statement.bindLong(4, model.isEdited ? 1L : 0L);
    statement.bindStringOrNull(5, model.calendarId);
    statement.bindStringOrNull(6, model.eventId);
    statement.bindStringOrNull(7, model.calendarEventId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CalendarEventTable model) {
    // Binds the only placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.calendarEventId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CalendarEventTable model) {
    int columnIndex;
    model.calendarEventId = cursor.getStringOrDefault("calendarEventId");
    model.location = cursor.getStringOrDefault("location");
    // Strings come from the cursor's default helper, while the two flags are read by hand. A
    // missing column (index -1) or a NULL value leaves the flag false.
    columnIndex = cursor.getColumnIndex("isDeleted");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.isDeleted = cursor.getBoolean(columnIndex);
    } else {
      model.isDeleted = false;
    }
    columnIndex = cursor.getColumnIndex("isEdited");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.isEdited = cursor.getBoolean(columnIndex);
    } else {
      model.isEdited = false;
    }
    model.calendarId = cursor.getStringOrDefault("calendarId");
    model.eventId = cursor.getStringOrDefault("eventId");
  }

  @Override
  public final boolean exists(CalendarEventTable model, DatabaseWrapper wrapper) {
    // Looks up a stored row using the key clause from getPrimaryConditionClause.
    return SQLite.selectCountOf().from(CalendarEventTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CalendarEventTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only calendarEventId forms the clause, matching the PRIMARY KEY in getCreationQuery.
    clause.and(calendarEventId.eq(model.calendarEventId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CalendarEventTable`(`calendarEventId`,`location`,`isDeleted`,`isEdited`,`calendarId`,`eventId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means a second creation does nothing to an existing table.
    return "CREATE TABLE IF NOT EXISTS `CalendarEventTable`(`calendarEventId` TEXT, `location` TEXT, `isDeleted` INTEGER, `isEdited` INTEGER, `calendarId` TEXT, `eventId` TEXT, PRIMARY KEY(`calendarEventId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CalendarEventTable` WHERE `calendarEventId`=?";
  }

  @Override
  public final String getTableName() {
    return "`CalendarEventTable`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CalendarEventTable` SET `calendarEventId`=?,`location`=?,`isDeleted`=?,`isEdited`=?,`calendarId`=?,`eventId`=? WHERE `calendarEventId`=?";
  }
}
