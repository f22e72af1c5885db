/*
 * Maps RsuRequestMetadataTable to a ten-column SQLite table for DBFlow. Saving goes through the
 * bind methods, which write fields in one fixed column order shared with ALL_COLUMN_PROPERTIES and
 * the insert and update SQL. Loading goes through newInstance and then loadFromCursor. RsuStatus
 * and UpdateResult are written by constant name and rebuilt with valueOf, and exists, delete and
 * update all locate a row by requestId alone.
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

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

/**
 * Adapter for RsuRequestMetadataTable keyed by requestId; enums are stored by name, booleans as 1
 * or 0.
 */
public final class RsuRequestMetadataTable_Table extends ModelAdapter<RsuRequestMetadataTable> {

  public static final Property<String> requestId = new Property<>(RsuRequestMetadataTable.class, "requestId");
  public static final Property<String> status = new Property<>(RsuRequestMetadataTable.class, "status");
  public static final Property<String> updateResult = new Property<>(RsuRequestMetadataTable.class, "updateResult");
  public static final Property<String> releaseNotesUrl = new Property<>(RsuRequestMetadataTable.class, "releaseNotesUrl");
  public static final Property<String> releaseNotesWebAppUrl = new Property<>(RsuRequestMetadataTable.class, "releaseNotesWebAppUrl");
  public static final Property<String> expiryDate = new Property<>(RsuRequestMetadataTable.class, "expiryDate");
  public static final Property<Boolean> isDownloadA4A = new Property<>(RsuRequestMetadataTable.class, "isDownloadA4A");
  public static final Property<String> versionNew = new Property<>(RsuRequestMetadataTable.class, "versionNew");
  public static final Property<String> vin = new Property<>(RsuRequestMetadataTable.class, "vin");
  public static final Property<Boolean> isDeleted = new Property<>(RsuRequestMetadataTable.class, "isDeleted");

