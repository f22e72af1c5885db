/*
 * Immutable value holding the coordinate a fuel search runs around. Equality, hash code and text
 * form all derive from that single coordinate.
 */
package de.torvatec.connected.lib.aa.fuel;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class FuelSearchQuery {
    private final LatLng targetLatLng;

    /**
     * A null coordinate throws here, so every instance carries a coordinate.
     */
    public FuelSearchQuery(LatLng targetLatLng) {
        Intrinsics.checkParameterIsNotNull(targetLatLng, "targetLatLng");
        this.targetLatLng = targetLatLng;
    }

    public final LatLng getTargetLatLng() {
        return this.targetLatLng;
    }

    /**
     * Equal for the same instance or for another `FuelSearchQuery` whose coordinate matches via
     * null-safe `Intrinsics.areEqual`. Any other type, including null, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FuelSearchQuery) {
                FuelSearchQuery query = (FuelSearchQuery)other;
                if (Intrinsics.areEqual(this.targetLatLng, query.targetLatLng)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Delegates to the coordinate's hash so that queries equal under `equals` hash alike.
     */
    @Override
    public int hashCode() {
        LatLng latLng = this.targetLatLng;
        return latLng != null ? latLng.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FuelSearchQuery(targetLatLng=" + this.targetLatLng + ")";
    }
}
