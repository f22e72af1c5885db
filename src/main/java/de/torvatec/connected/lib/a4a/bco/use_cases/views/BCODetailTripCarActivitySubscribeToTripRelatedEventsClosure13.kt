/*
 * Keeps the arrival part of item 0 of the trip widget up to date. Each update sets both the
 * arrival text and the arrival icon, and the icon is chosen by whether a time is present.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Arrival time update: a null time clears the text and shows the empty arrival icon.
 */
internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure13(private val activity: BCODetailTripCarActivity) : Action1<String> {
    override fun call(arrivalTime: String?) {
        activity.logger.debug("Received an arrival time update: $arrivalTime")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Example: "14:30" is written as the text with asset 167, while null writes an empty
            // text with asset 150.
            if (arrivalTime == null) {
                item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, "")
                item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 150)
            } else {
                item.setString(TripWidgetId.TEXT_ARRIVAL.identifier, arrivalTime)
                item.setAsset(TripWidgetId.ICON_ARRIVAL.identifier, 167)
            }
            // The rows and the other icons of the item are left as they were.
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
