// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: why a connection to Play services failed.
 */
public final class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
