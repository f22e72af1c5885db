/*
 * For each Singleton emitted, logs and then opens the BCOActiveTripCarActivity state on the car
 * thread, passing 21 as given.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.safecall.openState
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToButtonUserIntentsClosure3(val activity: BCOSingleTripPopupCarActivity) : Action1<Singleton> {
	override fun call(singleton: Singleton) {
		activity.logger.debug("Opening state [CarR.layout.BCOActiveTrip]")
		activity.runOnCarThread {
			activity.openState(BCOActiveTripCarActivity::class.java, 21)
		}
	}
}
