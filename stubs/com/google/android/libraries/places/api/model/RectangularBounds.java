// Stand-in for the Google Places SDK (com.google.android.libraries.places): Google's place search, a
// server and its search screen, which are not here. The autocomplete intent names a screen no app
// has (starting it fails); a place is read back from an intent's extras.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds implements LocationBias {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds(bounds);
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
