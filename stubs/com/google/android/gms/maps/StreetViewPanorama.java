// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' StreetViewPanorama. Street imagery is a renderer and a server
 * and is not rebuilt; no member of it is called.
 */
public final class StreetViewPanorama {
    StreetViewPanorama() {
    }
}
