package de.torvatec.connected.lib.points_of_interest.presentation

import de.torvatec.connected.lib.journey_management.model.Destination
import io.reactivex.functions.Function

/**
 * Functor that determines if a destination has favorite info.
 */
internal object ReachablePoiFilter : Function<Destination, Boolean> {

    /**
     * Reachability here means only that the destination has favorite info; changing isReachable
     * changes every filter that uses this object.
     */
    override fun apply(destination: Destination): Boolean = isReachable(destination)

    /**
     * Determines if a destination has favorite info.
     *
     * @param destination The destination to check.
     *
     * @return True if the destination has favorite info.
     */
    fun isReachable(destination: Destination): Boolean = destination.hasFavoriteInfo()
}
