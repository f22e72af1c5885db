// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql;

/** Column types of SQLite, for columns that migrations add. */
public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
