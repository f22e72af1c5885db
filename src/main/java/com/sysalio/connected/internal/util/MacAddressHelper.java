/*
 * Strips separators, parses what is left as one hex long and writes its eight bytes in the
 * caller's byte order.
 */
package com.sysalio.connected.internal.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Converts a MAC address such as "00:11:22:AA:BB:CC" into the eight bytes of an unsigned 64 bit
 * number.
 */
public final class MacAddressHelper {

    private MacAddressHelper() {
    }

    /**
     * @return the address as a 64 bit number in the given byte order, or null for a null address.
     */
    public static byte[] macToUInt64AsByteArray(String macAddress, ByteOrder order) {
        if (macAddress == null) {
            return null;
        }
        // Example: "00:11:22:AA:BB:CC" becomes 0x001122AABBCC, written big endian as 00 00 00 11
        // 22 AA BB CC; any other separator character makes parseLong throw NumberFormatException.
        long value = Long.parseLong(macAddress.replace(":", "").replace("-", ""), 16);
        return ByteBuffer.allocate(8).order(order).putLong(value).array();
    }
}
