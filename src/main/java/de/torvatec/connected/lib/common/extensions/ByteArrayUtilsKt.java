/*
 * Converts raw byte arrays to text in one of two ways. nullTerminatedUtf8String gives a UTF-8
 * string cut at the first zero byte; toHexCharSequence and toHexString give upper-case hex with
 * two characters per byte, high nibble first.
 */
package de.torvatec.connected.lib.common.extensions;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayUtilsKt {
    /**
     * De-serializes the Utf8-encoded string inside the ByteArray.
     *
     * Example:
     * [115, 116, 97, 102, 102, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0].nullTerminatedUtf8String() == "staff"
     *
     * @return The string
     */
    @NotNull
    public static final String nullTerminatedUtf8String(@NotNull byte[] bytes) {
        int i;
        String s;
        // Only the first zero byte counts. A zero at index 0 gives an empty string, and bytes
        // after the first zero are ignored even if they are non-zero.
        i = ArraysKt.indexOf(bytes, (byte) 0);
        if ( i >= 0) {
            Charset charset = Charsets.UTF_8;
            s = new String(bytes, 0, i, charset);
        } else {
            // string appears to not be null-terminated
            Charset charset = Charsets.UTF_8;
            // With no zero byte anywhere, every byte of the array is decoded.
            s = new String(bytes, charset);
        }

        return s;
    }

    @NotNull
    public static final CharSequence toHexCharSequence(@NotNull byte[] byteArray) {
        StringBuilder hex = new StringBuilder(byteArray.length * 2);
        byte[] bytes = byteArray;
        int length = byteArray.length;

        for(int index = 0; index < length; ++index) {
            byte aByte = bytes[index];
            // The shift keeps the sign bit, but masking with 15 leaves only the nibble. For the
            // byte -85 (0xAB), -85 >> 4 is -6 and -6 & 15 is 10, giving 'A'; -85 & 15 is 11,
            // giving 'B'.
            hex.append("0123456789ABCDEF".charAt(aByte >> 4 & 15)).append("0123456789ABCDEF".charAt(aByte & 15));
        }

        return (CharSequence)hex;
    }

    @NotNull
    public static final String toHexString(@NotNull byte[] bytes) {
        return toHexCharSequence(bytes).toString();
    }
}
