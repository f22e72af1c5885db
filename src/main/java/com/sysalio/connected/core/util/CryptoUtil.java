/*
 * Gives one static decode entry point for certificate container bytes; the private constructor
 * means it cannot be instantiated.
 */
package com.sysalio.connected.core.util;

import java.io.IOException;

/**
 * Stand-in for the decoder of the encrypted certificate containers of legacy third-party car
 * applications. Their key is the car maker's and cannot be had, so no container is decoded: the
 * application is then treated as one without certificates.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * Ignores its input and always throws IOException, so every caller takes its failure path.
     */
    public static byte[] decodeWithAes(byte[] data) throws IOException {
        throw new IOException("no key to decode the certificate container");
    }
}
