/*
 * Receives pairs of a list index and a distance container, and applies each pair to the distance
 * adapter on the car thread, but only after checking that the index exists.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.safeUpdateItem
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * Applies an asynchronous distance update to the matching entry of the distance list.
 */
internal class BCODestinationListCarActivitySubscribeToDistanceUpdatesClosure(private val activity: BCODestinationListCarActivity) : Action1<Pair<Int, BCOImageIdTextStringTextStringContainer>> {

    override fun call(p1: Pair<Int, BCOImageIdTextStringTextStringContainer>) {
        activity.logger.debug("Got distance update for index ${p1.left} with data ${p1.right.textRight}")

        // Logging happens on the calling thread. The adapter is touched only inside
        // runOnCarThread.
        activity.runOnCarThread {
            // Ensure the list has an entry matching our update.
            if (!activity.listAdapterWithDistance.isEmpty && activity.listAdapterWithDistance.all.size > p1.left) {
                // An IllegalStateException from the update is logged and dropped rather than
                // propagated.
                try {
                    activity.listAdapterWithDistance.safeUpdateItem(p1.left, p1.right)
                } catch (ex: IllegalStateException) {
                    activity.logger.warn("Distance update attempted to update distance but failed. Ignored.", ex)
                }
            } else {
                // For example, with 3 adapter items, an update for index 3 ends up here.
                activity.logger.debug("Async distance update attempted to update distance on an invalid list index. Ignored.")
            }
        }
    }
}
