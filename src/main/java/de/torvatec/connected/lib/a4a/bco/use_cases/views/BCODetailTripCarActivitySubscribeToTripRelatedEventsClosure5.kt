/*
 * Logs each trip address string it receives, then hands
 * BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5x1, built from this closure and the
 * address, to CarActivityUtils.runOnCarThread with the activity.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5(internal val activity: BCODetailTripCarActivity) : Action1<String> {
    override fun call(address: String) {
        activity.logger.debug("Received trip address update: " + address)
        CarActivityUtils.runOnCarThread(activity, BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure5x1(this, address))
    }
}
