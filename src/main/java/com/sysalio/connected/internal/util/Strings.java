/*
 * Holds a hex decoder that reads two characters per output byte and treats upper and lower case
 * digits alike.
 */
package com.sysalio.connected.internal.util;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * "0a1B" -> {0x0a, 0x1b}. Throws IllegalArgumentException for an odd length or a non-hex digit.
     */
    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("odd length: " + hex);
        }
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            // Example: "1B" gives high 1 and low 11, so (1 << 4) | 11 = 27 = 0x1b; an empty string
            // yields an empty array.
            result[i / 2] = (byte) ((high << 4) | low);
        }
        return result;
    }
}
