/*
 * Sets the state title text to each title string it receives through runOnCarThread; the debug log
 * line is written only after that block has been handed over.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarViewUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToUserRelatedEventsClosure(private val activity: BCODetailTripCarActivity) : Action1<String> {
    override fun call(title: String) {
        CarActivityUtils.runOnCarThread(activity) { CarViewUtils.setText(activity.stateTitle, title) }
        activity.logger.debug("Received a new title: " + title)
    }
}
