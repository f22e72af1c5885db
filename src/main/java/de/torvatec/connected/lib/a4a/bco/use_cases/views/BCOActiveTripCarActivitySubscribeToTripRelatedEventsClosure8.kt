/*
 * Writes a trip-address string into row two of the trip widget's first item. Logging runs on the
 * caller's thread, and the widget change is posted to the car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Shows an updated trip address in the second row of the trip widget.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure8(private val activity: BCOActiveTripCarActivity) : Action1<String> {

    override fun call(address: String?) {
        activity.logger.debug("Received trip address update: " + address)
        CarActivityUtils.runOnCarThread(activity, {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Shares this row with the new-trip callback, which writes the destination address
            // here, so whichever runs last on the car thread sets the text.
            item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, address)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        })
    }
}
