/*
 * Gson-mapped dealer location. Its coordinates are fixed at construction, while name, additional
 * info and street are set afterwards through setters. The phone-number list starts empty and has
 * no accessor in this class.
 */
package com.torvatec.remote.remoteCommunication.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class DealerLocation {

    @SerializedName("name")
    private String name;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    @SerializedName("street")
    private String street;

    /**
     * lat and lon are final and have no setters, so a location's position cannot change after
     * construction.
     */
    @SerializedName("lat")
    private final double lat;

    @SerializedName("lon")
    private final double lon;

    @SerializedName("phoneNumbers")
    private final List<Object> phoneNumbers;

    public DealerLocation(final double lat, final double lon) {
        this.lat = lat;
        this.lon = lon;
        // An empty list rather than null, so Gson writes the key as [] instead of omitting it.
        this.phoneNumbers = new ArrayList<>();
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}
