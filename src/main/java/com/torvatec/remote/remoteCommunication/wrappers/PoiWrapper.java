/*
 * Request body that nests a DealerLocation under the JSON key poi; VehicleRemoteService builds it
 * when sending a destination to the car.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PoiWrapper {

    @SerializedName(value = "poi")
    private final DealerLocation poi;

    public PoiWrapper(DealerLocation poi) {
        // Fails with an exception on a null location, before any request body exists.
        Intrinsics.checkParameterIsNotNull(poi, "poi");
        this.poi = poi;
    }

    @Override
    public boolean equals(Object object) {
        // Value equality through a null-safe comparison of the wrapped location.
        if (this != object) {
            if (object instanceof PoiWrapper) {
                PoiWrapper wrapper = (PoiWrapper) object;
                if (Intrinsics.areEqual(poi, wrapper.poi)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DealerLocation poi = this.poi;
        return poi != null ? poi.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PoiWrapper(poi=" + poi + ")";
    }
}
