/*
 * Immutable pairing of a screen title with the day groups of trips. The trips list is stored as
 * passed, not copied, so later changes made by its owner show through getTrips, equals and
 * hashCode.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import java.util.List;
import java.util.Objects;

/**
 * The ride history screen: its title and the trips grouped by day.
 */
public final class RideHistoryDetails {
    private final String header;
    private final List<Trips> trips;

    public RideHistoryDetails(String header, List<Trips> trips) {
        this.header = header;
        this.trips = trips;
    }

    public String getHeader() {
        return header;
    }

    public List<Trips> getTrips() {
        return trips;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideHistoryDetails)) return false;
        RideHistoryDetails that = (RideHistoryDetails) other;
        // List equality goes element by element and depends on order, so the same days in another
        // order make two details unequal.
        return Objects.equals(header, that.header) && Objects.equals(trips, that.trips);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, trips);
    }

    @Override
    public String toString() {
        return "RideHistoryDetails(" + "header=" + header + ", " + "trips=" + trips + ")";
    }
}
