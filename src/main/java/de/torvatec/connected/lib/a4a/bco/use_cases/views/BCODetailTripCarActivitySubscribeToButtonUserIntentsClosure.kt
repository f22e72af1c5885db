/*
 * Receives navigation targets from the detail screen's button subscription and forwards each one
 * unchanged to the activity's a4aHelper. Only the coordinates are logged, not the name.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import com.velmeto.api.maps.model.LatLng
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.util.Pair
import rx.functions.Action1

/**
 * Starts the car's navigation to the requested coordinates (left) with the destination name (right).
 */
internal class BCODetailTripCarActivitySubscribeToButtonUserIntentsClosure(private val activity: BCODetailTripCarActivity) : Action1<Pair<LatLng, String>> {
    override fun call(target: Pair<LatLng, String>) {
        val latLng = target.left
        activity.logger.debug("Intent to start navigation to ${latLng.latitude} / ${latLng.longitude} registered.")
        // Logging runs on the calling thread; only the helper call is posted to the car thread,
        // with the car application as its context.
        CarActivityUtils.runOnCarThread(activity) {
            activity.a4aHelper.navigateToLocation(activity.carApplication, latLng.latitude, latLng.longitude, target.right)
        }
    }
}
