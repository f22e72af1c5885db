/*
 * Immutable JSON model that Gson fills from the "locations" key. The list of TripPoint values is
 * kept as passed, without copying, and getLocations hands out that same list.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

/**
 * The back-end's summary of one trip: the places it passed, in order.
 */
public final class TripSummary {
    @SerializedName("locations")
    private final List<TripPoint> locations;

    public TripSummary(List<TripPoint> locations) {
        this.locations = locations;
    }

    public List<TripPoint> getLocations() {
        return locations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TripSummary)) return false;
        TripSummary that = (TripSummary) other;
        // Order matters here, so the same places in another sequence make two summaries unequal.
        return Objects.equals(locations, that.locations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locations);
    }

    @Override
    public String toString() {
        return "TripSummary(" + "locations=" + locations + ")";
    }
}
