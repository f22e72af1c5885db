package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * [Action1] implementation to take a new arrival time string and updates the widget with that.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure16(private val activity: BCOActiveTripCarActivity) : Action1<String> {

    /**
     * @param input The formatted arrival time to write into the correct car widget.
     */
    override fun call(input: String) {
        activity.logger.debug("Received an arrival time update: $input")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // This reuses item 0 of the trip widget, so the meeting fields already set on it are
            // kept.
            item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, input)
            // The arrival icon is reset to a fixed asset id on every arrival time update.
            item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 167)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
