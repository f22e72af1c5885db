/*
 * Turns a Place into a ValidatedPlace only when its id, name, address and coordinates are all
 * present; one missing field yields null rather than a partly filled object.
 */
package de.torvatec.connected.lib.common.extensions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceUtils {

    /** Returns the place's details, or null if any of them is missing. */
    public static final ValidatedPlace validatePlace(Place place) {
        Intrinsics.checkParameterIsNotNull(place, "$this$validatePlace");
        String placeId = place.getId();
        String name = place.getName();
        String address = place.getAddress();
        LatLng latLng = place.getLatLng();
        // Checking all four together means callers need only one null check on the result.
        if (placeId != null && name != null && address != null && latLng != null) {
            return new ValidatedPlace(placeId, name, address, latLng);
        }
        return null;
    }

    private PlaceUtils() {}
}
