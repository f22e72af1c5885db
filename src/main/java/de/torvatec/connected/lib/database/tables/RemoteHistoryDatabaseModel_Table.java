/*
 * Maps RemoteHistoryDatabaseModel to a five-column SQLite table for DBFlow. The static properties
 * name the columns for queries, the bind methods write a model's fields in column order, and
 * loadFromCursor reads them back. The order of ALL_COLUMN_PROPERTIES, the insert and update SQL
 * and the bind indices must stay the same, so a new column has to go into all of them at the same
 * position.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

/**
 * Adapter for RemoteHistoryDatabaseModel keyed by eventId; serviceType is stored by name.
 */
public final class RemoteHistoryDatabaseModel_Table extends ModelAdapter<RemoteHistoryDatabaseModel> {

  public static final Property<String> eventId = new Property<>(RemoteHistoryDatabaseModel.class, "eventId");

  public static final Property<String> vin = new Property<>(RemoteHistoryDatabaseModel.class, "vin");

  public static final Property<String> serviceType = new Property<>(RemoteHistoryDatabaseModel.class, "serviceType");

  public static final Property<String> status = new Property<>(RemoteHistoryDatabaseModel.class, "status");

  public static final Property<String> initiatedAt = new Property<>(RemoteHistoryDatabaseModel.class, "initiatedAt");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{eventId, vin, serviceType, status, initiatedAt};

  public RemoteHistoryDatabaseModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RemoteHistoryDatabaseModel> getModelClass() {
    return RemoteHistoryDatabaseModel.class;
  }

  @Override
  public final String getTableName() {
    return "`RemoteHistoryDatabaseModel`";
  }

  @Override
  public final RemoteHistoryDatabaseModel newInstance() {
    return new RemoteHistoryDatabaseModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts names with or without backticks, because quoteIfNeeded wraps a bare name. For
    // example, "vin" and "`vin`" both return vin. An unknown name throws instead of returning
    // null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`eventId`":
        return eventId;
      case "`vin`":
        return vin;
      case "`serviceType`":
        return serviceType;
      case "`status`":
        return status;
      case "`initiatedAt`":
        return initiatedAt;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RemoteHistoryDatabaseModel model) {
    values.put("`eventId`", model.getEventId());
    values.put("`vin`", model.getVin());
    // A null serviceType is written as SQL NULL, otherwise as the constant's name. Renaming a
    // RemoteServiceType constant therefore makes older rows fail in loadFromCursor.
    values.put("`serviceType`", model.getServiceType() != null ? model.getServiceType().name() : null);
    values.put("`status`", model.getStatus());
    values.put("`initiatedAt`", model.getInitiatedAt());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RemoteHistoryDatabaseModel model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, the five values fill slots 1 to
    // 5 in the column order of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getEventId());
    statement.bindStringOrNull(2 + start, model.getVin());
    statement.bindStringOrNull(3 + start, model.getServiceType() != null ? model.getServiceType().name() : null);
    statement.bindStringOrNull(4 + start, model.getStatus());
    statement.bindStringOrNull(5 + start, model.getInitiatedAt());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RemoteHistoryDatabaseModel model) {
    bindToInsertStatement(statement, model, 0);
    // Slot 6 is the WHERE eventId=? after the five SET values. The SET slot and the WHERE slot
    // both get the model's current eventId, so an update targets that key and never changes it.
    statement.bindStringOrNull(6, model.getEventId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RemoteHistoryDatabaseModel model) {
    statement.bindStringOrNull(1, model.getEventId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RemoteHistoryDatabaseModel model) {
    // Missing or NULL text columns load as empty strings, not null. serviceType is the exception
    // and stays null.
    model.setEventId(cursor.getStringOrDefault("eventId", ""));
    model.setVin(cursor.getStringOrDefault("vin", ""));
    String type = cursor.getStringOrDefault("serviceType");
    // valueOf throws IllegalArgumentException for a name that is not a RemoteServiceType constant,
    // so one unknown stored value fails the whole load.
    model.setServiceType(type != null ? RemoteServiceType.valueOf(type) : null);
    model.setStatus(cursor.getStringOrDefault("status", ""));
    model.setInitiatedAt(cursor.getStringOrDefault("initiatedAt", ""));
  }

  @Override
  public final boolean exists(RemoteHistoryDatabaseModel model, DatabaseWrapper wrapper) {
    // True when a count over rows matching this model's eventId finds data through the given
    // wrapper.
    return SQLite.selectCountOf().from(RemoteHistoryDatabaseModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RemoteHistoryDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // eventId is the only key condition, matching PRIMARY KEY(`eventId`) in getCreationQuery.
    // exists, delete and update all depend on it.
    clause.and(eventId.eq(model.getEventId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RemoteHistoryDatabaseModel`(`eventId`,`vin`,`serviceType`,`status`,`initiatedAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists. Changing the column list
    // here therefore does not alter an existing table.
    return "CREATE TABLE IF NOT EXISTS `RemoteHistoryDatabaseModel`(`eventId` TEXT, `vin` TEXT, `serviceType` TEXT, `status` TEXT, `initiatedAt` TEXT, PRIMARY KEY(`eventId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RemoteHistoryDatabaseModel` WHERE `eventId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five SET placeholders are followed by one WHERE placeholder, six in all, and
    // bindToUpdateStatement fills them in that order.
    return "UPDATE `RemoteHistoryDatabaseModel` SET `eventId`=?,`vin`=?,`serviceType`=?,`status`=?,`initiatedAt`=? WHERE `eventId`=?";
  }
}
