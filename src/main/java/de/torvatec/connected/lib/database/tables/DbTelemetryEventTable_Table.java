/*
 * Converts DbTelemetryEventTable objects to and from the DbTelemetryEventTable SQLite table for
 * DBFlow, going through the model's getters and setters rather than its fields. The Date timestamp
 * is stored as an INTEGER through a DateConverter. That converter is taken from the database
 * holder when the adapter is built, and the timestamp property reaches it again by looking the
 * adapter up through FlowManager. A null event text is written as an empty string, and a missing
 * or NULL text column is read back as an empty string. Rows are keyed by the long id.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

public final class DbTelemetryEventTable_Table extends ModelAdapter<DbTelemetryEventTable> {


  public static final Property<Long> id = new Property<>(DbTelemetryEventTable.class, "id");

  public static final Property<String> serializedEvent = new Property<>(DbTelemetryEventTable.class, "serializedEvent");

  /**
   * The getter is called with the model class and fetches the converter from the adapter
   * registered for it. This only works once this adapter has been created and registered with
   * FlowManager, and the cast holds only if the registered adapter is this class.
   */
  public static final TypeConvertedProperty<Long, Date> timestamp = new TypeConvertedProperty<>(DbTelemetryEventTable.class, "timestamp", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((DbTelemetryEventTable_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
            }
          });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,serializedEvent,timestamp};

  /**
   * Shared by all binding and loading below and by the timestamp property, so every Date passes
   * through the same conversion in both directions.
   */
  private final DateConverter global_typeConverterDateConverter;

  public DbTelemetryEventTable_Table(DatabaseHolder holder, com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder must supply a DateConverter for Date; a converter of another type makes this cast
    // throw while the adapter is being constructed.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

  @Override
  public final Class<DbTelemetryEventTable> getModelClass() {
    return DbTelemetryEventTable.class;
  }

  @Override
  public final String getTableName() {
    return "`DbTelemetryEventTable`";
  }

  @Override
  public final DbTelemetryEventTable newInstance() {
    return new DbTelemetryEventTable();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts a bare or a backtick-quoted name: "timestamp" becomes "`timestamp`" and returns the
    // converted property, while names from other tables throw.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`serializedEvent`": {
        return serializedEvent;
      }
      case "`timestamp`": {
        return timestamp;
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
  public final void bindToInsertValues(ContentValues values, DbTelemetryEventTable model) {
    // The id is always written, including the 0 set by the default constructor. A null event
    // becomes "", and a null timestamp stays null without being converted.
    values.put("`id`", model.getId());
    values.put("`serializedEvent`", model.getSerializedEvent() != null ? model.getSerializedEvent() : "");
    // The converter is called only for a non-null Date; it turns the Date into the number stored
    // in the INTEGER column.
    values.put("`timestamp`", model.getTimestamp() != null ? global_typeConverterDateConverter.getDBValue(model.getTimestamp()) : null);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbTelemetryEventTable model,
                                          int start) {
    // With start 0, id, event and timestamp go to placeholders 1, 2 and 3 of
    // getCompiledStatementQuery. Because the id is bound explicitly, the insert uses that value as
    // the key, so two inserts with the same id collide on the primary key.
    statement.bindLong(1 + start, model.getId());
    if (model.getSerializedEvent() != null) {
      statement.bindString(2 + start, model.getSerializedEvent());
    } else {
      statement.bindString(2 + start, "");
    }
    statement.bindNumberOrNull(3 + start, model.getTimestamp() != null ?
            global_typeConverterDateConverter.getDBValue(model.getTimestamp()) : null);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbTelemetryEventTable model) {
    // Placeholders 1 to 3 fill the SET list of getUpdateStatementQuery and 4 its WHERE clause.
    // Both id bindings carry the same value, so the matched row keeps its key.
    statement.bindLong(1, model.getId());
    if (model.getSerializedEvent() != null) {
      statement.bindString(2, model.getSerializedEvent());
    } else {
      statement.bindString(2, "");
    }
    statement.bindNumberOrNull(3, model.getTimestamp() != null ? global_typeConverterDateConverter.getDBValue(model.getTimestamp()) : null);
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DbTelemetryEventTable model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DbTelemetryEventTable model) {
    // getLongOrDefault gives DBFlow's default for a missing or NULL id, and the event text falls
    // back to "".
    model.setId(cursor.getLongOrDefault("id"));
    model.setSerializedEvent(cursor.getStringOrDefault("serializedEvent", ""));
    int index_timestamp = cursor.getColumnIndex("timestamp");
    // getColumnIndex returns -1 when the cursor lacks the column. In that case, or when the value
    // is NULL, the converter gets null instead of a stored number, and the field is still
    // overwritten with whatever the converter returns.
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_timestamp)));
    } else {
      model.setTimestamp(global_typeConverterDateConverter.getModelValue((Long) null)
      );
    }
  }

  @Override
  public final boolean exists(DbTelemetryEventTable model, DatabaseWrapper wrapper) {
    // True when counting the rows with this model's id finds data.
    return SQLite.selectCountOf().from(DbTelemetryEventTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DbTelemetryEventTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DbTelemetryEventTable`(`id`,`serializedEvent`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // In SQLite, a column declared exactly INTEGER and named alone in PRIMARY KEY is an alias for
    // the rowid, so id is the row's internal key.
    return "CREATE TABLE IF NOT EXISTS `DbTelemetryEventTable`(`id` INTEGER, `serializedEvent` TEXT, `timestamp` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DbTelemetryEventTable` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DbTelemetryEventTable` SET `id`=?,`serializedEvent`=?,`timestamp`=? WHERE `id`=?";
  }

}
