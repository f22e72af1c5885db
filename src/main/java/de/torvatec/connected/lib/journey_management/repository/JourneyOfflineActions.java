/*
 * Holds four lists of domain models as returned by the data source: destinations and trips marked
 * for purge, and destinations and trips waiting to sync. JourneyRepositoryImpl.getOfflineActions
 * builds it from four database queries, converting each row to its model. Equality, hash and
 * string form cover all four lists in order, so two instances are equal only when each pair of
 * lists is equal.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JourneyOfflineActions {
    private final List<Destination> deletedDestinations;
    private final List<Trip> deletedTrips;
    private final List<Destination> savedDestinations;
    private final List<Trip> savedTrips;

    /**
     * The lists are stored as given, without copying, so later changes by the caller show through
     * the getters.
     */
    public JourneyOfflineActions(List<Destination> deletedDestinations,
                                 List<Trip> deletedTrips,
                                 List<Destination> savedDestinations,
                                 List<Trip> savedTrips) {
        this.deletedDestinations = deletedDestinations;
        this.deletedTrips = deletedTrips;
        this.savedDestinations = savedDestinations;
        this.savedTrips = savedTrips;
    }

    public final List<Destination> getDeletedDestinations() {
        return deletedDestinations;
    }

    public final List<Trip> getDeletedTrips() {
        return deletedTrips;
    }

    public final List<Destination> getSavedDestinations() {
        return savedDestinations;
    }

    public final List<Trip> getSavedTrips() {
        return savedTrips;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JourneyOfflineActions) {
                JourneyOfflineActions actions = (JourneyOfflineActions) other;
                if (Intrinsics.areEqual(deletedDestinations, actions.deletedDestinations)
                        && Intrinsics.areEqual(deletedTrips, actions.deletedTrips)
                        && Intrinsics.areEqual(savedDestinations, actions.savedDestinations)
                        && Intrinsics.areEqual(savedTrips, actions.savedTrips)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each list's hash (0 for null) is added and then multiplied by 31, giving
        // ((a*31+b)*31+c)*31+d in wrapping int arithmetic. For example, four empty lists (hash 1
        // each) give 30784.
        int result = (deletedDestinations != null ? deletedDestinations.hashCode() : 0) * 31;
        result = (result + (deletedTrips != null ? deletedTrips.hashCode() : 0)) * 31;
        result = (result + (savedDestinations != null ? savedDestinations.hashCode() : 0)) * 31;
        return result + (savedTrips != null ? savedTrips.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "JourneyOfflineActions(deletedDestinations=" + deletedDestinations + ", deletedTrips=" + deletedTrips
                + ", savedDestinations=" + savedDestinations + ", savedTrips=" + savedTrips + ")";
    }
}
