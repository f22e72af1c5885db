// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a table, as queries name it. */
public interface IProperty<P extends IProperty> {
    /** The quoted column name. */
    String getQuery();

    /** The column name as a cursor has it. */
    String getCursorKey();

    Class<?> getTable();
}
