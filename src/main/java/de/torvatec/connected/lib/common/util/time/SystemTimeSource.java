/*
 * Backs TimeSource with System.currentTimeMillis for wall-clock time and System.nanoTime, which is
 * meaningful only for measuring intervals.
 */
package de.torvatec.connected.lib.common.util.time;

public class SystemTimeSource implements TimeSource {

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long getNanoTime() {
        return System.nanoTime();
    }
}
