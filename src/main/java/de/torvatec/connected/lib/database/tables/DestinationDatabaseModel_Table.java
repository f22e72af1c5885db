/*
 * Maps DestinationDatabaseModel objects to and from rows of the DestinationDatabaseModel table
 * through DBFlow's ModelAdapter contract. Static Property objects name the fifteen columns for
 * query building. The instance methods bind a model's fields into ContentValues or positional
 * statement parameters and read them back from a cursor. Converters taken from the DatabaseHolder
 * turn the Date field into a number and two Boolean flags into integers, and the static converted
 * properties reach the same converters through the registered adapter. Column order is shared by
 * ALL_COLUMN_PROPERTIES, the insert and update SQL and every bind index, so these must change
 * together.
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

/**
 * destinationId is the primary key, so update, delete and exists all locate a row by it alone.
 */
public final class DestinationDatabaseModel_Table extends ModelAdapter<DestinationDatabaseModel> {
  public static final Property<String> destinationId = new Property<String>(
      DestinationDatabaseModel.class, "destinationId");

  public static final Property<String> name = new Property<String>(DestinationDatabaseModel.class,
      "name");

  public static final Property<String> address = new Property<String>(DestinationDatabaseModel.class,
      "address");

  public static final Property<Double> latitude = new Property<Double>(
      DestinationDatabaseModel.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(
      DestinationDatabaseModel.class, "longitude");

  /**
   * Stored as an INTEGER through the Date converter. A static field cannot hold the converter
   * owned by the adapter instance, so the getter casts whatever adapter FlowManager has registered
   * for the table and reads its field; that adapter must be this class.
   */
  public static final TypeConvertedProperty<Long, Date> interactionTime = new TypeConvertedProperty<Long, Date>(DestinationDatabaseModel.class, "interactionTime", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((DestinationDatabaseModel_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
    }
  });

  public static final Property<String> sourceType = new Property<String>(
      DestinationDatabaseModel.class, "sourceType");

  public static final Property<String> type = new Property<String>(DestinationDatabaseModel.class,
      "type");

  public static final Property<String> tag = new Property<String>(DestinationDatabaseModel.class,
      "tag");

  /**
   * This flag and needsToBeSyncWithTheNetwork go through the holder's Boolean converter, unlike
   * isFavorite and the flags after it, which the bind methods write as 1 or 0 themselves.
   */
  public static final TypeConvertedProperty<Integer, Boolean> needsToBePurged = new TypeConvertedProperty<Integer, Boolean>(DestinationDatabaseModel.class, "needsToBePurged", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((DestinationDatabaseModel_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> needsToBeSyncWithTheNetwork = new TypeConvertedProperty<Integer, Boolean>(DestinationDatabaseModel.class, "needsToBeSyncWithTheNetwork", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
      return ((DestinationDatabaseModel_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterBooleanConverter;
    }
  });

  /**
   * A plain Boolean property with no converter; the stored value is the 1 or 0 written by the bind
   * methods.
   */
  public static final Property<Boolean> isFavorite = new Property<Boolean>(DestinationDatabaseModel.class, "isFavorite");

  public static final Property<Boolean> isPendingRemovalFromFavorites = new Property<Boolean>(DestinationDatabaseModel.class, "isPendingRemovalFromFavorites");

  /**
   * A nullable INTEGER column: bindNumberOrNull writes a null id as SQL NULL rather than 0, and
   * loadFromCursor reads NULL back as null.
   */
  public static final Property<Long> perseusFavoriteId = new Property<Long>(DestinationDatabaseModel.class, "perseusFavoriteId");

  public static final Property<Boolean> perseusFavoritesCapacityExceeded = new Property<Boolean>(DestinationDatabaseModel.class, "perseusFavoritesCapacityExceeded");

  /**
   * The order here matches the column list of the insert query and the bind positions 1 to 15.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{destinationId,name,address,latitude,longitude,interactionTime,sourceType,type,tag,needsToBePurged,needsToBeSyncWithTheNetwork,isFavorite,isPendingRemovalFromFavorites,perseusFavoriteId,perseusFavoritesCapacityExceeded};

  /**
   * Set once in the constructor and read both by the bind and load methods and by the static
   * interactionTime getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  private final com.raizlabs.android.dbflow.converter.BooleanConverter global_typeConverterBooleanConverter;

  public DestinationDatabaseModel_Table(DatabaseHolder holder,
      com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Each cast requires the holder to have registered a converter of exactly that class for the
    // key type; any other converter makes construction fail with a ClassCastException.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (com.raizlabs.android.dbflow.converter.BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<DestinationDatabaseModel> getModelClass() {
    return DestinationDatabaseModel.class;
  }

  @Override
  public final DestinationDatabaseModel newInstance() {
    return new DestinationDatabaseModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and an already quoted `name`
    // match the labels below; the match is exact and case-sensitive.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`destinationId`": {
        return destinationId;
      }
      case "`name`": {
        return name;
      }
      case "`address`": {
        return address;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`interactionTime`": {
        return interactionTime;
      }
      case "`sourceType`": {
        return sourceType;
      }
      case "`type`": {
        return type;
      }
      case "`tag`": {
        return tag;
      }
      case "`needsToBePurged`": {
        return needsToBePurged;
      }
      case "`needsToBeSyncWithTheNetwork`": {
        return needsToBeSyncWithTheNetwork;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      case "`isPendingRemovalFromFavorites`": {
        return isPendingRemovalFromFavorites;
      }
      case "`perseusFavoriteId`": {
        return perseusFavoriteId;
      }
      case "`perseusFavoritesCapacityExceeded`": {
        return perseusFavoritesCapacityExceeded;
      }
      default: {
        // Any name that is not one of this table's fifteen columns ends here.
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
      DestinationDatabaseModel model) {
    // Keys are the backtick-quoted column names, the same form getProperty matches.
    values.put("`destinationId`", model.destinationId);
    values.put("`name`", model.name);
    values.put("`address`", model.address);
    values.put("`latitude`", model.latitude);
    values.put("`longitude`", model.longitude);
    // A null Date stays null instead of being passed to the converter, so the column is stored as
    // NULL.
    values.put("`interactionTime`", model.interactionTime != null ? global_typeConverterDateConverter.getDBValue(model.interactionTime) : null);
    values.put("`sourceType`", model.sourceType);
    values.put("`type`", model.type);
    values.put("`tag`", model.tag);
    // A null flag gives a null converted value, which is then replaced by a default: 0 here and 1
    // for needsToBeSyncWithTheNetwork. For example, a model whose two flags are both null is
    // stored with needsToBePurged 0 and needsToBeSyncWithTheNetwork 1.
    Integer refneedsToBePurged = model.needsToBePurged != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBePurged) : null;
    values.put("`needsToBePurged`", refneedsToBePurged != null ? refneedsToBePurged : 0);
    Integer refneedsToBeSyncWithTheNetwork = model.needsToBeSyncWithTheNetwork != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork) : null;
    values.put("`needsToBeSyncWithTheNetwork`", refneedsToBeSyncWithTheNetwork != null ? refneedsToBeSyncWithTheNetwork : 1);
    // These three flags are read without a null check.
    values.put("`isFavorite`", model.isFavorite ? 1 : 0);
    values.put("`isPendingRemovalFromFavorites`", model.isPendingRemovalFromFavorites ? 1 : 0);
    values.put("`perseusFavoriteId`", model.perseusFavoriteId);
    values.put("`perseusFavoritesCapacityExceeded`", model.perseusFavoritesCapacityExceeded ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      DestinationDatabaseModel model, int start) {
    // start shifts every position so the columns can be bound after earlier parameters. With start
    // 0 the columns fill positions 1 to 15; with start 3 they fill 4 to 18, in the column order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.destinationId);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.address);
    statement.bindDoubleOrNull(4 + start, model.latitude);
    statement.bindDoubleOrNull(5 + start, model.longitude);
    statement.bindNumberOrNull(6 + start, model.interactionTime != null ? global_typeConverterDateConverter.getDBValue(model.interactionTime) : null);
    statement.bindStringOrNull(7 + start, model.sourceType);
    statement.bindStringOrNull(8 + start, model.type);
    statement.bindStringOrNull(9 + start, model.tag);
    Integer refneedsToBePurged = model.needsToBePurged != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBePurged) : null;
    // Applies the same defaults as bindToInsertValues: 0 for a null needsToBePurged and 1 for a
    // null needsToBeSyncWithTheNetwork.
    if (refneedsToBePurged != null) {
      statement.bindNumber(10 + start, refneedsToBePurged);
    } else {
      statement.bindLong(10 + start, 0L);
    }

    Integer refneedsToBeSyncWithTheNetwork = model.needsToBeSyncWithTheNetwork != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork) : null;
    if (refneedsToBeSyncWithTheNetwork != null) {
      statement.bindNumber(11 + start, refneedsToBeSyncWithTheNetwork);
    } else {
      statement.bindLong(11 + start, 1L);
    }

    statement.bindLong(12 + start, model.isFavorite ? 1L : 0L);
    statement.bindLong(13 + start, model.isPendingRemovalFromFavorites ? 1L : 0L);
    statement.bindNumberOrNull(14 + start, model.perseusFavoriteId);
    statement.bindLong(15 + start, model.perseusFavoritesCapacityExceeded ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      DestinationDatabaseModel model) {
    // Positions 1 to 15 fill the SET list of getUpdateStatementQuery in column order, and position
    // 16 fills its WHERE clause.
    statement.bindStringOrNull(1, model.destinationId);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.address);
    statement.bindDoubleOrNull(4, model.latitude);
    statement.bindDoubleOrNull(5, model.longitude);
    statement.bindNumberOrNull(6, model.interactionTime != null ? global_typeConverterDateConverter.getDBValue(model.interactionTime) : null);
    statement.bindStringOrNull(7, model.sourceType);
    statement.bindStringOrNull(8, model.type);
    statement.bindStringOrNull(9, model.tag);
    Integer refneedsToBePurged = model.needsToBePurged != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBePurged) : null;
    if (refneedsToBePurged != null) {
      statement.bindNumber(10, refneedsToBePurged);
    } else {
      statement.bindLong(10, 0L);
    }

    Integer refneedsToBeSyncWithTheNetwork = model.needsToBeSyncWithTheNetwork != null ? global_typeConverterBooleanConverter.getDBValue(model.needsToBeSyncWithTheNetwork) : null;
    if (refneedsToBeSyncWithTheNetwork != null) {
      statement.bindNumber(11, refneedsToBeSyncWithTheNetwork);
    } else {
      statement.bindLong(11, 1L);
    }

    statement.bindLong(12, model.isFavorite ? 1L : 0L);
    statement.bindLong(13, model.isPendingRemovalFromFavorites ? 1L : 0L);
    statement.bindNumberOrNull(14, model.perseusFavoriteId);
    statement.bindLong(15, model.perseusFavoritesCapacityExceeded ? 1L : 0L);
    // The WHERE key is the model's own destinationId. The SET list writes that same value back, so
    // an update changes the row already stored under this key and leaves the key as it was.
    statement.bindStringOrNull(16, model.destinationId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
      DestinationDatabaseModel model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.destinationId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      DestinationDatabaseModel model) {
    // Columns are found by name, so the cursor's column order does not matter. A column that is
    // missing or NULL gives null for the string, double and long fields.
    model.destinationId = cursor.getStringOrDefault("destinationId");
    model.name = cursor.getStringOrDefault("name");
    model.address = cursor.getStringOrDefault("address");
    model.latitude = cursor.getDoubleOrDefault("latitude", (Double) null);
    model.longitude = cursor.getDoubleOrDefault("longitude", (Double) null);
    // If the column is absent (index -1) or NULL, the converter is given null, so the field is
    // always overwritten instead of keeping its previous value.
    int index_interactionTime = cursor.getColumnIndex("interactionTime");
    if (index_interactionTime != -1 && !cursor.isNull(index_interactionTime)) {
      model.interactionTime = global_typeConverterDateConverter.getModelValue(Long.valueOf(cursor.getLong(index_interactionTime)));
    } else {
      model.interactionTime = global_typeConverterDateConverter.getModelValue((Long) null);
    }
    model.sourceType = cursor.getStringOrDefault("sourceType");
    model.type = cursor.getStringOrDefault("type");
    model.tag = cursor.getStringOrDefault("tag");
    // Falls back to 0 here and to 1 for needsToBeSyncWithTheNetwork, the same defaults the bind
    // methods write. A row holding NULL therefore loads like one saved from a model whose flag was
    // null.
    int index_needsToBePurged = cursor.getColumnIndex("needsToBePurged");
    if (index_needsToBePurged != -1 && !cursor.isNull(index_needsToBePurged)) {
      model.needsToBePurged = global_typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(index_needsToBePurged)));
    } else {
      model.needsToBePurged = global_typeConverterBooleanConverter.getModelValue(Integer.valueOf(0));
    }
    int index_needsToBeSyncWithTheNetwork = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
    if (index_needsToBeSyncWithTheNetwork != -1 && !cursor.isNull(index_needsToBeSyncWithTheNetwork)) {
      model.needsToBeSyncWithTheNetwork = global_typeConverterBooleanConverter.getModelValue(Integer.valueOf(cursor.getInt(index_needsToBeSyncWithTheNetwork)));
    } else {
      model.needsToBeSyncWithTheNetwork = global_typeConverterBooleanConverter.getModelValue(Integer.valueOf(1));
    }
    // A missing or NULL column reads as false for this flag and for the two plain flags below.
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      model.isFavorite = cursor.getBoolean(index_isFavorite);
    } else {
      model.isFavorite = false;
    }
    int index_isPendingRemovalFromFavorites = cursor.getColumnIndex("isPendingRemovalFromFavorites");
    if (index_isPendingRemovalFromFavorites != -1 && !cursor.isNull(index_isPendingRemovalFromFavorites)) {
      model.isPendingRemovalFromFavorites = cursor.getBoolean(index_isPendingRemovalFromFavorites);
    } else {
      model.isPendingRemovalFromFavorites = false;
    }
    model.perseusFavoriteId = cursor.getLongOrDefault("perseusFavoriteId", (Long) null);
    int index_perseusFavoritesCapacityExceeded = cursor.getColumnIndex("perseusFavoritesCapacityExceeded");
    if (index_perseusFavoritesCapacityExceeded != -1 && !cursor.isNull(index_perseusFavoritesCapacityExceeded)) {
      model.perseusFavoritesCapacityExceeded = cursor.getBoolean(index_perseusFavoritesCapacityExceeded);
    } else {
      model.perseusFavoritesCapacityExceeded = false;
    }
  }

  @Override
  public final boolean exists(DestinationDatabaseModel model,
      DatabaseWrapper wrapper) {
    // Counts rows whose destinationId equals the model's and reports whether any match.
    return SQLite.selectCountOf().from(DestinationDatabaseModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      DestinationDatabaseModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // destinationId is the only key column, so this single equality identifies the row.
    clause.and(destinationId.eq(model.destinationId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The fifteen placeholders match the positions filled by bindToInsertStatement.
    return "INSERT INTO `DestinationDatabaseModel`(`destinationId`,`name`,`address`,`latitude`,`longitude`,`interactionTime`,`sourceType`,`type`,`tag`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`,`isFavorite`,`isPendingRemovalFromFavorites`,`perseusFavoriteId`,`perseusFavoritesCapacityExceeded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only destinationId carries a constraint, as the primary key; every other column accepts
    // NULL. The Date and all Boolean fields are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `DestinationDatabaseModel`(`destinationId` TEXT, `name` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `interactionTime` INTEGER, `sourceType` TEXT, `type` TEXT, `tag` TEXT, `needsToBePurged` INTEGER, `needsToBeSyncWithTheNetwork` INTEGER, `isFavorite` INTEGER, `isPendingRemovalFromFavorites` INTEGER, `perseusFavoriteId` INTEGER, `perseusFavoritesCapacityExceeded` INTEGER, PRIMARY KEY(`destinationId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DestinationDatabaseModel` WHERE `destinationId`=?";
  }

  @Override
  public final String getTableName() {
    return "`DestinationDatabaseModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders: fifteen SET values and the destinationId key in the WHERE clause.
    return "UPDATE `DestinationDatabaseModel` SET `destinationId`=?,`name`=?,`address`=?,`latitude`=?,`longitude`=?,`interactionTime`=?,`sourceType`=?,`type`=?,`tag`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=?,`isFavorite`=?,`isPendingRemovalFromFavorites`=?,`perseusFavoriteId`=?,`perseusFavoritesCapacityExceeded`=? WHERE `destinationId`=?";
  }
}
