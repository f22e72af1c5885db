/*
 * Writes a resolved address into the second text row of one trip list item on the car thread. The
 * pair's left value is the row index and its right value is the address text. If the row no longer
 * exists, the update is dropped with a warning.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure11(private val activity: BCOActivityCarActivity) : Action1<Pair<Int, String>> {
    override fun call(location: Pair<Int, String>) {
        activity.logger.debug("Received a new address: $location")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getTripsWidgetCustomListAdapter()

            // A stale index is caught rather than propagated, for example index 3 arriving after
            // the list shrank to two rows.
            val item = try {
                adapter.getItem(location.left)
            } catch (e: IndexOutOfBoundsException) {
                activity.logger.warn("Adapter index was out of bounds. This might happen with back navigation in the HMI")
                // Returns only from the car-thread block, so updateItem is skipped and nothing
                // else is affected.
                return@runOnCarThread
            }
            item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, location.right)
            CarListAdapterUtils.updateItem(adapter, location.left, item)
        }
    }

}
