// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' GroundOverlay: made by GoogleMap.addGroundOverlay; none of its members is
 * called.
 */
public final class GroundOverlay {
    final GroundOverlayOptions options;

    public GroundOverlay(GroundOverlayOptions options) {
        this.options = options;
    }
}
