/*
 * Reacts to each Trip delivered as an RxJava Action1. It logs the trip's id, name and destination
 * address, then runs BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure3x1 with the
 * activity and the destination through CarActivityUtils.runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.journey_management.model.Trip
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure3(val activity: BCOSingleTripPopupCarActivity) : Action1<Trip> {

    override fun call(trip: Trip) {

        // Extract trip data from model
        val id = trip.id
        val name = trip.name
        val address = trip.finalDestination

        // Log data
        activity.logger.debug("Received a new trip")
        activity.logger.debug("... with id: ${id}")
        activity.logger.debug("... with name: ${name}")
        // Only finalDestination's address is logged, but the whole destination object is what gets
        // passed on below.
        activity.logger.debug("... with address: ${address.address}")

        // Execute update
        CarActivityUtils.runOnCarThread(activity, BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure3x1(activity, address))
    }

}
