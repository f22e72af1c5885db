/*
 * Immutable triple of latitude, longitude and height, used inside favorite requests and responses
 * and mapped by Gson to keys of the same names. The boxed Double fields let any coordinate be
 * absent, and equality and hashing treat null as a value of its own.
 */
package de.torvatec.connected.lib.apis.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class Location2 {

    /**
     * Latitude and longitude have getters, but height has none and is reachable only through
     * equals, hashCode and toString.
     */
    @com.google.gson.annotations.SerializedName("latitude")
    private final Double latitude;

    @com.google.gson.annotations.SerializedName("longitude")
    private final Double longitude;

    @com.google.gson.annotations.SerializedName("height")
    private final Double height;

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    /**
     * Prints under the name Location, not the class name.
     */
    public String toString() {
        return "Location(latitude=" + this.latitude + ", longitude=" + this.longitude + ", height=" + this.height + ")";
    }

    /**
     * Computes (h(latitude) * 31 + h(longitude)) * 31 + h(height) with null as 0, so a location
     * with all three values null hashes to 0.
     */
    public int hashCode() {
        byte emptyHash = 0;

        Double value = this.latitude;
        int fieldHash;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        int result = fieldHash * 31;
        value = this.longitude;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        value = this.height;
        return result + (value != null ? value.hashCode() : emptyHash);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Location2) {
                Location2 that = (Location2)other;
                // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while two NaN
                // values are equal.
                if (Intrinsics.areEqual((Object) this.latitude, (Object) that.latitude) && Intrinsics.areEqual((Object) this.longitude, (Object) that.longitude) && Intrinsics.areEqual((Object) this.height, (Object) that.height)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * No value is validated, so out-of-range or null coordinates are stored as given.
     */
    public Location2(
            Double latitude,
            Double longitude,
            Double height) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.height = height;
    }
}
