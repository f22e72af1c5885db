package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.setVisible
import rx.functions.Action1

/**
 * An observer that listens for the state of the send message button
 * from the model and applies it to the button on the car screen.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure7(private val activity: BCOActiveTripCarActivity) : Action1<Boolean> {
    /**
     * The flag controls visibility rather than an enabled state, so false hides the send message
     * button instead of greying it out.
     */
    override fun call(enabled: Boolean) {
        // The callback may arrive on any Rx thread, so the widget update is handed to the car
        // thread.
        runOnCarThread(activity) {
            setVisible(activity.sendMessageButton, enabled)
        }
    }
}
