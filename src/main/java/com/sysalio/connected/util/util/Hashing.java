/*
 * Computes the MD5 digest of a string's UTF-8 bytes and formats it as 32 lowercase hex characters,
 * two per digest byte. It returns null only if MD5 or UTF-8 is unavailable.
 */
package com.sysalio.connected.util.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashing {

    public final static int BYTES = 2;

    private final static char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * Hexstring representation of the MD5 hash of a string.
     * 
     * @param in
     *            the string which should be hashed
     * @return hex representation of the hash
     */
    public static String computeMD5(String in) {
        try {
            byte[] bytesOfMessage = in.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytesOfMessage);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The shift keeps the sign, so the mask is needed. Byte 0xA3 is -93, -93 >> 4 is
                // -6, and -6 & 0xf is 10, giving 'a'. The low nibble 3 gives '3', so the byte
                // prints as "a3".
                builder.append(hexDigits[(b >> 4) & 0xf]);
                builder.append(hexDigits[b & 0xf]);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
