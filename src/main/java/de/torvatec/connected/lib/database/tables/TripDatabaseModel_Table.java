/*
 * Maps TripDatabaseModel to the `TripDatabaseModel` SQLite table for DBFlow: one typed Property
 * per column, the create, insert, update and delete SQL, binding of model fields to statement
 * slots, and reading rows back from a cursor. Dates and Booleans pass through converters taken
 * from the database holder in the constructor. The final destination is stored by id and reloaded
 * by a query. Every save, insert, update and delete of a trip is followed by the same operation on
 * its intermediate stops, obtained through getIntermediateStops. Column order must agree across
 * ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods.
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
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;
import java.util.List;

public final class TripDatabaseModel_Table extends ModelAdapter<TripDatabaseModel> {
    public static final Property<String> tripId = new Property<String>(TripDatabaseModel.class, "tripId");
    public static final Property<String> name = new Property<String>(TripDatabaseModel.class, "name");
    /**
     * Holds only the destination's id; loadFromCursor rebuilds the full object from it.
     */
    public static final Property<String> finalDestination_destinationId = new Property<String>(TripDatabaseModel.class, "finalDestination_destinationId");
    public static final Property<String> sourceType = new Property<String>(TripDatabaseModel.class, "sourceType");
    /**
     * The converter is an instance field of the adapter, so the static property cannot hold it.
     * The getter looks up the registered adapter for the model class and reads its
     * dateTypeConverter when a query needs it.
     */
    public static final TypeConvertedProperty<Long, Date> arrivalTime = new TypeConvertedProperty<Long, Date>(TripDatabaseModel.class, "arrivalTime", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((TripDatabaseModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateTypeConverter;
        }
    });
    /**
     * Same lookup, for the Boolean converter shared by all three flag properties.
     */
    public static final TypeConvertedProperty<Integer, Boolean> needsToBePurged = new TypeConvertedProperty<Integer, Boolean>(TripDatabaseModel.class, "needsToBePurged", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((TripDatabaseModel_Table) FlowManager.getInstanceAdapter(modelClass)).booleanTypeConverter;
        }
    });
    public static final TypeConvertedProperty<Integer, Boolean> needsToBeSyncWithTheNetwork = new TypeConvertedProperty<Integer, Boolean>(TripDatabaseModel.class, "needsToBeSyncWithTheNetwork", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((TripDatabaseModel_Table) FlowManager.getInstanceAdapter(modelClass)).booleanTypeConverter;
        }
    });
    public static final TypeConvertedProperty<Integer, Boolean> isActive = new TypeConvertedProperty<Integer, Boolean>(TripDatabaseModel.class, "isActive", true,
    new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((TripDatabaseModel_Table) FlowManager.getInstanceAdapter(modelClass)).booleanTypeConverter;
        }
    });
    public static final Property<String> status = new Property<String>(TripDatabaseModel.class, "status");
    public static final Property<String> preconditioningStatus = new Property<String>(TripDatabaseModel.class, "preconditioningStatus");
    /**
     * This order matches the columns in the create, insert and update SQL and the bind indices 1
     * to 10.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tripId, name,finalDestination_destinationId,sourceType,arrivalTime,needsToBePurged,needsToBeSyncWithTheNetwork,isActive,status,preconditioningStatus};
    private final DateConverter dateTypeConverter;
    private final com.raizlabs.android.dbflow.converter.BooleanConverter booleanTypeConverter;

    /**
     * The holder's registry supplies the converters by class. The casts throw ClassCastException
     * if another converter type is registered for Date or Boolean.
     */
    public TripDatabaseModel_Table(DatabaseHolder db, com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
        super(holder);
        dateTypeConverter = (DateConverter)db.getTypeConverterForClass(Date.class);
        booleanTypeConverter = (com.raizlabs.android.dbflow.converter.BooleanConverter)db.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<TripDatabaseModel> getModelClass() {
        return TripDatabaseModel.class;
    }

    @Override
    public final TripDatabaseModel newInstance() {
        return new TripDatabaseModel();
    }

    @Override
    public final Property getProperty(String propertyName) {
        String errorMessage = "Invalid column name passed. Ensure you are calling the correct table's column";
        // quoteIfNeeded wraps a bare name in backticks, so both tripId and `tripId` match. Any
        // other name, including a column of another table, throws IllegalArgumentException.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(propertyName)) {
            case "`tripId`":
                return tripId;
            case "`name`":
                return name;
            case "`finalDestination_destinationId`":
                return finalDestination_destinationId;
            case "`sourceType`":
                return sourceType;
            case "`arrivalTime`":
                return arrivalTime;
            case "`needsToBePurged`":
                return needsToBePurged;
            case "`needsToBeSyncWithTheNetwork`":
                return needsToBeSyncWithTheNetwork;
            case "`isActive`":
                return isActive;
            case "`status`":
                return status;
            case "`preconditioningStatus`":
                return preconditioningStatus;
            default:
                throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Writes the destination row that the trip's foreign key column points to. Only the final
     * destination is handled here; the stops are written in save, insert and update.
     */
    @Override
    public final void saveForeignKeys(TripDatabaseModel model, DatabaseWrapper wrapper) {
        if(model.finalDestination != null) {
            FlowManager.getModelAdapter(DestinationDatabaseModel.class).save(model.finalDestination, wrapper);
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills ContentValues keyed by quoted column names. The destination is stored as its
     * destinationId, or NULL when there is none. Null flags get defaults instead of NULL:
     * needsToBePurged 0, needsToBeSyncWithTheNetwork 1, isActive 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, TripDatabaseModel model) {
        values.put("`tripId`", model.tripId);
        values.put("`name`", model.name);
        if(model.finalDestination != null) {
            values.put("`finalDestination_destinationId`", model.finalDestination.destinationId);
        } else {
            values.putNull("`finalDestination_destinationId`");
        }
        values.put("`sourceType`", model.sourceType);
        // The converter turns the date into its Long form; a null date stays NULL.
        values.put("`arrivalTime`", model.arrivalTime != null ? dateTypeConverter.getDBValue(model.arrivalTime) : null);
        Integer refNeedsToBePurged = null;
        if(model.needsToBePurged != null) {
            refNeedsToBePurged = booleanTypeConverter.getDBValue(model.needsToBePurged);
        }
        values.put("`needsToBePurged`", refNeedsToBePurged != null ? refNeedsToBePurged : 0);
        Integer refNeedsToBeSyncWithTheNetwork = null;
        if(model.needsToBeSyncWithTheNetwork != null) {
            refNeedsToBeSyncWithTheNetwork = booleanTypeConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        }
        // Unlike the other flags, the default is 1, which matches the default loadFromCursor uses
        // for a NULL column.
        values.put("`needsToBeSyncWithTheNetwork`", refNeedsToBeSyncWithTheNetwork != null ? refNeedsToBeSyncWithTheNetwork : 1);
        Integer refIsActive = null;
        if(model.isActive != null) {
            refIsActive = booleanTypeConverter.getDBValue(model.isActive);
        }
        values.put("`isActive`", refIsActive != null ? refIsActive : 0);
        values.put("`status`", model.status);
        values.put("`preconditioningStatus`", model.preconditioningStatus);
    }

    /**
     * Uses slots start+1 through start+10 in ALL_COLUMN_PROPERTIES order. With start 0, tripId
     * binds to 1 and preconditioningStatus to 10, matching the ten placeholders of
     * getCompiledStatementQuery. Null flags get the same 0, 1, 0 defaults as bindToInsertValues.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripDatabaseModel model, int start) {
        statement.bindStringOrNull(start + 1, model.tripId);
        statement.bindStringOrNull(start + 2, model.name);
        if(model.finalDestination != null) {
            statement.bindStringOrNull(start + 3, model.finalDestination.destinationId);
        } else {
            statement.bindNull(start + 3);
        }
        statement.bindStringOrNull(start + 4, model.sourceType);
        statement.bindNumberOrNull(start + 5, model.arrivalTime != null ? dateTypeConverter.getDBValue(model.arrivalTime) : null);
        Integer refNeedsToBePurged = null;
        if(model.needsToBePurged != null) {
            refNeedsToBePurged = booleanTypeConverter.getDBValue(model.needsToBePurged);
        }
        if(refNeedsToBePurged != null) {
            statement.bindNumber(start + 6, refNeedsToBePurged);
        } else {
            statement.bindLong(start + 6, 0L);
        }
        Integer refNeedsToBeSyncWithTheNetwork = null;
        if(model.needsToBeSyncWithTheNetwork != null) {
            refNeedsToBeSyncWithTheNetwork = booleanTypeConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        }
        if(refNeedsToBeSyncWithTheNetwork != null) {
            statement.bindNumber(start + 7, refNeedsToBeSyncWithTheNetwork);
        } else {
            statement.bindLong(start + 7, 1L);
        }
        Integer refIsActive = null;
        if(model.isActive != null) {
            refIsActive = booleanTypeConverter.getDBValue(model.isActive);
        }
        if(refIsActive != null) {
            statement.bindNumber(start + 8, refIsActive);
        } else {
            statement.bindLong(start + 8, 0L);
        }
        statement.bindStringOrNull(start + 9, model.status);
        statement.bindStringOrNull(start + 10, model.preconditioningStatus);
    }

    /**
     * Binds the ten SET values at 1 to 10 and the WHERE key at 11. Both take the model's current
     * tripId, so the statement matches only a row that already has that id. After tripId is
     * changed, no old row is matched.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripDatabaseModel model) {
        statement.bindStringOrNull(1, model.tripId);
        statement.bindStringOrNull(2, model.name);
        if(model.finalDestination != null) {
            statement.bindStringOrNull(3, model.finalDestination.destinationId);
        } else {
            statement.bindNull(3);
        }
        statement.bindStringOrNull(4, model.sourceType);
        statement.bindNumberOrNull(5, model.arrivalTime != null ? dateTypeConverter.getDBValue(model.arrivalTime) : null);
        Integer refNeedsToBePurged = null;
        if(model.needsToBePurged != null) {
            refNeedsToBePurged = booleanTypeConverter.getDBValue(model.needsToBePurged);
        }
        if(refNeedsToBePurged != null) {
            statement.bindNumber(6, refNeedsToBePurged);
        } else {
            statement.bindLong(6, 0L);
        }
        Integer refNeedsToBeSyncWithTheNetwork = null;
        if(model.needsToBeSyncWithTheNetwork != null) {
            refNeedsToBeSyncWithTheNetwork = booleanTypeConverter.getDBValue(model.needsToBeSyncWithTheNetwork);
        }
        if(refNeedsToBeSyncWithTheNetwork != null) {
            statement.bindNumber(7, refNeedsToBeSyncWithTheNetwork);
        } else {
            statement.bindLong(7, 1L);
        }
        Integer refIsActive = null;
        if(model.isActive != null) {
            refIsActive = booleanTypeConverter.getDBValue(model.isActive);
        }
        if(refIsActive != null) {
            statement.bindNumber(8, refIsActive);
        } else {
            statement.bindLong(8, 0L);
        }
        statement.bindStringOrNull(9, model.status);
        statement.bindStringOrNull(10, model.preconditioningStatus);
        statement.bindStringOrNull(11, model.tripId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripDatabaseModel model) {
        // Fills the only placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.tripId);
    }

    @Override
    public final String getCreationQuery() {
        // tripId is the primary key. The destination column references the destination table's
        // destinationId with NO ACTION on update and delete, so changes there do not cascade to
        // trips.
        return "CREATE TABLE IF NOT EXISTS `TripDatabaseModel`(`tripId` TEXT, `name` TEXT, `finalDestination_destinationId` TEXT, `sourceType` TEXT, `arrivalTime` INTEGER, `needsToBePurged` INTEGER, `needsToBeSyncWithTheNetwork` INTEGER, `isActive` INTEGER, `status` TEXT, `preconditioningStatus` TEXT, PRIMARY KEY(`tripId`), FOREIGN KEY(`finalDestination_destinationId`) REFERENCES " + FlowManager.getTableName(DestinationDatabaseModel.class) + "(`destinationId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Reads each column by name, and getStringOrDefault supplies the default when a column is
     * absent. Absent or NULL flags take the same 0, 1, 0 defaults used when writing, so a row with
     * a NULL sync flag loads as still needing sync.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, TripDatabaseModel model) {
        model.tripId = cursor.getStringOrDefault("tripId");
        model.name = cursor.getStringOrDefault("name");
        int index_finalDestination_destinationId = cursor.getColumnIndex("finalDestination_destinationId");
        if(index_finalDestination_destinationId != -1 && !cursor.isNull(index_finalDestination_destinationId)) {
            // Runs a separate query for each loaded trip to fetch the destination by id.
            // querySingle yields null when no destination row has that id.
            model.finalDestination = (DestinationDatabaseModel) SQLite.select(new IProperty[0]).from(DestinationDatabaseModel.class).where(new SQLOperator[0]).and((Operator<String>) DestinationDatabaseModel_Table.destinationId.eq(cursor.getString(index_finalDestination_destinationId))).querySingle();
        } else {
            model.finalDestination = null;
        }
        model.sourceType = cursor.getStringOrDefault("sourceType");
        int index_arrivalTime = cursor.getColumnIndex("arrivalTime");
        if(index_arrivalTime != -1 && !cursor.isNull(index_arrivalTime)) {
            model.arrivalTime = dateTypeConverter.getModelValue(Long.valueOf(cursor.getLong(index_arrivalTime)));
        } else {
            // For an absent or NULL column, null is passed to the converter instead of a column
            // value.
            model.arrivalTime = dateTypeConverter.getModelValue((Long) null);
        }
        int index_needsToBePurged = cursor.getColumnIndex("needsToBePurged");
        if(index_needsToBePurged != -1 && !cursor.isNull(index_needsToBePurged)) {
            model.needsToBePurged = booleanTypeConverter.getModelValue(Integer.valueOf(cursor.getInt(index_needsToBePurged)));
        } else {
            model.needsToBePurged = booleanTypeConverter.getModelValue(Integer.valueOf(0));
        }
        int index_needsToBeSyncWithTheNetwork = cursor.getColumnIndex("needsToBeSyncWithTheNetwork");
        if(index_needsToBeSyncWithTheNetwork != -1 && !cursor.isNull(index_needsToBeSyncWithTheNetwork)) {
            model.needsToBeSyncWithTheNetwork = booleanTypeConverter.getModelValue(Integer.valueOf(cursor.getInt(index_needsToBeSyncWithTheNetwork)));
        } else {
            model.needsToBeSyncWithTheNetwork = booleanTypeConverter.getModelValue(Integer.valueOf(1));
        }
        int index_isActive = cursor.getColumnIndex("isActive");
        if(index_isActive != -1 && !cursor.isNull(index_isActive)) {
            model.isActive = booleanTypeConverter.getModelValue(Integer.valueOf(cursor.getInt(index_isActive)));
        } else {
            model.isActive = booleanTypeConverter.getModelValue(Integer.valueOf(0));
        }
        model.status = cursor.getStringOrDefault("status");
        model.preconditioningStatus = cursor.getStringOrDefault("preconditioningStatus");
        // Unless the model already holds a non-empty list, this queries the trip's stops by the
        // tripId assigned above, so it must stay after that assignment.
        model.getIntermediateStops();
    }

    @Override
    public final boolean exists(TripDatabaseModel model, DatabaseWrapper wrapper) {
        // Counts rows matching the primary-key clause; true when a row with this tripId exists.
        return SQLite.selectCountOf().from(TripDatabaseModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TripDatabaseModel model) {
        // Identifies a row by tripId alone; exists builds its WHERE from this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator<String>) tripId.eq(model.tripId));
        return clause;
    }

    /**
     * Deletes the trip row first, then its stops. When the cached list is empty,
     * getIntermediateStops reloads the stops from their own table, so stored stops are found even
     * if the caller never loaded them. The cache is cleared afterwards, so the next read queries
     * again.
     */
    @Override
    public final boolean delete(TripDatabaseModel model) {
        boolean ret = super.delete(model);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).deleteAll(model.getIntermediateStops());
        }
        model.intermediateStops = null;
        return ret;
    }

    /**
     * Same steps as delete(model), but the trip and its stops are both deleted through the
     * supplied wrapper.
     */
    @Override
    public final boolean delete(TripDatabaseModel model, DatabaseWrapper wrapper) {
        boolean ret = super.delete(model, wrapper);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).deleteAll(model.getIntermediateStops(), wrapper);
        }
        model.intermediateStops = null;
        return ret;
    }

    /**
     * Saves the trip row, then saves each stop as it is, so each stop's link to this trip must
     * already be set. If the cached list is empty, the stored stops are loaded and saved back
     * unchanged.
     */
    @Override
    public final boolean save(TripDatabaseModel model) {
        boolean ret = super.save(model);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).saveAll(model.getIntermediateStops());
        }
        return ret;
    }

    /**
     * Returns the row id from the trip insert; the stop inserts that follow do not change the
     * return value.
     */
    @Override
    public final long insert(TripDatabaseModel model) {
        long ret = super.insert(model);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).insertAll(model.getIntermediateStops());
        }
        return ret;
    }

    /**
     * The result reflects only the trip row; stops are updated afterwards from the cached or
     * reloaded list.
     */
    @Override
    public final boolean update(TripDatabaseModel model) {
        boolean ret = super.update(model);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).updateAll(model.getIntermediateStops());
        }
        return ret;
    }

    /**
     * Same steps as save(model), with the trip and its stops written through the supplied wrapper.
     */
    @Override
    public final boolean save(TripDatabaseModel model, DatabaseWrapper wrapper) {
        boolean ret = super.save(model, wrapper);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).saveAll(model.getIntermediateStops(), wrapper);
        }
        return ret;
    }

    /**
     * Same steps as insert(model), using the supplied wrapper for both writes.
     */
    @Override
    public final long insert(TripDatabaseModel model, DatabaseWrapper wrapper) {
        long ret = super.insert(model, wrapper);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).insertAll(model.getIntermediateStops(), wrapper);
        }
        return ret;
    }

    /**
     * Same steps as update(model), using the supplied wrapper for both writes.
     */
    @Override
    public final boolean update(TripDatabaseModel model, DatabaseWrapper wrapper) {
        boolean ret = super.update(model, wrapper);
        List<TripIntermediateStopDatabaseModel> intermediateStopsRef = model.getIntermediateStops();
        if(intermediateStopsRef != null) {
            FlowManager.getModelAdapter(TripIntermediateStopDatabaseModel.class).updateAll(model.getIntermediateStops(), wrapper);
        }
        return ret;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders in column order, filled by bindToInsertStatement.
        return "INSERT INTO `TripDatabaseModel`(`tripId`,`name`,`finalDestination_destinationId`,`sourceType`,`arrivalTime`,`needsToBePurged`,`needsToBeSyncWithTheNetwork`,`isActive`,`status`,`preconditioningStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TripDatabaseModel` WHERE `tripId`=?";
    }

    @Override
    public final String getTableName() {
        return "`TripDatabaseModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The eleventh placeholder is the WHERE key bound last in bindToUpdateStatement.
        return "UPDATE `TripDatabaseModel` SET `tripId`=?,`name`=?,`finalDestination_destinationId`=?,`sourceType`=?,`arrivalTime`=?,`needsToBePurged`=?,`needsToBeSyncWithTheNetwork`=?,`isActive`=?,`status`=?,`preconditioningStatus`=? WHERE `tripId`=?";
    }
}
