/*
 * Supplies the fixed token server address; getServerUrl always returns the same constant.
 */
package com.sysalio.connected.util.token;

/**
 * Where the token endpoint is. The token server of the vehicle back-end is not part of the
 * project: the setting points at this machine.
 */
public final class TokenConstants {

    private static final String SERVER_URL = "http://localhost:8080";

    private TokenConstants() {
    }

    public static String getServerUrl() {
        return SERVER_URL;
    }
}
