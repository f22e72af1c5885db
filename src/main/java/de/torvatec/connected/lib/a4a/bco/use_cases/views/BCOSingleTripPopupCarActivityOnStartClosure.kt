/*
 * Sets up the activity's views only after the injection thread has joined. It restores the last
 * bundle, wires click listeners on the car thread, subscribes to the view model, resets widget
 * defaults and starts the view model with the trip stored under "argTrip". If the join is refused,
 * only a warning is logged.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import android.os.Bundle
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.journey_management.model.Trip

internal class BCOSingleTripPopupCarActivityOnStartClosure(
	val activity: BCOSingleTripPopupCarActivity,
	val data: Bundle,
	val timestamp: Long
) : Runnable {
	override fun run() {
		if (activity.joinInjectionThread()) {
			activity.logger.debug("Joined with Inject Thread. Setup view.")

			val lastBundle = activity.rememberLastBundle(activity.viewModel, data)
			// If no bundle comes back, this throws IllegalArgumentException and the rest of setup
			// is skipped.
			requireNotNull(lastBundle)

			activity.runOnCarThread {
				activity.setClickListeners()
			}

			activity.subscribeToViewModel()

			//Get trip from Bundle
			val trip = lastBundle.getParcelable<Trip>("argTrip")

			activity.setCarWidgetDefaults()
			if (trip != null) {
				activity.viewModel.startWithTrip(trip, true)
				// The timestamp passed in is subtracted from the current time to log how many
				// milliseconds setup took.
				activity.logger.debug("started with trip id ${trip.id}. Took: ${System.currentTimeMillis() - timestamp} ms")
			} else {
				activity.logger.error("Could not start with trip. Passed trip object could not be unwrapped and is $trip")
			}
		} else {
			activity.logger.warn("Setup failed onStart, negative response from inject thread")
		}
	}
}
