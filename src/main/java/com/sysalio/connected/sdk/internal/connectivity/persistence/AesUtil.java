/*
 * Converts strings to uppercase-hex AES ciphertext and back with one fixed key, wrapped once when
 * the class loads. encrypt encodes the text as UTF-8, enciphers it and hex-encodes the result.
 * decrypt runs the same steps in reverse, so it reads back only strings that encrypt produced.
 */
package com.sysalio.connected.sdk.internal.connectivity.persistence;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AesUtil {

    /**
     * Sixteen bytes, which AES takes as a 128-bit key; the static block wraps it once into
     * sSecretKey.
     */
    private static final byte[] KEY = new byte[]{'C', 'H', 'A', 'N', 'G', 'E', '_', 'M', 'E', '_', 'K', 'E', 'Y', '_', '1', '6'};
    private static final String HEX = "0123456789ABCDEF";
    private static SecretKeySpec sSecretKey;

    static {
        sSecretKey = new SecretKeySpec(getKey(), "AES");
    }

    private AesUtil() {
    }

    public static String encrypt(String input) throws GeneralSecurityException {
        // A null input throws NullPointerException before any cipher work.
        return toHex(encryption(input.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String input) throws GeneralSecurityException {
        final byte[] hexValues = fromHex(input);
        final byte[] decryptedValues = decryption(hexValues);
        return new String(decryptedValues, StandardCharsets.UTF_8);
    }

    private static byte[] encryption(byte[] bytes) throws GeneralSecurityException {
        // The transformation names only the algorithm, so mode and padding are the provider's
        // defaults. decryption must request the same string to read the result back, and a
        // mismatch or corrupted input surfaces as GeneralSecurityException.
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sSecretKey);
        return cipher.doFinal(bytes);
    }

    private static byte[] decryption(byte[] bytes) throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sSecretKey);
        return cipher.doFinal(bytes);
    }

    private static byte[] getKey() {
        final SecretKeySpec sKey = new SecretKeySpec(KEY, "AES");
        return sKey.getEncoded();
    }

    private static byte[] fromHex(final String hex) {
        // Each byte takes two characters, so an odd-length string drops its last character.
        // Integer.valueOf throws NumberFormatException on a non-hex pair. Example: "7FFF" yields
        // 127, then 255, which is stored as (byte) -1.
        final byte[] rawData = new byte[hex.length() / 2];
        for (int i = 0; i < rawData.length; i++) {
            final int index = i * 2;
            final int value = Integer.valueOf(hex.substring(index, index + 2), 16);
            rawData[i] = (byte) value;
        }
        return rawData;
    }

    private static String toHex(byte[] rawData) {
        if (rawData == null) {
            return "";
        }
        final StringBuffer hexText = new StringBuffer(2 * rawData.length);
        for (int i = 0; i < rawData.length; i++) {
            // The mask undoes sign extension from the shift: byte -1 (0xFF) >> 4 is still -1, and
            // & 0x0f turns it into 15, so the byte prints as "FF".
            final int high = ((rawData[i] >> 4) & 0x0f);
            final int low = (rawData[i] & 0x0f);
            hexText.append(HEX.charAt(high));
            hexText.append(HEX.charAt(low));
        }
        return hexText.toString();
    }
}
