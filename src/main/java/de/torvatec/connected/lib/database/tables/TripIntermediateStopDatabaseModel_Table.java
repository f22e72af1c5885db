/*
 * Maps TripIntermediateStopDatabaseModel objects to and from rows of one SQLite table for DBFlow.
 * Each row links a trip, held as a tripId string, to a destination, and records the stop's
 * position. The static Property fields name the four columns for queries, and the bind methods
 * fill the placeholders of the matching SQL strings in the same column order. On read,
 * loadFromCursor copies the columns and runs a further query to rebuild the destination. On write,
 * the destination is saved through its own adapter and only its destinationId is stored, while
 * SQLite assigns _id through AUTOINCREMENT.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TripIntermediateStopDatabaseModel_Table extends ModelAdapter<TripIntermediateStopDatabaseModel> {
    /**
     * Primary key / database ID for this entry.
     */
    public static final Property<Long> _id = new Property<>(TripIntermediateStopDatabaseModel.class, "_id");
    /**
     * Holds the referenced trip's tripId as plain text; the model keeps only this string, not a
     * trip object.
     */
    public static final Property<String> tripId_tripId = new Property<>(TripIntermediateStopDatabaseModel.class, "tripId_tripId");
    /**
     * Holds the destinationId of the model's intermediateStop object, or NULL when that object is
     * null.
     */
    public static final Property<String> intermediateStop_destinationId = new Property<>(TripIntermediateStopDatabaseModel.class, "intermediateStop_destinationId");
    /**
     * position of this stop in the related journey
     */
    public static final Property<Integer> orderInJourney = new Property<>(TripIntermediateStopDatabaseModel.class, "orderInJourney");

    /**
     * Column order here matches the order of columns in the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, tripId_tripId, intermediateStop_destinationId, orderInJourney};

    public TripIntermediateStopDatabaseModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TripIntermediateStopDatabaseModel> getModelClass() {
        return TripIntermediateStopDatabaseModel.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so orderInJourney and
        // `orderInJourney` reach the same case; any other name throws.
        String name = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`_id`":
                return _id;
            case "`tripId_tripId`":
                return tripId_tripId;
            case "`intermediateStop_destinationId`":
                return intermediateStop_destinationId;
            case "`orderInJourney`":
                return orderInJourney;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final TripIntermediateStopDatabaseModel newInstance() {
        return new TripIntermediateStopDatabaseModel();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<TripIntermediateStopDatabaseModel> createSingleModelSaver() {
        // Chosen because _id is an AUTOINCREMENT column; the id produced by an insert reaches the
        // model through updateAutoIncrement.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCreationQuery() {
        // Both foreign keys use NO ACTION, so deleting or changing a trip or destination leaves
        // rows here untouched; the referenced table names are looked up through FlowManager each
        // time this is called.
        return "CREATE TABLE IF NOT EXISTS `TripIntermediateStopDatabaseModel`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tripId_tripId` TEXT," +
                " `intermediateStop_destinationId` TEXT, `orderInJourney` INTEGER, FOREIGN KEY(`tripId_tripId`) REFERENCES " +
                FlowManager.getTableName(TripDatabaseModel.class) + "(`tripId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`intermediateStop_destinationId`)" +
                " REFERENCES " + FlowManager.getTableName(DestinationDatabaseModel.class) + "(`destinationId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits _id so SQLite assigns it; bindToInsertStatement with a start of 0 fills the three
        // placeholders as positions 1 to 3.
        return "INSERT INTO `TripIntermediateStopDatabaseModel`(`tripId_tripId`,`intermediateStop_destinationId`,`orderInJourney`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TripIntermediateStopDatabaseModel`(`_id`,`tripId_tripId`,`intermediateStop_destinationId`,`orderInJourney`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // _id appears twice, in SET and in WHERE, so bindToUpdateStatement binds it at positions 1
        // and 5 and the row keeps its id.
        return "UPDATE `TripIntermediateStopDatabaseModel` SET `_id`=?,`tripId_tripId`=?,`intermediateStop_destinationId`=?,`orderInJourney`=? WHERE" +
                " `_id`=?";
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripIntermediateStopDatabaseModel model, int start) {
        // Each position is offset by start: with start 1, as bindToStatement passes, tripId lands
        // at 2, destinationId at 3 and orderInJourney at 4.
        statement.bindStringOrNull(1 + start, model.tripId);
        // Only the destination's id is stored; a null intermediateStop becomes SQL NULL instead of
        // throwing.
        if (model.intermediateStop != null) {
            statement.bindStringOrNull(2 + start, model.intermediateStop.destinationId);
        } else {
            statement.bindNull(2 + start);
        }
        statement.bindLong(3 + start, model.orderInJourney);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripIntermediateStopDatabaseModel model) {
        statement.bindLong(1, model._id);
        // Position 1 is taken by _id, so the other three columns are shifted by one to match the
        // four-placeholder compiled query.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripIntermediateStopDatabaseModel model) {
        statement.bindLong(1, model._id);
        statement.bindStringOrNull(2, model.tripId);
        if (model.intermediateStop != null) {
            statement.bindStringOrNull(3, model.intermediateStop.destinationId);
        } else {
            statement.bindNull(3);
        }
        statement.bindLong(4, model.orderInJourney);
        statement.bindLong(5, model._id);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, TripIntermediateStopDatabaseModel model) {
        statement.bindLong(1, model._id);
    }

    @Override
    public final boolean exists(TripIntermediateStopDatabaseModel model, DatabaseWrapper wrapper) {
        // A model whose _id is 0 or negative, such as one never inserted, counts as absent without
        // any query; otherwise a count on the primary key decides.
        return model._id > 0 && SQLite.selectCountOf().from(TripIntermediateStopDatabaseModel.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(TripIntermediateStopDatabaseModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model._id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, TripIntermediateStopDatabaseModel model) {
        // The OrDefault getters fall back to a default value when the column is absent from the
        // cursor or NULL.
        model._id = cursor.getLongOrDefault("_id");
        model.tripId = cursor.getStringOrDefault("tripId_tripId");

        // getColumnIndex returns -1 when the cursor lacks this column; that case and a NULL value
        // both leave intermediateStop null.
        final int index_intermediateStop_destinationId = cursor.getColumnIndex("intermediateStop_destinationId");
        if (index_intermediateStop_destinationId != -1 && !cursor.isNull(index_intermediateStop_destinationId)) {
            // Runs one extra query per loaded row to rebuild the destination from its id; if no
            // destination row matches, querySingle yields null.
            model.intermediateStop = SQLite.select().from(DestinationDatabaseModel.class).where(new SQLOperator[0]).and(DestinationDatabaseModel_Table.destinationId.eq(cursor.getString(index_intermediateStop_destinationId))).querySingle();
        } else {
            model.intermediateStop = null;
        }

        model.orderInJourney = cursor.getIntOrDefault("orderInJourney");
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, TripIntermediateStopDatabaseModel model) {
        contentValues.put("`_id`", model._id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, TripIntermediateStopDatabaseModel model) {
        contentValues.put("`tripId_tripId`", model.tripId);

        if (model.intermediateStop != null) {
            contentValues.put("`intermediateStop_destinationId`", model.intermediateStop.destinationId);
        } else {
            contentValues.putNull("`intermediateStop_destinationId`");
        }

        contentValues.put("`orderInJourney`", model.orderInJourney);
    }

    @Override
    public final void updateAutoIncrement(TripIntermediateStopDatabaseModel model, Number id) {
        // Stores the id SQLite generated for the new row, so later updates and deletes keyed on
        // _id find it.
        model._id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(TripIntermediateStopDatabaseModel model) {
        return model._id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`TripIntermediateStopDatabaseModel`";
    }

    @Override
    public final void saveForeignKeys(TripIntermediateStopDatabaseModel model, DatabaseWrapper wrapper) {
        // Only the destination is a model object here; the trip is a bare string, so nothing is
        // saved for it.
        if (model.intermediateStop != null) {
            FlowManager.getModelAdapter(DestinationDatabaseModel.class).save(model.intermediateStop, wrapper);
        }
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `TripIntermediateStopDatabaseModel` WHERE `_id`=?";
    }
}
