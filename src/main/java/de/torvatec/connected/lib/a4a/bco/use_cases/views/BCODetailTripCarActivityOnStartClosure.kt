/*
 * Completes the detail screen's start in a fixed order: wait for the injection thread, choose the
 * bundle, set listeners and widget defaults on the car thread, subscribe to the view model, then
 * start it with the trip. The view model is initialised on the injection thread, so the join
 * result gates every later step.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.os.Bundle
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.journey_management.model.Trip

/**
 * Deferred start of the detail screen, run on the executor once the injection thread has joined:
 * wires listeners and subscriptions, resets the widgets and starts the view model with the trip
 * of the (last) start bundle.
 */
internal class BCODetailTripCarActivityOnStartClosure(
        private val activity: BCODetailTripCarActivity,
        private val bundle: Bundle?,
        private val timeStamp: Long) : Runnable {

    override fun run() {
        // A false result stops here, so nothing is wired or started.
        if (!activity.joinInjectionThread()) {
            activity.logger.warn("Setup failed onStart, negative response from inject thread")
            return
        }
        val lastBundle = activity.rememberLastBundle(activity.viewModel, bundle)
        // A null bundle throws IllegalArgumentException before any widget is touched.
        requireNotNull(lastBundle)
        CarActivityUtils.runOnCarThread(activity) {
            activity.setClickListeners()
            activity.setWidgetDefaults()
        }
        activity.subscribeToViewModel()
        val trip = lastBundle.getParcelable<Trip>(BCODetailTripCarActivity.ARG_TRIP)
        // Without a trip the view model is never started; only an error is logged.
        if (trip != null) {
            activity.viewModel.startWithTrip(trip, false)
            activity.logger.debug("started with trip id ${trip.id}. Took: ${System.currentTimeMillis() - timeStamp} ms")
        } else {
            activity.logger.error("Could not start with trip. Passed trip object could not be unwrapped and is $trip")
        }
    }
}
