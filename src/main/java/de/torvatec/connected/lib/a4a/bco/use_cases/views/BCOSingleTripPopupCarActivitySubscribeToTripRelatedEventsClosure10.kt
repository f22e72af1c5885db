/*
 * Handles errors on the trip-event stream: for any Throwable it logs a warning and, on the car
 * thread, resets the context widget to its default.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.runOnCarThread
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToTripRelatedEventsClosure10(val activity: BCOSingleTripPopupCarActivity) : Action1<Throwable> {
	override fun call(error: Throwable) {
		activity.logger.warn("Unable to draw context widget.")
		activity.runOnCarThread {
			activity.setDefaultContextWidget(activity.contextWidget)
		}
	}
}
