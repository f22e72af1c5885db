// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * One table: its SQL (creation, insert, update, delete with ? parameters), how a model binds to
 * those statements and loads from a row, and its primary-key condition. Subclasses (the app's
 * *_Table classes) supply those; saving, inserting, updating, deleting and loading are done here
 * through the table's ModelSaver.
 */
public abstract class ModelAdapter<T> extends InstanceAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** INSERT of every column (the auto-increment id too). */
    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    /** INSERT that leaves the auto-increment id to SQLite; without one, the compiled statement. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition != null ? databaseDefinition : FlowManager.getDatabaseForTable(getModelClass());
    }

    protected DatabaseWrapper getWritableDatabase() {
        return getDatabaseDefinition().getWritableDatabase();
    }

    public boolean createWithDatabase() {
        return true;
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds the compiled statement (getCompiledStatementQuery), the auto-increment id included. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void saveForeignKeys(T model, DatabaseWrapper wrapper) {
    }

    public void deleteForeignKeys(T model, DatabaseWrapper wrapper) {
    }

    public Number getAutoIncrementingId(T model) {
        throw new UnsupportedOperationException(getTableName() + " has no auto-increment column");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no auto-increment column");
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    /** Whether the model already holds its auto-increment id (so it is written, not generated). */
    public boolean hasAutoIncrement(T model) {
        Number id;
        try {
            id = getAutoIncrementingId(model);
        } catch (UnsupportedOperationException e) {
            return false;
        }
        return id != null && id.longValue() > 0;
    }

    public boolean exists(T model) {
        return exists(model, getWritableDatabase());
    }

    public DatabaseStatement getInsertStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getInsertStatementQuery());
    }

    public DatabaseStatement getCompiledStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getCompiledStatementQuery());
    }

    public DatabaseStatement getUpdateStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getUpdateStatementQuery());
    }

    public DatabaseStatement getDeleteStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getDeleteStatementQuery());
    }

    protected ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public void setModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
        this.modelSaver.setModelAdapter(this);
    }

    public boolean save(T model) { return getModelSaver().save(model, getWritableDatabase()); }
    public boolean save(T model, DatabaseWrapper wrapper) { return getModelSaver().save(model, wrapper); }
    public long insert(T model) { return getModelSaver().insert(model, getWritableDatabase()); }
    public long insert(T model, DatabaseWrapper wrapper) { return getModelSaver().insert(model, wrapper); }
    public boolean update(T model) { return getModelSaver().update(model, getWritableDatabase()); }
    public boolean update(T model, DatabaseWrapper wrapper) { return getModelSaver().update(model, wrapper); }
    public boolean delete(T model) { return getModelSaver().delete(model, getWritableDatabase()); }
    public boolean delete(T model, DatabaseWrapper wrapper) { return getModelSaver().delete(model, wrapper); }

    public void saveAll(Collection<T> models) { saveAll(models, getWritableDatabase()); }
    public void insertAll(Collection<T> models) { insertAll(models, getWritableDatabase()); }
    public void updateAll(Collection<T> models) { updateAll(models, getWritableDatabase()); }
    public void deleteAll(Collection<T> models) { deleteAll(models, getWritableDatabase()); }

    /**
     * Each model is saved alone through save(model, wrapper); DBFlow instead hands the batch to
     * its list saver, which compiles one insert and one update statement and reuses them for every
     * model.
     */
    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            delete(model, wrapper);
        }
    }

    /** Reloads the model's columns from its stored row (found by its primary key). */
    public void load(T model) {
        load(model, getWritableDatabase());
    }

    public void load(T model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).query(wrapper);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
