/*
 * Destination coordinates for a route request, with the same latitude and longitude keys and the
 * same setter-only shape as the origin type. Unset values remain null.
 */
package de.torvatec.connected.lib.apis.gateway.models.route.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Geocoordinate point data
 * <p>
 * Geopoint object for route request
 */
public class GeoPoint {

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
