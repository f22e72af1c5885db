/*
 * Describes the active vehicle: its id, its name and the remote features it supports.
 * DefaultStatusProvider places it in WatchStatus only for status loads; location and fuel loads
 * leave it null.
 */
package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Part of a {@link de.torvatec.connected.lib.gear_watch.response.GearWatchResponse} payload, containing the
 * corresponding information for the active vehicle
 */
public class VehicleProfile {
    @SerializedName("id")
    String vehicleId;
    @SerializedName("name")
    String vehicleName;
    /**
     * Serialized as a nested object under remote_features_supported.
     */
    @SerializedName("remote_features_supported")
    RemoteFeatures remoteFeatures;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setRemoteFeatures(RemoteFeatures remoteFeatures) {
        this.remoteFeatures = remoteFeatures;
    }
}
