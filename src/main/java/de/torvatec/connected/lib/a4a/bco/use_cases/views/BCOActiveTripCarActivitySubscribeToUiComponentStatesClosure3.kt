/*
 * Takes a Boolean from an RxJava stream and applies it as the share arrival time button's
 * visibility on the car thread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

/**
 * Updates the visibility of the share arrival time button.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure3(private val activity:
                                                                            BCOActiveTripCarActivity) : Action1<Boolean> {
    override fun call(visible: Boolean?) {
        CarActivityUtils.runOnCarThread(activity, {
            // A separate callback sets this button's enabled state, and this one only changes
            // whether it is shown.
            CarWidgetUtils.setVisible(activity.shareArrivalTimeButton, visible!!)
        })
    }
}
