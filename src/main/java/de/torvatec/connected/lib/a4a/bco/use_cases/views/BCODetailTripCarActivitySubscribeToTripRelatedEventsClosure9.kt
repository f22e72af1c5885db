/*
 * Writes each ETA string it receives into the TEXT_MEETING text of the trip widget's first list
 * item, logging it at trace level.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure9(private val activity: BCODetailTripCarActivity) : Action1<String> {
    override fun call(eta: String) {
        this.activity.logger.trace("Received an ETA update: " + eta)
        CarActivityUtils.runOnCarThread(activity) { val adapter = this.activity.getWidgetCustomListAdapter(this.activity.tripWidget)
            val item = adapter.getItem(0)
            item.setString(TripWidgetId.TEXT_MEETING.identifier, eta)
            // setString only changes the item object; updateItem at index 0 passes the changed
            // item back to the adapter, still within the same runOnCarThread block.
            CarListAdapterUtils.updateItem(adapter, 0, item) }
    }
}
