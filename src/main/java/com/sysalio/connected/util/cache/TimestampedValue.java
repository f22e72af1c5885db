/*
 * Immutable pair of a value and a timestamp in milliseconds, which FileBackedCache compares with
 * its expiration limit.
 */
package com.sysalio.connected.util.cache;

/**
 * Simple wrapper class to hold a value and its timestamp.
 * 
 * @param <V>
 *            type of the value
 */
@Deprecated
class TimestampedValue<V> {

    private final V mValue;

    /**
     * Holds the put time for new values or the file's last-modified time for values loaded from
     * disk.
     */
    private final long mTimestamp;

    /**
     * Creates a timestamped value.
     * 
     * @param value
     *            the value to store
     * @param timestamp
     *            the timestamp of the value in milliseconds
     */
    TimestampedValue(V value, long timestamp) {
        mValue = value;
        mTimestamp = timestamp;
    }

    /**
     * Returns the stored value.
     * 
     * @return the stored value
     */
    V getValue() {
        return mValue;
    }

    /**
     * Returns the timestamp of this object.
     * 
     * @return The timestamp of this object.
     */
    long getTimestamp() {
        return mTimestamp;
    }
}
