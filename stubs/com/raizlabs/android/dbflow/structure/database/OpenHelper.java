// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure.database;

/** Opens one database file and hands out its DatabaseWrapper. */
public interface OpenHelper {
    DatabaseWrapper getDatabase();

    void setDatabaseListener(DatabaseHelperListener helperListener);

    void closeDB();
}
