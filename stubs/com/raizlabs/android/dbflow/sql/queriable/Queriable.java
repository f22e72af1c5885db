// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** A statement that can be run: as a query, as a count, or executed. */
public interface Queriable extends Query {
    FlowCursor query();

    FlowCursor query(DatabaseWrapper databaseWrapper);

    long count();

    long count(DatabaseWrapper databaseWrapper);

    boolean hasData();

    boolean hasData(DatabaseWrapper databaseWrapper);

    long executeUpdateDelete();

    long executeUpdateDelete(DatabaseWrapper databaseWrapper);

    void execute();

    void execute(DatabaseWrapper databaseWrapper);

    DatabaseStatement compileStatement();

    DatabaseStatement compileStatement(DatabaseWrapper databaseWrapper);
}
