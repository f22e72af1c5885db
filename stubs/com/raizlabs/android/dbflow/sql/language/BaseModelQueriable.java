// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A query whose rows load as models through the table's adapter. */
public abstract class BaseModelQueriable<T> extends BaseQueriable<T> implements ModelQueriable<T> {

    protected BaseModelQueriable(Class<T> table) {
        super(table);
    }

    private InstanceAdapter<T> getAdapter() {
        return FlowManager.getInstanceAdapter(getTable());
    }

    @Override
    public List<T> queryList() {
        return queryList(getDatabase());
    }

    @Override
    public List<T> queryList(DatabaseWrapper wrapper) {
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        if (cursor == null) {
            return list;
        }
        try {
            InstanceAdapter<T> adapter = getAdapter();
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public T querySingle() {
        return querySingle(getDatabase());
    }

    @Override
    public T querySingle(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? getAdapter().loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
