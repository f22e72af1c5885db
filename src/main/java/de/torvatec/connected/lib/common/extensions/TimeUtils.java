/*
 * Converts seconds to milliseconds in int arithmetic; 5 gives 5000.
 */
package de.torvatec.connected.lib.common.extensions;

/** Transforms seconds into milliseconds. */
public final class TimeUtils {

    public static final int toMillis(int seconds) {
        return (seconds * 1000);
    }

    private TimeUtils() {}
}
