/*
 * Immutable JSON model read by Gson, where each @SerializedName ties a field to a key in the
 * payload. Renaming a Java field is harmless, but changing the text of an annotation breaks the
 * mapping for that key.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

/**
 * The back-end's list of last trips: a title and the trips grouped by timestamp.
 */
public final class RideHistoryDetailsResponse {
    @SerializedName("header")
    private final String header;
    /**
     * Holds the same Trips groups that RideHistoryDetails calls trips; the list is kept as passed
     * and not copied.
     */
    @SerializedName("timestamps")
    private final List<Trips> timestamps;

    public RideHistoryDetailsResponse(String header, List<Trips> timestamps) {
        this.header = header;
        this.timestamps = timestamps;
    }

    public String getHeader() {
        return header;
    }

    public List<Trips> getTimestamps() {
        return timestamps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideHistoryDetailsResponse)) return false;
        RideHistoryDetailsResponse that = (RideHistoryDetailsResponse) other;
        return Objects.equals(header, that.header) && Objects.equals(timestamps, that.timestamps);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, timestamps);
    }

    @Override
    public String toString() {
        return "RideHistoryDetailsResponse(" + "header=" + header + ", " + "timestamps=" + timestamps + ")";
    }
}
