/*
 * Applies a traffic level to one trip list item on the car thread. The outer pair's left value is
 * the row index, and the inner pair carries a color string for the meeting text and an asset id
 * for the meeting icon. For example, the pair (2, (c, n)) sets color c and icon n on row 2.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure17(private val activity: BCOActivityCarActivity) : Action1<Pair<Int, Pair<String, Int>>> {
    override fun call(trafficlevel: Pair<Int, Pair<String, Int>>) {
        // Only the row index is logged, not the color or icon.
        activity.logger.debug("Received an traffic level update: ${trafficlevel.left}")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getTripsWidgetCustomListAdapter()
            val item = try {
                adapter.getItem(trafficlevel.left)
            } catch (e: IndexOutOfBoundsException) {
                activity.logger.warn("Adapter index was out of bounds. This might happen with back navigation in the HMI")
                return@runOnCarThread
            }
            item.setString(TripWidgetId.MEETING_COLOR.identifier, trafficlevel.right.left)
            item.setAsset(TripWidgetId.ICON_MEETING.identifier, trafficlevel.right.right)

            CarListAdapterUtils.updateItem(adapter, trafficlevel.left, item)
        }
    }
}
