/*
 * Pairs the user's destinations with their trips as one value. Equality, hash and text are all
 * built from both lists, so two journeys holding equal lists are equal.
 */
package de.torvatec.connected.lib.journey_management.model;

import java.util.List;
import java.util.Objects;

/**
 * All destinations and trips of the user, as loaded from the server.
 */
public final class Journey {

    private final List<Destination> destinations;
    private final List<Trip> trips;

    public Journey(List<Destination> destinations, List<Trip> trips) {
        this.destinations = destinations;
        this.trips = trips;
    }

    public final List<Destination> getDestinations() {
        return destinations;
    }

    public final List<Trip> getTrips() {
        return trips;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Journey)) {
            return false;
        }
        Journey that = (Journey) other;
        // Objects.equals accepts null on either side, so two journeys whose lists are both null
        // compare equal.
        return Objects.equals(destinations, that.destinations) && Objects.equals(trips, that.trips);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal journeys always get equal hashes.
        return Objects.hash(destinations, trips);
    }

    @Override
    public String toString() {
        return "Journey(destinations=" + destinations + ", trips=" + trips + ")";
    }
}
