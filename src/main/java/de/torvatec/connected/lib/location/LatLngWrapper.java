/*
 * Immutable holder for a possibly null LatLng with value equality, so "no location" can be pushed
 * through a BehaviorRelay, which does not accept null values.
 */
package de.torvatec.connected.lib.location;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngWrapper {
    private final LatLng latLng;

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public LatLngWrapper(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Two wrappers are equal when both hold null or their LatLng values match by equals;
     * Intrinsics.areEqual handles the null checks.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof LatLngWrapper)) {
                return false;
            }

            LatLngWrapper that = (LatLngWrapper)other;
            if(!Intrinsics.areEqual(this.latLng, that.latLng)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        LatLng currentLatLng = this.latLng;
        // Null maps to 0, so every empty wrapper has the same hash, which keeps hashCode
        // consistent with equals.
        return currentLatLng != null?currentLatLng.hashCode():0;
    }

    public String toString() {
        return "LatLngWrapper(latLng=" + this.latLng + ")";
    }
}
