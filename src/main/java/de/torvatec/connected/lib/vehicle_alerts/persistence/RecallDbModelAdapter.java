package de.torvatec.connected.lib.vehicle_alerts.persistence;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps RecallDbModel onto the SQLite table RecallDbModel for DBFlow. It declares one Property per
 * column, supplies the SQL to create the table and to insert, update and delete rows, and binds
 * model fields to the ? placeholders of those statements in column order. Rows are identified by
 * the composite key vin plus id, which is used in the update and delete WHERE clauses, in
 * getPrimaryConditionClause and in exists. newInstance yields an empty model for loadFromCursor to
 * fill. The positional binds must stay in step with the query strings, so a new column touches
 * every one of them.
 */
public final class RecallDbModelAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<RecallDbModel> {
    public static final Property<String> VIN = new Property<>(
            RecallDbModel.class,
            "vin");

    public static final Property<Integer> ID = new Property<>(
            RecallDbModel.class,
            "id");

    public static final Property<String> CAMPAIGN_ID = new Property<>(
            RecallDbModel.class,
            "campaignId");

    public static final Property<Integer> VERSION = new Property<>(
            RecallDbModel.class,
            "version");

    public static final Property<String> TITLE = new Property<>(
            RecallDbModel.class,
            "title");

    public static final Property<String> DESCRIPTION = new Property<>(
            RecallDbModel.class,
            "description");

    public static final Property<String> HOTLINE_NUMBER = new Property<>(
            RecallDbModel.class,
            "hotlineNumber");

    public static final Property<String> THANK_YOU_MESSAGE = new Property<>(
            RecallDbModel.class,
            "thankYouMessage");

