// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.structure.database;

/** A compiled statement with its parameters bound by position (1-based). */
public interface DatabaseStatement {
    long executeUpdateDelete();

    void execute();

    void close();

    long simpleQueryForLong();

    String simpleQueryForString();

    long executeInsert();

    void bindString(int index, String s);

    void bindNull(int index);

    void bindLong(int index, long aLong);

    void bindDouble(int index, double aDouble);

    void bindBlob(int index, byte[] bytes);

    default void bindStringOrNull(int index, String s) {
        if (s != null) {
            bindString(index, s);
        } else {
            bindNull(index);
        }
    }

    default void bindNumber(int index, Number number) {
        bindNumberOrNull(index, number);
    }

    default void bindNumberOrNull(int index, Number number) {
        if (number == null) {
            bindNull(index);
        } else if (number instanceof Double || number instanceof Float) {
            bindDouble(index, number.doubleValue());
        } else {
            bindLong(index, number.longValue());
        }
    }

    default void bindDoubleOrNull(int index, Double aDouble) {
        bindNumberOrNull(index, aDouble);
    }

    default void bindFloatOrNull(int index, Float aFloat) {
        bindNumberOrNull(index, aFloat);
    }

    default void bindBlobOrNull(int index, byte[] bytes) {
        if (bytes != null) {
            bindBlob(index, bytes);
        } else {
            bindNull(index);
        }
    }

    /** Binds a query argument by its type: null, whole numbers, decimals, bytes, else its text. */
    default void bindValue(int index, Object value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Number) {
            bindNumberOrNull(index, (Number) value);
        } else if (value instanceof byte[]) {
            bindBlob(index, (byte[]) value);
        } else {
            bindString(index, String.valueOf(value));
        }
    }
}
