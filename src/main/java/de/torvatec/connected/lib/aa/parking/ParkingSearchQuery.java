/*
 * Immutable value carrying the coordinate a parking search centres on. Equality, hashing and
 * `toString` depend only on that coordinate.
 */
package de.torvatec.connected.lib.aa.parking;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingSearchQuery {

	private final LatLng targetLatLng;

	public ParkingSearchQuery(LatLng targetLatLng) {
		Intrinsics.checkParameterIsNotNull(targetLatLng, "targetLatLng");
		this.targetLatLng = targetLatLng;
	}

	public final LatLng getTargetLatLng() {
		return this.targetLatLng;
	}

	/**
	 * True for the same object or another `ParkingSearchQuery` with an equal coordinate; false for
	 * null and other types.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ParkingSearchQuery) {
				ParkingSearchQuery query = (ParkingSearchQuery)other;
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
	 * Uses the coordinate's hash, keeping it consistent with `equals`.
	 */
	@Override
	public int hashCode() {
		LatLng latLng = this.targetLatLng;
		return latLng != null ? latLng.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "ParkingSearchQuery(targetLatLng=" + this.targetLatLng + ")";
	}
}
