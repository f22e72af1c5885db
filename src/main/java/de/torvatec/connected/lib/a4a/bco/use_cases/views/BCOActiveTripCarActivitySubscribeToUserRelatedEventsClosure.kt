/*
 * Logs each received user name, then passes the welcome headline label update with that name to
 * runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.setTextWithArgs
import rx.functions.Action1

/**
 * An observer that shows the received user name in the welcome headline.
 */
internal class BCOActiveTripCarActivitySubscribeToUserRelatedEventsClosure(private val activity: BCOActiveTripCarActivity) : Action1<String> {
    override fun call(userName: String) {
        activity.logger.debug("Received a new user name: " + userName)

        // Only the label update runs inside this block; the debug log above runs on whichever
        // thread delivers the value.
        runOnCarThread(activity) {
            setTextWithArgs(activity.welcomeHeadlineLabel, 273, userName)
        }
    }
}
