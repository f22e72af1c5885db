/*
 * Adapts DestinationCategory.fromInt to an RxJava Function, so it can be passed straight to
 * operators that map integer ids to categories.
 */
package de.torvatec.connected.lib.trips.views

import de.torvatec.connected.lib.destinations.model.DestinationCategory
import io.reactivex.functions.Function

/**
 * Maps a destination id to its [DestinationCategory].
 */
internal object DestinationIdMapper : Function<Int, DestinationCategory> {
    override fun apply(id: Int): DestinationCategory = toDestination(id)

    private fun toDestination(destinationId: Int): DestinationCategory {
        return DestinationCategory.fromInt(destinationId)
    }
}
