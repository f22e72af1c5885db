/*
 * Logs and then hides popup 1 through the car application's HMI manager whenever a Singleton is
 * emitted, posting the hide call to the car thread with runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivityHidePopupSubscriberClosure internal constructor(private val activity: BCOSingleTripPopupCarActivity) :
	Action1<Singleton> {

	override fun call(singleton: Singleton) {
		activity.logger.debug("Hiding popup")
		activity.runOnCarThread {
			activity.carApplication.hmiManager.hidePopup(1)
		}
	}
}
