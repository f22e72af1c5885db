/*
 * Turns a navigation intent into a navigateToLocation call on the a4a helper, which runs on the
 * car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.velmeto.api.maps.model.LatLng
import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToButtonUserIntentsClosure(val activity: BCOSingleTripPopupCarActivity) : Action1<Pair<LatLng, String>> {
	override fun call(target: Pair<LatLng, String>) {
		// The pair's left holds the coordinates and its right holds the destination name, which is
		// passed on as the label.
		val latLng = target.left
		val destinationName = target.right
		activity.logger.debug("Intent to start navigation to ${latLng.latitude} / ${latLng.longitude} registered.")
		activity.runOnCarThread {
			activity.a4aHelper.navigateToLocation(activity.carApplication, latLng.latitude, latLng.longitude, destinationName)
		}
	}
}
