/*
 * Takes a Boolean from an RxJava stream and applies it as the share arrival time button's enabled
 * state on the car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

/**
 * Updates whether the share arrival time button is enabled.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure5(private val activity:
                                                                            BCOActiveTripCarActivity) : Action1<Boolean> {
    override fun call(enabled: Boolean?) {
        CarActivityUtils.runOnCarThread(activity, {
            // Enabling does not show the button, because visibility comes from the separate
            // visibility callback for the same button.
            CarWidgetUtils.setEnabled(activity.shareArrivalTimeButton, enabled!!)
        })
    }
}
