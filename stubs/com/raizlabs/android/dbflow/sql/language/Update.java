// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

/** UPDATE of a table; set names the new values. */
public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    public Set<T> set(SQLOperator... conditions) {
        return new Set<>(this, conditions);
    }
}
