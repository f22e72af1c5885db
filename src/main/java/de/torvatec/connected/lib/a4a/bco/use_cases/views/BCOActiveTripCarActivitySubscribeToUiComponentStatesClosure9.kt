package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.runOnCarThread
import de.torvatec.connected.lib.common.safecall.setVisible
import rx.functions.Action1

/**
 * An observer that listens for the state of the parking at destination button
 * from the model and applies it to the button on the car screen.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure9(private val activity: BCOActiveTripCarActivity) : Action1<Boolean> {
    /**
     * A false value hides the parking at destination button entirely rather than disabling it.
     */
    override fun call(enabled: Boolean) {
        // The callback can run off the car thread, so the visibility change is posted to the car
        // thread first.
        runOnCarThread(activity) {
            setVisible(activity.parkingAtDestinationButton, enabled)
        }
    }
}
