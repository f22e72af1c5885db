/*
 * Response envelope for a vehicle status under the JSON key vehicleStatus; the service's
 * getVehicleStatus maps each response down to its content.
 */
package com.torvatec.remote.remoteCommunication.wrappers;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleStatusWrapper {

    /**
     * No constructor or setter assigns it, so Gson reflection fills it and leaves it null when the
     * key is missing.
     */
    @SerializedName(value = "vehicleStatus")
    private VehicleStatus vehicleStatus;

    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    @Override
    public boolean equals(Object object) {
        // Two wrappers are equal when their statuses are, compared null-safely.
        if (this != object) {
            if (object instanceof VehicleStatusWrapper) {
                VehicleStatusWrapper wrapper = (VehicleStatusWrapper) object;
                if (Intrinsics.areEqual(vehicleStatus, wrapper.vehicleStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VehicleStatus vehicleStatus = this.vehicleStatus;
        return vehicleStatus != null ? vehicleStatus.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VehicleStatusWrapper(vehicleStatus=" + vehicleStatus + ")";
    }
}
