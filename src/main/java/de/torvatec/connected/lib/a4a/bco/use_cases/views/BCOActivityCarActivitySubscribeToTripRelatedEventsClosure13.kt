/*
 * Writes an ETA string into the meeting text slot of one trip list item on the car thread. The
 * pair's left value is the row index and its right value is the text. Unlike the sibling handlers,
 * receipt is logged at trace level, and a missing row ends the update with a warning.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure13(private val activity: BCOActivityCarActivity) : Action1<Pair<Int, String>> {
    override fun call(eta: Pair<Int, String>) {
        activity.logger.trace("Received a new eta: $eta")
        CarActivityUtils.runOnCarThread(activity) {

            val adapter = activity.getTripsWidgetCustomListAdapter()
            // An index past the adapter's end leaves the list untouched instead of failing the
            // subscription.
            val item = try {
                adapter.getItem(eta.left)
            } catch (e: IndexOutOfBoundsException) {
                activity.logger.warn("Adapter index was out of bounds. This might happen with back navigation in the HMI")
                return@runOnCarThread
            }
            item.setString(TripWidgetId.TEXT_MEETING.identifier, eta.right)
            CarListAdapterUtils.updateItem(adapter, eta.left, item)
        }
    }
}
