/*
 * Runs, when invoked, against the activity of the outer closure, so the adapter is looked up at
 * run time and not when the block is built. A null address goes to setString unchanged, and only
 * item 0 changes.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils

/**
 * Car-thread part of the address update: writes the address into the second row of the trip widget.
 */
internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5x1(
        private val closure: BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5,
        private val address: String?) : () -> Unit {
    override fun invoke() {
        val adapter = closure.activity.getWidgetCustomListAdapter(closure.activity.tripWidget)
        val item = adapter.getItem(0)
        item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, address)
        CarListAdapterUtils.updateItem(adapter, 0, item)
    }
}
