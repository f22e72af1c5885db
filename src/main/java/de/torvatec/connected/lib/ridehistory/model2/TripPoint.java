/*
 * Immutable JSON model of one place in a trip summary, mapped by Gson through its @SerializedName
 * keys. It holds three strings for the name, the role and the time, and a latitude and longitude
 * as primitive doubles. Equality and hashing cover all five fields.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One place of a trip summary: its name, its role (e.g. start), when and where.
 */
public final class TripPoint {
    @SerializedName("title")
    private final String title;
    @SerializedName("label")
    private final String label;
    @SerializedName("timestamp")
    private final String timestamp;
    /**
     * The coordinates are primitives and can never be null, while the timestamp stays an unparsed
     * string.
     */
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;

    public TripPoint(String title, String label, String timestamp, double latitude, double longitude) {
        this.title = title;
        this.label = label;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TripPoint)) return false;
        TripPoint that = (TripPoint) other;
        // The doubles are boxed for Objects.equals, so Double.equals compares bit patterns: two
        // NaN coordinates count as equal, while 0.0 and -0.0 do not, which keeps equals consistent
        // with the boxed values hashed in hashCode.
        return Objects.equals(title, that.title) && Objects.equals(label, that.label) && Objects.equals(timestamp, that.timestamp) && Objects.equals(latitude, that.latitude) && Objects.equals(longitude, that.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, label, timestamp, latitude, longitude);
    }

    @Override
    public String toString() {
        return "TripPoint(" + "title=" + title + ", " + "label=" + label + ", " + "timestamp=" + timestamp + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + ")";
    }
}
