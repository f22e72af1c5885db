/*
 * Computes the distance in metres between two map coordinates; PlatformDistance is a shared,
 * stateless implementation backed by Android's Location.distanceBetween.
 */
package de.torvatec.connected.lib.common.distance;

import android.location.Location;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public interface DistanceCalculator {
    public static final class PlatformDistance implements DistanceCalculator {
        public static final PlatformDistance INSTANCE = new PlatformDistance();

        private PlatformDistance() {
        }

        @Override
        public float distanceMeters(LatLng a, LatLng b) {
            Intrinsics.checkParameterIsNotNull(a, "a");
            Intrinsics.checkParameterIsNotNull(b, "b");
            // Location.distanceBetween writes the distance into results[0], and a one-element
            // array asks for the distance alone.
            float[] results = new float[1];
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results);
            return results[0];
        }
    }

    float distanceMeters(LatLng latLng, LatLng latLng2);
}
