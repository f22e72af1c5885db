/*
 * A single mutable epoch-millisecond value, kept behind a getter and a setter.
 */
package de.torvatec.connected.lib.audio.control;

/**
 * When the prerecorded audio of the voice service was last fetched (milliseconds since the epoch; 0 for never).
 */
public interface TimestampHolder {
    long getTimestamp();

    void setTimestamp(long timestamp);
}
