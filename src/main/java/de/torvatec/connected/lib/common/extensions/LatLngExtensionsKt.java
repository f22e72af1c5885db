/*
 * Converts the velmeto maps LatLng into a separator-joined string or into the Google Maps LatLng,
 * copying latitude and longitude unchanged.
 */
package de.torvatec.connected.lib.common.extensions;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

/**
 * Convert LatLng to String, latitude and longitude separated by the given separator.
 */
public final class LatLngExtensionsKt {
    public static final String toLatLngString(LatLng toLatLngString, String separator) {
        Intrinsics.checkParameterIsNotNull(separator, "separator");
        // A null point yields null rather than throwing. For example, 48.1 and 11.5 with separator
        // "," give "48.1,11.5".
        return toLatLngString == null ? null : toLatLngString.latitude + separator + toLatLngString.longitude;
    }

    public static final com.google.android.gms.maps.model.LatLng toGoogleLatLng(LatLng toGoogleLatLng) {
        Intrinsics.checkParameterIsNotNull(toGoogleLatLng, "$this$toGoogleLatLng");
        return new com.google.android.gms.maps.model.LatLng(toGoogleLatLng.latitude, toGoogleLatLng.longitude);
    }
}
