/*
 * Supplies wall-clock milliseconds and a nanosecond reading, as passed to DateChecks' week and
 * year checks.
 */
package de.torvatec.connected.lib.common.util.time;

public interface TimeSource {

    long getCurrentTimeMillis();
    long getNanoTime();

}
