/*
 * Immutable JSON model of one day group, mapped by Gson from the "timestamp" and "trips" keys. The
 * timestamp stays an unparsed string and the list is stored as passed. Equality and hashing cover
 * both fields.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

/**
 * The trips of one timestamp (a day), in the order the back-end sends them.
 */
public final class Trips {
    @SerializedName("timestamp")
    private final String timestamp;
    @SerializedName("trips")
    private final List<Trip> trips;

    public Trips(String timestamp, List<Trip> trips) {
        this.timestamp = timestamp;
        this.trips = trips;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Trips)) return false;
        Trips that = (Trips) other;
        return Objects.equals(timestamp, that.timestamp) && Objects.equals(trips, that.trips);
    }

    @Override
    public int hashCode() {
        // Hashing walks every Trip in the list through List.hashCode, so its cost grows with the
        // number of trips in the group.
        return Objects.hash(timestamp, trips);
    }

    @Override
    public String toString() {
        return "Trips(" + "timestamp=" + timestamp + ", " + "trips=" + trips + ")";
    }
}
