// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' GroundOverlayOptions; no option of it is called.
 */
public final class GroundOverlayOptions {
}