    /**
     * Same order as the table's columns and the insert placeholders: vin, id, campaignId, version,
     * title, description, hotlineNumber, thankYouMessage.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            VIN, ID, CAMPAIGN_ID, VERSION, TITLE, DESCRIPTION, HOTLINE_NUMBER, THANK_YOU_MESSAGE
    };

    @Override
    public final Class<RecallDbModel> getModelClass() {
        return RecallDbModel.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are absent, so both vin and `vin` reach the same
        // case. Any name outside the eight columns throws IllegalArgumentException.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`vin`":
                return VIN;
            case "`id`":
                return ID;
            case "`campaignId`":
                return CAMPAIGN_ID;
            case "`version`":
                return VERSION;
            case "`title`":
                return TITLE;
            case "`description`":
                return DESCRIPTION;
            case "`hotlineNumber`":
                return HOTLINE_NUMBER;
            case "`thankYouMessage`":
                return THANK_YOU_MESSAGE;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final RecallDbModel newInstance() {
        return new RecallDbModel();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, RecallDbModel model) {
        // A null in one of the four required text columns is written as "", which matches the ""
        // fallbacks used when reading. The two optional texts are put unchanged, so a null there
        // is stored as SQL NULL.
        contentValues.put("`vin`", model.getVin() != null ? model.getVin() : "");
        contentValues.put("`id`", model.getId());
        contentValues.put("`campaignId`", model.getCampaignId() != null ? model.getCampaignId() : "");
        contentValues.put("`version`", model.getVersion());
        contentValues.put("`title`", model.getTitle() != null ? model.getTitle() : "");
        contentValues.put("`description`", model.getDescription() != null ? model.getDescription() : "");
        contentValues.put("`hotlineNumber`", model.getHotlineNumber());
        contentValues.put("`thankYouMessage`", model.getThankYouMessage());
    }

    /**
     * The parameter id is a placeholder offset, not the recall id. With offset 0, vin binds to
     * placeholder 1 and thankYouMessage to 8, matching the eight ? in getCompiledStatementQuery in
     * column order.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, RecallDbModel model, int id) {
        if (model.getVin() != null) {
            databaseStatement.bindString(1 + id, model.getVin());
        } else {
            databaseStatement.bindString(1 + id, "");
        }
        databaseStatement.bindLong(2 + id, model.getId());
        if (model.getCampaignId() != null) {
            databaseStatement.bindString(3 + id, model.getCampaignId());
        } else {
            databaseStatement.bindString(3 + id, "");
        }
        databaseStatement.bindLong(4 + id, model.getVersion());
        if (model.getTitle() != null) {
            databaseStatement.bindString(5 + id, model.getTitle());
        } else {
            databaseStatement.bindString(5 + id, "");
        }
        if (model.getDescription() != null) {
            databaseStatement.bindString(6 + id, model.getDescription());
        } else {
            databaseStatement.bindString(6 + id, "");
        }
        // The nullable columns go through bindStringOrNull, which takes a value that may be null. The other
        // columns use bindString with a "" fallback.
        databaseStatement.bindStringOrNull(7 + id, model.getHotlineNumber());
        databaseStatement.bindStringOrNull(8 + id, model.getThankYouMessage());
    }

    /**
     * Placeholders 1 to 8 are the SET values in column order, and 9 and 10 are the WHERE vin and
     * id, as laid out in getUpdateStatementQuery. The key comes from the model's current values,
     * so the row updated is the one whose key equals them.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, RecallDbModel model) {
        if (model.getVin() != null) {
            databaseStatement.bindString(1, model.getVin());
        } else {
            databaseStatement.bindString(1, "");
        }
        databaseStatement.bindLong(2, model.getId());
        if (model.getCampaignId() != null) {
            databaseStatement.bindString(3, model.getCampaignId());
        } else {
            databaseStatement.bindString(3, "");
        }
        databaseStatement.bindLong(4, model.getVersion());
        if (model.getTitle() != null) {
            databaseStatement.bindString(5, model.getTitle());
        } else {
            databaseStatement.bindString(5, "");
        }
        if (model.getDescription() != null) {
            databaseStatement.bindString(6, model.getDescription());
        } else {
            databaseStatement.bindString(6, "");
        }
        databaseStatement.bindStringOrNull(7, model.getHotlineNumber());
        databaseStatement.bindStringOrNull(8, model.getThankYouMessage());
        // Rebinding vin for the WHERE clause uses the same "" fallback as placeholder 1, so the
        // SET and WHERE parts see the same key.
        if (model.getVin() != null) {
            databaseStatement.bindString(9, model.getVin());
        } else {
            databaseStatement.bindString(9, "");
        }
        databaseStatement.bindLong(10, model.getId());
    }

    /**
     * Binds the two key values in the order of getDeleteStatementQuery: vin first, then id.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, RecallDbModel model) {
        if (model.getVin() != null) {
            databaseStatement.bindString(1, model.getVin());
        } else {
            databaseStatement.bindString(1, "");
        }
        databaseStatement.bindLong(2, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RecallDbModel model) {
        // Required texts fall back to "" because their setters reject null. The two optional texts
        // use the one-argument getStringOrDefault, which lets a stored NULL through to the setters
        // that accept it.
        model.setVin(cursor.getStringOrDefault("vin", ""));
        model.setId(cursor.getIntOrDefault("id"));
        model.setCampaignId(cursor.getStringOrDefault("campaignId", ""));
        model.setVersion(cursor.getIntOrDefault("version"));
        model.setTitle(cursor.getStringOrDefault("title", ""));
        model.setDescription(cursor.getStringOrDefault("description", ""));
        model.setHotlineNumber(cursor.getStringOrDefault("hotlineNumber"));
        model.setThankYouMessage(cursor.getStringOrDefault("thankYouMessage"));
    }

    @Override
    public final boolean exists(RecallDbModel model, DatabaseWrapper databaseWrapper) {
        // Asks DBFlow whether a row with this model's vin and id is present in the table.
        return SQLite.selectCountOf()
                .from(RecallDbModel.class)
                .where(new SQLOperator[]{getPrimaryConditionClause(model)})
                .hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RecallDbModel model) {
        // vin AND id mirror PRIMARY KEY(vin, id) in getCreationQuery, so at most one row can
        // match.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and((Operator<String>)VIN.eq(model.getVin()));
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `RecallDbModel`(`vin`,`id`,`campaignId`,`version`,`title`,`description`,`hotlineNumber`,`thankYouMessage`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS leaves an existing table and its rows untouched when this runs again. With the
     * composite key, each id can appear once per vin.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `RecallDbModel`(`vin` TEXT, `id` INTEGER, `campaignId` TEXT, `version` INTEGER, `title` TEXT, `description` TEXT, `hotlineNumber` TEXT, `thankYouMessage` TEXT, PRIMARY KEY(`vin`, `id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `RecallDbModel` WHERE `vin`=? AND `id`=?";
    }

    /**
     * Backtick-quoted in the same way as the table name inside every query string above.
     */
    @Override
    public final String getTableName() {
        return "`RecallDbModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `RecallDbModel` SET `vin`=?,`id`=?,`campaignId`=?,`version`=?,`title`=?,`description`=?,`hotlineNumber`=?,`thankYouMessage`=? WHERE `vin`=? AND `id`=?";
    }

    /**
     * Hands the definition of the database that owns this table to the DBFlow base class.
     */
    public RecallDbModelAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
