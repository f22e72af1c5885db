package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * [Action1] implementation to take a new traffic color and image ID
 * and updates the widget with that.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure14(private val activity: BCOActiveTripCarActivity) : Action1<Pair<String, Int>> {

    /**
     * @param input A [Pair] with left side being the color and right side being the image resource identifier.
     */
    override fun call(input: Pair<String, Int>) {
        // Only the color (left) is logged; the image id (right) is set as an asset below.
        activity.logger.debug("Received an traffic level update: ${input.left}")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Color and icon are set on the same item and pushed in one update, so they cannot be
            // shown out of step.
            item.setString(TripWidgetId.MEETING_COLOR.identifier, input.left)
            item.setAsset(TripWidgetId.ICON_MEETING.identifier, input.right)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
