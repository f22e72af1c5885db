/*
 * Receives a Trip from an RxJava stream and logs its id, name and final address on the calling
 * thread. It then posts a lambda to the car thread that rewrites the trip widget's first list item
 * and pushes it back with CarListAdapterUtils.updateItem. The name and address update callbacks
 * write the same two rows, so whichever runs last sets each row's text.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Action1

/**
 * Logs a newly received trip and shows its destination in the trip widget.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure4(private val activity: BCOActiveTripCarActivity) : Action1<Trip> {

    override fun call(trip: Trip?) {
        // Trip must not be null: the !! throws before any logging or posting happens.
        val id = trip!!.id
        val name = trip.name
        val destination = trip.finalDestination
        activity.logger.debug("Received a new trip")
        activity.logger.debug("... with id: " + id)
        activity.logger.debug("... with name: " + name)
        activity.logger.debug("... with address: " + destination.address)
        // Destination is captured here, and the lambda reads its tag, label and address later, on
        // the car thread.
        CarActivityUtils.runOnCarThread(activity, {
            val adapter = activity.getWidgetCustomListAdapter(activity.tripWidget)
            val item = adapter.getItem(0)
            // Icon asset depends on the destination's tag
            when (destination.tag) {
                Destination.DestinationTag.HOME -> item.setAsset(TripWidgetId.ICON.identifier, 193)
                Destination.DestinationTag.WORK -> item.setAsset(TripWidgetId.ICON.identifier, 164)
                else -> item.setAsset(TripWidgetId.ICON.identifier, 183)
            }
            item.setString(TripWidgetId.TEXT_1ST_ROW.identifier,
                    activity.beautificationHelper.formatLabel(destination))
            item.setString(TripWidgetId.TEXT_2ND_ROW.identifier, destination.address)
            CarListAdapterUtils.updateItem(adapter, 0, item)
        })
    }
}
