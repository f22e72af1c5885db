/*
 * Reads a data acknowledgment's accepted-byte count as a big-endian int from its first four bytes.
 */
package com.sysalio.connected.core.services.accessory.bcl.packet;

import java.nio.ByteBuffer;

public class DataAck {
    private static int BYTES_ACCEPTED_OFFSET = 0;

    public static final int decodeAcceptedBytes(byte[] b) {
        return ByteBuffer.wrap(b, BYTES_ACCEPTED_OFFSET, 4).getInt();
    }
}
