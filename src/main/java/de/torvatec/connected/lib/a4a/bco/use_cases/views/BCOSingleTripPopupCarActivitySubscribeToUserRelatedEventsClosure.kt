/*
 * Takes each title String emitted to it as an RxJava Action1 and logs it at once. It then writes
 * the title into the activity's title view with CarViewUtils.setText, wrapped in
 * CarActivityUtils.runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarViewUtils
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToUserRelatedEventsClosure(val activity: BCOSingleTripPopupCarActivity) : Action1<String> {
    override fun call(title: String) {

        // Log action
        activity.logger.debug("Received a new state title: ${title}")

        // Execute update
        CarActivityUtils.runOnCarThread(activity) {
            val titleView = activity.title

            // Apply text
            CarViewUtils.setText(titleView, title)
        }

    }
}
