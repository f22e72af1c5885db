package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Rx subscriber for trip address updates; mirrors the name handler but writes the second row of
 * the same item.
 */
internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure7(val activity: BCOSingleTripPopupCarActivity) : Action1<String> {

    override fun call(address: String?) {

        // Log data
        activity.logger.debug("Received trip address update: ${address}")

        // Execute update
        CarActivityUtils.runOnCarThread(activity) {

            // Get list adapter from trip widget
            val listAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)

            // Get item from list adapter
            val item = listAdapter.getItem(0)

            // Update item
            item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, address)

            // Re-apply item to list adapter
            CarListAdapterUtils.updateItem(listAdapter, 0, item)
        }

    }

}
