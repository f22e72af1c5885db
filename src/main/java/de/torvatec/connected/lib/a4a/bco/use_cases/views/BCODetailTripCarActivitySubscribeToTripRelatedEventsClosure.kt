/*
 * Rewrites item 0 of the trip widget's list adapter when a trip arrives: the destination's
 * formatted label goes into the first row, its address into the second, and the icon is reset.
 * Every trip replaces both rows, so an earlier name or address update is overwritten.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Action1

/**
 * Shows a received trip: its destination's label and address in the first item of the trip widget.
 */
internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure(private val activity: BCODetailTripCarActivity) : Action1<Trip> {
    override fun call(trip: Trip) {
        val destination = trip.finalDestination
        activity.logger.debug("Received a new trip with id ${trip.id} and name ${trip.name}")
        CarActivityUtils.runOnCarThread(activity) {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            // Item 0 must already exist in the adapter, because this class never adds one.
            val item = adapter.getItem(0)
            item.setAsset(TripWidgetId.ICON.identifier, 183)
            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier, activity.beautificationHelper.formatLabel(destination))
            item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, destination.address)
            // The edited item is passed back to the adapter at the same index 0.
            CarListAdapterUtils.updateItem(adapter, 0, item)
        }
    }
}