  /**
   * The order here is the column order used by the insert SQL and the bind indices. Keep them in
   * step when adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{requestId, status, updateResult,
    releaseNotesUrl, releaseNotesWebAppUrl, expiryDate, isDownloadA4A, versionNew, vin, isDeleted};

  public RsuRequestMetadataTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RsuRequestMetadataTable> getModelClass() {
    return RsuRequestMetadataTable.class;
  }

  @Override
  public final String getTableName() {
    return "`RsuRequestMetadataTable`";
  }

  @Override
  public final RsuRequestMetadataTable newInstance() {
    // loadFromCursor then overwrites every field, so the no-arg defaults remain only on an
    // instance that is never loaded.
    return new RsuRequestMetadataTable();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are matched with or without backticks. For example, "vin" and "`vin`" both give vin,
    // and an unknown name throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`requestId`":
        return requestId;
      case "`status`":
        return status;
      case "`updateResult`":
        return updateResult;
      case "`releaseNotesUrl`":
        return releaseNotesUrl;
      case "`releaseNotesWebAppUrl`":
        return releaseNotesWebAppUrl;
      case "`expiryDate`":
        return expiryDate;
      case "`isDownloadA4A`":
        return isDownloadA4A;
      case "`versionNew`":
        return versionNew;
      case "`vin`":
        return vin;
      case "`isDeleted`":
        return isDeleted;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RsuRequestMetadataTable model) {
    values.put("`requestId`", model.getRequestId());
    // Enums are written by name, and null stays NULL. Renaming a RsuStatus or UpdateResult
    // constant makes older rows fail in loadFromCursor.
    values.put("`status`", model.getStatus() != null ? model.getStatus().name() : null);
    values.put("`updateResult`", model.getUpdateResult() != null ? model.getUpdateResult().name() : null);
    values.put("`releaseNotesUrl`", model.getReleaseNotesUrl());
    values.put("`releaseNotesWebAppUrl`", model.getReleaseNotesWebAppUrl());
    values.put("`expiryDate`", model.getExpiryDate());
    // A null flag stays NULL, otherwise it is 1 or 0. For example, Boolean.FALSE stores 0, not
    // NULL.
    values.put("`isDownloadA4A`", model.isDownloadA4A() != null ? (model.isDownloadA4A() ? 1 : 0) : null);
    values.put("`versionNew`", model.getVersionNew());
    values.put("`vin`", model.getVin());
    // Primitive, so this column always gets 0 or 1 and never NULL.
    values.put("`isDeleted`", model.isDeleted() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RsuRequestMetadataTable model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, the ten values fill slots 1 to
    // 10 in ALL_COLUMN_PROPERTIES order.
    statement.bindStringOrNull(1 + start, model.getRequestId());
    statement.bindStringOrNull(2 + start, model.getStatus() != null ? model.getStatus().name() : null);
    statement.bindStringOrNull(3 + start, model.getUpdateResult() != null ? model.getUpdateResult().name() : null);
    statement.bindStringOrNull(4 + start, model.getReleaseNotesUrl());
    statement.bindStringOrNull(5 + start, model.getReleaseNotesWebAppUrl());
    statement.bindStringOrNull(6 + start, model.getExpiryDate());
    // The value is tested for null before unboxing, because unboxing a null Boolean would throw
    // NullPointerException.
    if (model.isDownloadA4A() != null) {
      statement.bindLong(7 + start, model.isDownloadA4A() ? 1L : 0L);
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindStringOrNull(8 + start, model.getVersionNew());
    statement.bindStringOrNull(9 + start, model.getVin());
    statement.bindLong(10 + start, model.isDeleted() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RsuRequestMetadataTable model) {
    bindToInsertStatement(statement, model, 0);
    // Slot 11 is the WHERE requestId=?. SET slot 1 gets the same id, so an update never moves a
    // row to a new key.
    statement.bindStringOrNull(11, model.getRequestId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RsuRequestMetadataTable model) {
    // The only placeholder in getDeleteStatementQuery, so the row is found by requestId alone.
    statement.bindStringOrNull(1, model.getRequestId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RsuRequestMetadataTable model) {
    // requestId falls back to "" when the column is missing or NULL, while the other text columns
    // fall back to null.
    model.setRequestId(cursor.getStringOrDefault("requestId", ""));
    String statusName = cursor.getStringOrDefault("status");
    // valueOf throws IllegalArgumentException for a name that is not a constant, so one unknown
    // status or updateResult fails the whole load.
    model.setStatus(statusName != null ? RsuStatus.valueOf(statusName) : null);
    String resultName = cursor.getStringOrDefault("updateResult");
    model.setUpdateResult(resultName != null ? UpdateResult.valueOf(resultName) : null);
    model.setReleaseNotesUrl(cursor.getStringOrDefault("releaseNotesUrl"));
    model.setReleaseNotesWebAppUrl(cursor.getStringOrDefault("releaseNotesWebAppUrl"));
    model.setExpiryDate(cursor.getStringOrDefault("expiryDate"));
    int index = cursor.getColumnIndex("isDownloadA4A");
    // A missing column or a NULL value gives null, which keeps the three states written by the
    // bind methods. Otherwise getBoolean turns the stored integer back into the flag.
    model.setDownloadA4A(index != -1 && !cursor.isNull(index) ? cursor.getBoolean(index) : null);
    model.setVersionNew(cursor.getStringOrDefault("versionNew"));
    model.setVin(cursor.getStringOrDefault("vin"));
    index = cursor.getColumnIndex("isDeleted");
    // A missing column or NULL collapses to false, because isDeleted is primitive.
    model.setDeleted(index != -1 && !cursor.isNull(index) && cursor.getBoolean(index));
  }

  @Override
  public final boolean exists(RsuRequestMetadataTable model, DatabaseWrapper wrapper) {
    // True when a count over rows matching this model's requestId finds data through the given
    // wrapper.
    return SQLite.selectCountOf().from(RsuRequestMetadataTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RsuRequestMetadataTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // requestId is the only key condition, matching PRIMARY KEY(`requestId`) in getCreationQuery.
    clause.and(requestId.eq(model.getRequestId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RsuRequestMetadataTable`(`requestId`,`status`,`updateResult`,`releaseNotesUrl`,`releaseNotesWebAppUrl`,`expiryDate`,`isDownloadA4A`,`versionNew`,`vin`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // isDownloadA4A and isDeleted are INTEGER columns, and everything else is TEXT, enums
    // included. IF NOT EXISTS leaves an existing table's columns unchanged.
    return "CREATE TABLE IF NOT EXISTS `RsuRequestMetadataTable`(`requestId` TEXT, `status` TEXT, `updateResult` TEXT, `releaseNotesUrl` TEXT, `releaseNotesWebAppUrl` TEXT, `expiryDate` TEXT, `isDownloadA4A` INTEGER, `versionNew` TEXT, `vin` TEXT, `isDeleted` INTEGER, PRIMARY KEY(`requestId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RsuRequestMetadataTable` WHERE `requestId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten SET placeholders are followed by one WHERE placeholder, eleven in all, and
    // bindToUpdateStatement fills them in that order.
    return "UPDATE `RsuRequestMetadataTable` SET `requestId`=?,`status`=?,`updateResult`=?,`releaseNotesUrl`=?,`releaseNotesWebAppUrl`=?,`expiryDate`=?,`isDownloadA4A`=?,`versionNew`=?,`vin`=?,`isDeleted`=? WHERE `requestId`=?";
  }
}
