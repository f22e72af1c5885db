/*
 * Produces the MD5 digest of a byte array as a 32-character lowercase hex string. It returns null
 * for null input or when MD5 is unavailable.
 */
package com.sysalio.connected.util.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class provides static methods for creating checksums for various files
 * or data blocks.
 */
public class ChecksumHelper {

    /**
     * Calculates the MD5 hash of the passed data block. The hash is then
     * represented as a 32 character string of hexadecimal values.
     * 
     * @param data
     *            The data block to make the hash of.
     * @return Returns the 32 character long representation of the hash of the
     *         data block or <code>null</code> if an error occured while
     *         calculating the hash.
     */
    public static String md5sum(byte[] data) {
        if (data == null) {
            return null;
        }

        String md5sum = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(data);
            // Signum 1 treats the 16 digest bytes as a non-negative number, so no minus sign
            // appears even when the first byte has its high bit set.
            md5sum = new BigInteger(1, digest).toString(16);
            // toString(16) drops leading zeros. A digest whose first byte is 0x0f yields only 31
            // digits, so one "0" is prepended to get back to 32.
            while (md5sum.length() < 32) {
                md5sum = "0" + md5sum;
            }
        } catch (NoSuchAlgorithmException e) {
            // TODO: Log error.
        }
        return md5sum;
    }
}
