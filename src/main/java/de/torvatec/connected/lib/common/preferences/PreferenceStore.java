/*
 * Declares a key-value store for booleans, longs, ints, doubles, strings and string arrays.
 * Getters either take a caller's default or fall back to a fixed one; in SecurePreferences these
 * are false, zero, an empty string, null or an empty array.
 */
package de.torvatec.connected.lib.common.preferences;

public interface PreferenceStore
{
    boolean contains(String key);

    boolean getBooleanOrFalse(String key);

    boolean getBoolean(String key, boolean defValue);

    void putBoolean(String key, boolean value);

    long getLong(String key);

    void putLong(String key, long value);

    String getStringOrEmpty(String key);

    String getString(String key, String defValue);

    String getStringOrNull(String key);

    void putString(String key, String value);

    void putStringImmediate(String key, String value);

    int getIntOrZero(String key);

    int getInt(String key, int defValue);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    double getDouble(String key);

    void putStringSet(String key, String[] set);

    String[] getStringSet(String key);

    void remove(String key);
}
