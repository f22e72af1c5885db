/*
 * Updates only the first text row of item 0 of the trip widget when the trip's name changes; the
 * address row and the icons are left alone.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

/**
 * Writes an updated trip name into the first row of the trip widget.
 */
internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure3(private val activity: BCODetailTripCarActivity) : Action1<String> {
    override fun call(name: String?) {
        activity.logger.debug("Received trip name update: " + name)
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // A null name reaches setString unchanged and is not replaced by an empty string.
            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier, name)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
