package de.torvatec.connected.lib.vehicle.e.d.cache;

import java.util.concurrent.TimeUnit;

/**
 * Holds a value that invalidates over time.
 */
public class ExpiringValue<T> {
    /**
     * The default lifetime is one day, and no member changes it.
     */
    private long ttlMillis = TimeUnit.DAYS.toMillis(1);
    private long storedAt;
    private T value;
    private boolean valid = true;

    /**
     * Create a new expiring value.
     *
     * @param value  The value.
     * @param storedAt Milliseconds from epoch.
     */
    public ExpiringValue(T value, long storedAt) {
        this.storedAt = storedAt;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isValid() {
        // An invalidated value never becomes valid again; otherwise it stays valid until storedAt
        // plus ttlMillis, compared against the wall clock.
        return valid && System.currentTimeMillis() < storedAt + ttlMillis;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Explicitly invalidate the value.
     */
    public void invalidate() {
        valid = false;
    }
}
