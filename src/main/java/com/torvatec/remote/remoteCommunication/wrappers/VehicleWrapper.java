/*
 * Response envelope holding one vehicle under the JSON key vehicle, unwrapped by the service's
 * getVehicle.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleWrapper {

    /**
     * Expose only matters when Gson is configured to exclude fields that lack it; in that case
     * this field is still serialised and parsed.
     */
    @Expose
    @SerializedName(value = "vehicle")
    private VehicleData vehicle;

    public VehicleData getVehicle() {
        return vehicle;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and the hash defer to the vehicle; two null vehicles count as equal, and a null
        // vehicle hashes to 0.
        if (this != object) {
            if (object instanceof VehicleWrapper) {
                VehicleWrapper wrapper = (VehicleWrapper) object;
                if (Intrinsics.areEqual(vehicle, wrapper.vehicle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VehicleData vehicleData = vehicle;
        return vehicleData != null ? vehicleData.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VehicleWrapper(vehicle=" + vehicle + ")";
    }
}
