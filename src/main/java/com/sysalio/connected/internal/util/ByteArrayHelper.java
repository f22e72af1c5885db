/*
 * Collects all bytes of an InputStream into one array.
 */
package com.sysalio.connected.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte array helpers.
 */
public final class ByteArrayHelper {

    private ByteArrayHelper() {
    }

    /**
     * Reads the stream to its end; the stream is left open.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads 8 KiB at a time; the buffer size only affects how many reads are needed, not the
        // result.
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at the end of the stream. An empty stream gives an empty array, and
        // an IOException propagates with the bytes read so far discarded.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
