/*
 * Handles each new list of trips by rebuilding the trip list widget on the car thread. It sizes
 * the adapter to the list, attaches it, fills it from the trips and wires per-trip listeners. It
 * then shows the list and context widgets in place of the no-trips label and restores the default
 * context widget.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure(private val activity: BCOActivityCarActivity):Action1<List<Trip>>{
    override fun call(trips: List<Trip>) {
    activity.logger.debug("New trips list received with size ${trips.size}")
    // All widget and adapter work below happens inside this block, so nothing touches the HMI from
    // the caller's thread.
    CarActivityUtils.runOnCarThread(activity) {
        val adapter = activity.getTripWidgetCustomListAdapter()
        // One new item is requested per trip, so three trips yield three rows; the array is spread
        // into a list for addItems.
        val items = adapter.createItems(trips.size)
        adapter.addItems(listOf(*items))
        CarListUtils.setAdapter(activity.tripWidget, adapter)
        activity.refreshAdapterItems(adapter, trips)
        activity.setItemListeners(trips)

        activity.logger.trace("Setting no trips label to invisible and trips widget list to visible")
        // These three visibility calls undo what the empty-trips handler does.
        CarWidgetUtils.hide(activity.noTripLabel)
        CarWidgetUtils.show(activity.tripWidget)
        CarWidgetUtils.show(activity.contextWidget)
        activity.logger.trace("...done")

        activity.setDefaultContextWidgetAndAdapter()
    }
}
}
