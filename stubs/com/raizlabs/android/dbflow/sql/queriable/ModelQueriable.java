// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/** A query whose rows load as models of its table. */
public interface ModelQueriable<T> extends Queriable {
    List<T> queryList();

    List<T> queryList(DatabaseWrapper wrapper);

    T querySingle();

    T querySingle(DatabaseWrapper wrapper);

    Class<T> getTable();
}
