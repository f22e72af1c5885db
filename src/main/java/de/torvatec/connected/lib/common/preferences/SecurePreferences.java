/*
 * Implements PreferenceStore over one Android SharedPreferences instance handed in by the caller.
 * Each read runs in a try block that catches ClassCastException and IllegalArgumentException, logs
 * the exception and returns the default, so a key stored under another type reads as the default
 * instead of throwing. Each write opens its own editor, changes one key and calls apply, which
 * updates the in-memory map at once and writes to disk in the background. putStringImmediate
 * instead uses commit, which blocks until the write finishes. Doubles are kept as the long holding
 * their raw IEEE 754 bits.
 */
package de.torvatec.connected.lib.common.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurePreferences implements PreferenceStore
{

    private static final Logger LOG = LoggerFactory.getLogger("app");

    private static final String[] EMPTY_ARRAY = new String[0];

    /**
     * Backing store for every read and write below. Each put uses a fresh editor and its own
     * apply, so two puts are never batched into one transaction.
     */
    private SharedPreferences preferences;

    public SecurePreferences(@NonNull SharedPreferences preferences)
    {
        this.preferences = preferences;
    }

    @Override
    public boolean contains(@NonNull String key)
    {
        return preferences.contains(key);
    }

    @Override
    public boolean getBooleanOrFalse(@NonNull String key)
    {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue)
    {
        try
        {
            return preferences.getBoolean(key, defValue);
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
            // Returning defValue on a type clash means a key written with putInt, for example,
            // reads as the default rather than crashing the caller.
            return defValue;
        }
    }

    @Override
    public void putBoolean(String key, boolean value)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.putBoolean(key, value);
        secureStorageEditor.apply();
    }

    @Override
    public long getLong(@NonNull String key)
    {
        try
        {
            // A missing key and a type clash both yield 0, so a stored 0 looks the same as an
            // absent key; contains tells them apart.
            return preferences.getLong(key, 0);
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
            return 0;
        }
    }

    @Override
    public void putLong(@NonNull String key, long value)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.putLong(key, value);
        secureStorageEditor.apply();
    }

    @NonNull
    @Override
    public String getStringOrEmpty(@NonNull String key)
    {
        // getStringOrDefault returns null when the read throws, even though "" was passed as the
        // default, so this null check is what keeps the empty-string result.
        String s = getStringOrDefault(key, "");
        return s == null ? "" : s;
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @NonNull String defValue)
    {
        // This can still return null: when the read throws, getStringOrDefault ignores defValue
        // and returns null.
        return getStringOrDefault(key, defValue);
    }

    @Nullable
    @Override
    public String getStringOrNull(@NonNull String key)
    {
        return getStringOrDefault(key, null);
    }

    @Override
    public void putString(@NonNull String key, String value)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.putString(key, value);
        secureStorageEditor.apply();
    }

    @Override
    public void putStringImmediate(String key, String value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        //Synchronous commit instead of the asynchronous apply, so the value is written before returning.
        if (!editor.commit())
        {
            // The method returns void, so a false from commit is visible only in this log entry.
            LOG.error("Failed to save refresh token into shared preferences");
        }
    }

    @Override
    public int getIntOrZero(String key)
    {
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int defValue)
    {
        try
        {
            return preferences.getInt(key, defValue);
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
            return defValue;
        }
    }

    @Override
    public void putInt(String key, int value)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.putInt(key, value);
        secureStorageEditor.apply();
    }

    @Override
    public void putDouble(String key, double value)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        // Storing the bit pattern keeps the exact value; for example, 1.5 is stored as the long
        // 0x3FF8000000000000, and getDouble turns it back into 1.5.
        secureStorageEditor.putLong(key, Double.doubleToLongBits(value));
        secureStorageEditor.apply();
    }

    @Override
    public double getDouble(String key)
    {
        double retVal = 0;
        try
        {
            // The default 0L converts to 0.0, so a missing key reads as 0.0. A long stored with
            // putLong under the same key is reinterpreted as bits, not converted numerically.
            retVal = Double.longBitsToDouble(preferences.getLong(key, 0));
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
        }

        return retVal;
    }

    @Override
    public void putStringSet(String key, String[] set)
    {
        // The values go into a HashSet, so duplicates collapse and order is lost; {"a","b","a"} is
        // stored as two entries.
        Set<String> tmpSet = new HashSet<>(Arrays.asList(set));
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.putStringSet(key, tmpSet);
        secureStorageEditor.apply();
    }

    @Override
    public String[] getStringSet(String key)
    {
        String[] toReturn = SecurePreferences.EMPTY_ARRAY;
        try
        {
            // The fresh HashSet default makes a missing key come back as an empty array rather
            // than null. Element order follows the set's iteration order, not the order given to
            // putStringSet.
            Set<String> tmpSet = preferences.getStringSet(key, new HashSet<String>());
            toReturn = tmpSet.toArray(new String[tmpSet.size()]);
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
        }

        return toReturn;
    }

    @Override
    public void remove(String key)
    {
        SharedPreferences.Editor secureStorageEditor = preferences.edit();
        secureStorageEditor.remove(key);
        secureStorageEditor.apply();
    }

    private String getStringOrDefault(@NonNull String key,
            String defaultValue)
    {
        // Starts as null so that a caught exception returns null whatever defaultValue was; the
        // public string getters depend on this.
        String value = null;
        try
        {
            value = preferences.getString(key, defaultValue);
        }
        catch (ClassCastException | IllegalArgumentException e)
        {
            LOG.error("Exception in SecurePreferences", e);
        }
        return value;
    }
}
