/*
 * Maps CardTemplateContentTable models to and from the SQLite table of the same name for DBFlow.
 * The static properties name each of the sixteen columns for queries. ALL_COLUMN_PROPERTIES lists
 * them in the same order as the placeholders of the insert and update queries, and the bind
 * methods fill those placeholders by position. Writes turn the type enum into its name, the flag
 * into 1 or 0 and both Date fields into longs through the shared dateConverter, and loadFromCursor
 * reverses these steps. Rows are keyed by id, which updates, deletes and the exists check all
 * match on.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Date;

public final class CardTemplateContentTable_Table extends ModelAdapter<CardTemplateContentTable> {


    /**
     * Primary key column; every bind method writes an empty string in its place when the model's
     * id is null.
     */
    public static final Property<String> id = new Property<>(CardTemplateContentTable.class, "id");

    /**
     * A wrapper property because the column holds the enum constant's name as TEXT while the model
     * holds a TemplateType.
     */
    public static final WrapperProperty<String, TemplateType> type = new WrapperProperty<>(CardTemplateContentTable.class, "type");

    public static final Property<Boolean> isPendingDelete = new Property<>(CardTemplateContentTable.class, "isPendingDelete");

    /**
     * A static field cannot reach the instance converter, so the getter asks FlowManager for the
     * adapter registered for the table and returns that adapter's dateConverter.
     */
    public static final TypeConvertedProperty<Long, Date> creationDate = new TypeConvertedProperty<>(CardTemplateContentTable.class, "creationDate", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
            return ((CardTemplateContentTable_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
        }
    });

    public static final Property<String> actionName = new Property<>(CardTemplateContentTable.class, "actionName");

    public static final Property<String> actionUrl = new Property<>(CardTemplateContentTable.class, "actionUrl");

    public static final Property<String> title = new Property<>(CardTemplateContentTable.class, "title");

    public static final Property<String> imageUrl = new Property<>(CardTemplateContentTable.class, "imageUrl");

    public static final Property<String> title1 = new Property<>(CardTemplateContentTable.class, "title1");

    public static final Property<String> title2 = new Property<>(CardTemplateContentTable.class, "title2");

    public static final Property<String> subtitle = new Property<>(CardTemplateContentTable.class, "subtitle");

    /**
     * Uses the same lookup as creationDate, so both date columns go through the one converter.
     */
    public static final TypeConvertedProperty<Long, Date> dateTime = new TypeConvertedProperty<>(CardTemplateContentTable.class, "dateTime", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> table) {
            return ((CardTemplateContentTable_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
        }
    });

    public static final Property<String> data1 = new Property<>(CardTemplateContentTable.class, "data1");

    public static final Property<String> data2 = new Property<>(CardTemplateContentTable.class, "data2");

    public static final Property<String> dataLabel1 = new Property<>(CardTemplateContentTable.class, "dataLabel1");

    public static final Property<String> dataLabel2 = new Property<>(CardTemplateContentTable.class, "dataLabel2");

    /**
     * The order must match the column order of the creation, insert and update queries, because
     * values are bound by position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, type, isPendingDelete,
            creationDate, actionName, actionUrl, title, imageUrl, title1, title2, subtitle, dateTime,
            data1, data2, dataLabel1, dataLabel2};

    /**
     * Converts between Date and the Long kept in the INTEGER date columns; it is set once, in the
     * constructor.
     */
    private final DateConverter dateConverter;

    public CardTemplateContentTable_Table(com.raizlabs.android.dbflow.config.DatabaseHolder holder,
            com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Takes whatever converter the holder registered for Date; the cast throws
        // ClassCastException if that converter is not a DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<CardTemplateContentTable> getModelClass() {
        return CardTemplateContentTable.class;
    }

    @Override
    public final CardTemplateContentTable newInstance() {
        return new CardTemplateContentTable();
    }

    /**
     * Accepts names with or without backticks: quoteIfNeeded turns title into `title`, so one
     * switch covers both forms, and any name outside the sixteen columns throws.
     */
    @Override
    public final Property getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`type`": {
                return type;
            }
            case "`isPendingDelete`": {
                return isPendingDelete;
            }
            case "`creationDate`": {
                return creationDate;
            }
            case "`actionName`": {
                return actionName;
            }
            case "`actionUrl`": {
                return actionUrl;
            }
            case "`title`": {
                return title;
            }
            case "`imageUrl`": {
                return imageUrl;
            }
            case "`title1`": {
                return title1;
            }
            case "`title2`": {
                return title2;
            }
            case "`subtitle`": {
                return subtitle;
            }
            case "`dateTime`": {
                return dateTime;
            }
            case "`data1`": {
                return data1;
            }
            case "`data2`": {
                return data2;
            }
            case "`dataLabel1`": {
                return dataLabel1;
            }
            case "`dataLabel2`": {
                return dataLabel2;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Keys are the quoted column names. id and actionName fall back to an empty string when null,
     * while every other missing value is stored as SQL NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, CardTemplateContentTable model) {
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`type`", model.getType() != null ? model.getType().name() : null);
        // The column is INTEGER, so the boolean is stored as 1 or 0.
        values.put("`isPendingDelete`", model.isPendingDelete() ? 1 : 0);
        values.put("`creationDate`", model.getCreationDate() != null ? dateConverter.getDBValue(model.getCreationDate()) : null);
        values.put("`actionName`", model.getActionName() != null ? model.getActionName() : "");
        values.put("`actionUrl`", model.getActionUrl());
        values.put("`title`", model.getTitle());
        values.put("`imageUrl`", model.getImageUrl());
        values.put("`title1`", model.getTitle1());
        values.put("`title2`", model.getTitle2());
        values.put("`subtitle`", model.getSubtitle());
        values.put("`dateTime`", model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        values.put("`data1`", model.getData1());
        values.put("`data2`", model.getData2());
        values.put("`dataLabel1`", model.getDataLabel1());
        values.put("`dataLabel2`", model.getDataLabel2());
    }

    /**
     * Binds the sixteen values at start + 1 through start + 16 in the order of
     * getCompiledStatementQuery; with start 0, id goes to placeholder 1 and dataLabel2 to 16. The
     * null fallbacks match bindToInsertValues, so both insert paths store the same row.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CardTemplateContentTable model, int start) {
        if (model.getId() != null) {
            statement.bindString(start + 1, model.getId());
        } else {
            statement.bindString(start + 1, "");
        }
        statement.bindStringOrNull(start + 2, model.getType() != null ? model.getType().name() : null);
        statement.bindLong(start + 3, model.isPendingDelete() ? 1L : 0L);
        statement.bindNumberOrNull(start + 4, model.getCreationDate() != null ? dateConverter.getDBValue(model.getCreationDate()) : null);
        if (model.getActionName() != null) {
            statement.bindString(start + 5, model.getActionName());
        } else {
            statement.bindString(start + 5, "");
        }
        statement.bindStringOrNull(start + 6, model.getActionUrl());
        statement.bindStringOrNull(start + 7, model.getTitle());
        statement.bindStringOrNull(start + 8, model.getImageUrl());
        statement.bindStringOrNull(start + 9, model.getTitle1());
        statement.bindStringOrNull(start + 10, model.getTitle2());
        statement.bindStringOrNull(start + 11, model.getSubtitle());
        statement.bindNumberOrNull(start + 12, model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        statement.bindStringOrNull(start + 13, model.getData1());
        statement.bindStringOrNull(start + 14, model.getData2());
        statement.bindStringOrNull(start + 15, model.getDataLabel1());
        statement.bindStringOrNull(start + 16, model.getDataLabel2());
    }

    /**
     * Binds the sixteen SET placeholders in column order, then binds the id again as placeholder
     * 17 for the WHERE clause of getUpdateStatementQuery. Because id is set to the same value it
     * is matched on, the row keeps its key.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CardTemplateContentTable model) {
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindStringOrNull(2, model.getType() != null ? model.getType().name() : null);
        statement.bindLong(3, model.isPendingDelete() ? 1L : 0L);
        statement.bindNumberOrNull(4, model.getCreationDate() != null ? dateConverter.getDBValue(model.getCreationDate()) : null);
        if (model.getActionName() != null) {
            statement.bindString(5, model.getActionName());
        } else {
            statement.bindString(5, "");
        }
        statement.bindStringOrNull(6, model.getActionUrl());
        statement.bindStringOrNull(7, model.getTitle());
        statement.bindStringOrNull(8, model.getImageUrl());
        statement.bindStringOrNull(9, model.getTitle1());
        statement.bindStringOrNull(10, model.getTitle2());
        statement.bindStringOrNull(11, model.getSubtitle());
        statement.bindNumberOrNull(12, model.getDateTime() != null ? dateConverter.getDBValue(model.getDateTime()) : null);
        statement.bindStringOrNull(13, model.getData1());
        statement.bindStringOrNull(14, model.getData2());
        statement.bindStringOrNull(15, model.getDataLabel1());
        statement.bindStringOrNull(16, model.getDataLabel2());
        // Uses the same empty-string fallback as placeholder 1, so a model with a null id updates
        // the row stored under the empty id.
        if (model.getId() != null) {
            statement.bindString(17, model.getId());
        } else {
            statement.bindString(17, "");
        }
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, CardTemplateContentTable model) {
        // A null id becomes the empty string here too, which matches the key that inserts wrote
        // for such a model.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
    }

    /**
     * Reads each column by name. A column missing from the cursor yields the default from
     * getStringOrDefault, and the index checks below skip the setter for it.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, CardTemplateContentTable model) {
        // A missing or null id becomes an empty string, mirroring the write side.
        model.setId(cursor.getStringOrDefault("id", ""));
        // If the stored name matches no TemplateType constant, valueOf throws and the type is set
        // to null. A null or absent column leaves the model's current type unchanged.
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            try {
                model.setType(TemplateType.valueOf(cursor.getString(index_type)));
            } catch (IllegalArgumentException e) {
                model.setType(null);
            }
        }
        // A missing or null value reads as false, the same as the 0 written for false.
        int index_isPendingDelete = cursor.getColumnIndex("isPendingDelete");
        if (index_isPendingDelete != -1 && !cursor.isNull(index_isPendingDelete)) {
            model.setPendingDelete(cursor.getBoolean(index_isPendingDelete));
        } else {
            model.setPendingDelete(false);
        }
        // Set only when a value is present; otherwise the model keeps whatever creationDate it
        // already had.
        int index_creationDate = cursor.getColumnIndex("creationDate");
        if (index_creationDate != -1 && !cursor.isNull(index_creationDate)) {
            model.setCreationDate(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_creationDate))));
        }
        model.setActionName(cursor.getStringOrDefault("actionName", ""));
        model.setActionUrl(cursor.getStringOrDefault("actionUrl"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
        model.setTitle1(cursor.getStringOrDefault("title1"));
        model.setTitle2(cursor.getStringOrDefault("title2"));
        model.setSubtitle(cursor.getStringOrDefault("subtitle"));
        // Unlike creationDate, an absent value is still passed to the converter as null, so
        // setDateTime runs in every case.
        int index_dateTime = cursor.getColumnIndex("dateTime");
        if (index_dateTime != -1 && !cursor.isNull(index_dateTime)) {
            model.setDateTime(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_dateTime))));
        } else {
            model.setDateTime(dateConverter.getModelValue((Long) null));
        }
        model.setData1(cursor.getStringOrDefault("data1"));
        model.setData2(cursor.getStringOrDefault("data2"));
        model.setDataLabel1(cursor.getStringOrDefault("dataLabel1"));
        model.setDataLabel2(cursor.getStringOrDefault("dataLabel2"));
    }

    @Override
    public final boolean exists(CardTemplateContentTable model, DatabaseWrapper wrapper) {
        // Counts the rows that match the primary-key clause and reports whether there is any.
        return SQLite.selectCountOf().from(CardTemplateContentTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Matches on id as the model holds it, without the empty-string substitute that the bind
     * methods use.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(CardTemplateContentTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column and placeholder order here fixes the positions that bindToInsertStatement
        // binds to.
        return "INSERT INTO `CardTemplateContentTable`(`id`,`type`,`isPendingDelete`,`creationDate`,`actionName`,`actionUrl`,`title`,`imageUrl`,`title1`,`title2`,`subtitle`,`dateTime`,`data1`,`data2`,`dataLabel1`,`dataLabel2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is the only key; IF NOT EXISTS lets this statement run against a table that is
        // already there.
        return "CREATE TABLE IF NOT EXISTS `CardTemplateContentTable`(`id` TEXT, `type` TEXT, `isPendingDelete` INTEGER, `creationDate` INTEGER, `actionName` TEXT, `actionUrl` TEXT, `title` TEXT, `imageUrl` TEXT, `title1` TEXT, `title2` TEXT, `subtitle` TEXT, `dateTime` INTEGER, `data1` TEXT, `data2` TEXT, `dataLabel1` TEXT, `dataLabel2` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CardTemplateContentTable` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`CardTemplateContentTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seventeen placeholders: the sixteen SET values followed by the id for WHERE.
        return "UPDATE `CardTemplateContentTable` SET `id`=?,`type`=?,`isPendingDelete`=?,`creationDate`=?,`actionName`=?,`actionUrl`=?,`title`=?,`imageUrl`=?,`title1`=?,`title2`=?,`subtitle`=?,`dateTime`=?,`data1`=?,`data2`=?,`dataLabel1`=?,`dataLabel2`=? WHERE `id`=?";
    }
}
