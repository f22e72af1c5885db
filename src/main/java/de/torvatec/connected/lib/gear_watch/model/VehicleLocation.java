/*
 * Carries the vehicle's position, address text and update time for vehicle finder responses. The
 * coordinates are boxed Doubles, so an unset value stays null and Gson's defaults leave it out of
 * the JSON.
 */
package de.torvatec.connected.lib.gear_watch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Part of a {@link de.torvatec.connected.lib.gear_watch.response.GearWatchResponse} payload, containing the
 * corresponding information for the vehicle location
 */
public class VehicleLocation {
    /**
     * Package-private fields; the public setters are the way to fill them from other packages.
     */
    @SerializedName("updated_at")
    String updatedAt;
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("longitude")
    Double longitude;
    @SerializedName("address")
    String address;

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
