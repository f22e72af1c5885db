/*
 * Writes a trip-name string into row one of the trip widget's first item. The log line runs on the
 * caller's thread, and the widget change is posted to the car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Shows an updated trip name in the first row of the trip widget.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure6(private val activity: BCOActiveTripCarActivity) : Action1<String> {

    override fun call(name: String?) {
        activity.logger.debug("Received trip name update: " + name)
        CarActivityUtils.runOnCarThread(activity, {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Overwrites the row the new-trip callback fills with the formatted destination label,
            // and a null name is passed to setString unchanged.
            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier, name)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        })
    }
}
