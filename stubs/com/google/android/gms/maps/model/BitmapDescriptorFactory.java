// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Play services' BitmapDescriptorFactory.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Works without any prior maps setup here; Play services' factory fails until the maps SDK
        // is initialized.
        return new BitmapDescriptor(image);
    }
}
