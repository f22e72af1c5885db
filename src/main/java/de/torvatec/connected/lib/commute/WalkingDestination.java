/*
 * Holds one destination coordinate for a walking leg, with equality and hashing based only on that
 * coordinate, so two instances at the same point compare equal. A null coordinate is allowed and
 * hashes to 0.
 */
package de.torvatec.connected.lib.commute;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class WalkingDestination {

    private final LatLng destination;

    public WalkingDestination(final LatLng destination) {
        this.destination = destination;
    }

    public LatLng getDestination() {
        return destination;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalkingDestination)) {
            return false;
        }
        WalkingDestination that = (WalkingDestination) o;
        // Intrinsics.areEqual treats two null coordinates as equal.
        return Intrinsics.areEqual(destination, that.destination);
    }

    @Override
    public int hashCode() {
        return destination != null ? destination.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WalkingDestination(destination=" + destination + ")";
    }
}
