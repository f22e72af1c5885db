// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Play services' BitmapDescriptor: holds the image a marker shows.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        // The bitmap itself is kept here; Play services' descriptor is an opaque handle.
        this.bitmap = bitmap;
    }
}
