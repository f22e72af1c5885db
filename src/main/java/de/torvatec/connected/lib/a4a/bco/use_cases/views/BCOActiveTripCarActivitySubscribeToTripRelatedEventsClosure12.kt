package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * [Action1] implementation to take a new ETA string and updates the widget with that.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure12(private val activity: BCOActiveTripCarActivity) : Action1<String> {

    /**
     * @param input The formatted ETA to write into the correct car widget.
     */
    override fun call(input: String) {
        activity.logger.trace("Received an ETA update: $input")
        // Updates run on the car thread, and only item 0 of the trip widget is changed, so the
        // other fields on that item are kept.
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Only the meeting text field changes; the meeting color and icon on the same item
            // stay as they were.
            item.setString(TripWidgetId.TEXT_MEETING.identifier, input)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
