// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A model class whose save, delete, update, insert, load and exists go through its table's adapter. */
public class BaseModel implements Model {
    private transient ModelAdapter modelAdapter;

    @SuppressWarnings("unchecked")
    public ModelAdapter getModelAdapter() {
        if (modelAdapter == null) {
            modelAdapter = FlowManager.getModelAdapter(getClass());
        }
        return modelAdapter;
    }

    @SuppressWarnings("unchecked") @Override public boolean save() { return getModelAdapter().save(this); }
    @SuppressWarnings("unchecked") @Override public boolean save(DatabaseWrapper wrapper) { return getModelAdapter().save(this, wrapper); }
    @SuppressWarnings("unchecked") @Override public boolean delete() { return getModelAdapter().delete(this); }
    @SuppressWarnings("unchecked") @Override public boolean delete(DatabaseWrapper wrapper) { return getModelAdapter().delete(this, wrapper); }
    @SuppressWarnings("unchecked") @Override public boolean update() { return getModelAdapter().update(this); }
    @SuppressWarnings("unchecked") @Override public boolean update(DatabaseWrapper wrapper) { return getModelAdapter().update(this, wrapper); }
    @SuppressWarnings("unchecked") @Override public long insert() { return getModelAdapter().insert(this); }
    @SuppressWarnings("unchecked") @Override public long insert(DatabaseWrapper wrapper) { return getModelAdapter().insert(this, wrapper); }
    @SuppressWarnings("unchecked") @Override public void load() { getModelAdapter().load(this); }
    @SuppressWarnings("unchecked") @Override public void load(DatabaseWrapper wrapper) { getModelAdapter().load(this, wrapper); }
    @SuppressWarnings("unchecked") @Override public boolean exists() { return getModelAdapter().exists(this); }
    @SuppressWarnings("unchecked") @Override public boolean exists(DatabaseWrapper wrapper) { return getModelAdapter().exists(this, wrapper); }
}
