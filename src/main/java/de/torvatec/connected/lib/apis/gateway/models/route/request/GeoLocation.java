/*
 * Origin coordinates for a route request, written by Gson as latitude and longitude. The boxed
 * Double fields stay null until set, and there are no getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.route.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Geocoding location data
 * <p>
 * Part of route request
 */
public class GeoLocation {

    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
