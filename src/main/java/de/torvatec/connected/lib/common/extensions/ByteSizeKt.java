/*
 * Uses integer division twice, so the result truncates: 2097151 bytes gives 1.
 */
package de.torvatec.connected.lib.common.extensions;

/**
 *  Converts bytes to Megabytes.
 */
public final class ByteSizeKt {
    public static final long bytesToMegabytes(long bytes) {
        return bytes / ((long) 1024) / ((long) 1024);
    }
}
