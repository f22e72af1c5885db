package de.torvatec.connected.lib.points_of_interest.presentation

import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest
import io.reactivex.functions.Function

/**
 * Functor that finds the destination belonging to a POI by its id.
 *
 * @param poi The point of interest to find among the destinations.
 */
internal class MRClosure(private val poi: PointOfInterest) : Function<List<Destination>, Destination?> {

    /**
     * Finds a destination matching this POI by id in a list of destinations.
     *
     * @param allDestinations List of destinations to search.
     *
     * @return The matching destination, or the POI converted to a destination if none matches.
     */
    override fun apply(allDestinations: List<Destination>): Destination? {
        // Returns the first destination whose id equals the POI id; with an empty or non-matching
        // list the POI itself is converted, so a stored destination takes precedence over a fresh
        // one.
        return allDestinations.find { it.id == poi.poiId } ?: poi.toJourneyDestination()
    }
}
