/*
 * Encrypts and decrypts byte arrays with AES under one fixed key. Both directions go through crypt
 * with the same transformation and key, so decodeWithAes reverses encodeWithAes.
 */
package com.sysalio.connected.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for data the SDK keeps in its own files (the installation id).
 */
public final class CryptoUtil {

    private static final String AES = "AES";
    private static final SecretKeySpec KEY =
            new SecretKeySpec("CHANGE_ME_KEY_16".getBytes(StandardCharsets.US_ASCII), AES);

    private CryptoUtil() {
    }

    public static byte[] encodeWithAes(byte[] data) throws GeneralSecurityException {
        return crypt(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] decodeWithAes(byte[] data) throws GeneralSecurityException {
        return crypt(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        // A new Cipher is made per call because Cipher instances are not safe to share between
        // threads.
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(mode, KEY);
        // Wrong or damaged input surfaces as a GeneralSecurityException from doFinal.
        return cipher.doFinal(data);
    }
}
