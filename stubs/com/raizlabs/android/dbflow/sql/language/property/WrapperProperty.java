// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of model type V stored as T; conditions take the stored value as given. */
public class WrapperProperty<T, V> extends Property<V> {
    private WrapperProperty<V, T> databaseProperty;

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Property<T> invertProperty() {
        if (databaseProperty == null) {
            databaseProperty = new WrapperProperty<>(table, columnName);
        }
        return databaseProperty;
    }
}
