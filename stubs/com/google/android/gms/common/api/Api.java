// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api: names a Play services API a client asks for.
 */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
