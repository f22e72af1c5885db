package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Rx subscriber for trip name updates; the name may be null and is passed to the widget as is.
 */
internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure5(val activity: BCOSingleTripPopupCarActivity) : Action1<String> {

    /**
     * Widget item access is deferred to the car thread, so only logging happens on the emitting
     * thread.
     */
    override fun call(name: String?) {

        // Log data
        activity.logger.debug("Received trip name update: ${name}")

        // Execute update
        CarActivityUtils.runOnCarThread(activity) {

            // Get list adapter from trip widget
            val listAdapter = activity.getWidgetCustomListAdapter(activity.tripWidget)

            // Get item from list adapter
            val item = listAdapter.getItem(0)

            // Update item
            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier, name)

            // Re-apply item to list adapter
            CarListAdapterUtils.updateItem(listAdapter, 0, item)

        }

    }

}
