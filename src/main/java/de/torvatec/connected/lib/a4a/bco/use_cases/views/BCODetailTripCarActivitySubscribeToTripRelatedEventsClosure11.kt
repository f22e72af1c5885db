/*
 * Applies a traffic level update to item 0 of the trip widget. The colour string and the icon
 * asset id are written in the same block, so both change in the same update.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * Traffic level update: left is the meeting colour, right the meeting icon asset id.
 */
internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure11(private val activity: BCODetailTripCarActivity) : Action1<Pair<String, Int>> {
    override fun call(input: Pair<String, Int>) {
        // Only the colour, the left value, is logged; the asset id is not.
        activity.logger.debug("Received an traffic level update: ${input.left}")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            item.setString(TripWidgetId.MEETING_COLOR.identifier, input.left)
            item.setAsset(TripWidgetId.ICON_MEETING.identifier, input.right)
            // Other fields of the item, such as the text rows and the arrival text, keep their
            // values.
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
