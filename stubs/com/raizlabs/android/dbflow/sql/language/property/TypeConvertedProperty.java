// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column whose model type V is stored as T through a TypeConverter (found at query time, by the
 * getter, from the table's adapter): conditions convert their values before binding.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Finds the converter of a table's column. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;
    private TypeConvertedProperty<V, T> databaseProperty;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    protected Operator<V> getCondition() {
        return Operator.op(columnName, getter.getTypeConverter(table), convertToDB);
    }

    /** The same column taking the stored type T (no conversion). */
    public Property<T> invertProperty() {
        if (databaseProperty == null) {
            databaseProperty = new TypeConvertedProperty<>(table, columnName, !convertToDB, getter);
        }
        return databaseProperty;
    }
}
