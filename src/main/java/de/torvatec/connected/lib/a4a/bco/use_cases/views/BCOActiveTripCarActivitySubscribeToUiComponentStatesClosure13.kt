/*
 * Takes one Boolean and applies it to two welcome labels on the car thread, keeping their
 * visibility in step.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

/**
 * Updates the visibility of the welcome text and headline labels.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure13(private val activity: BCOActiveTripCarActivity) : Action1<Boolean> {
    override fun call(visible: Boolean?) {
        CarActivityUtils.runOnCarThread(activity, {
            // The first call unboxes the value, and the second reuses it smart-cast to Boolean, so
            // both labels get the same state.
            CarWidgetUtils.setVisible(activity.welcomeTextLabel, visible!!)
            CarWidgetUtils.setVisible(activity.welcomeHeadlineLabel, visible)
        })
    }
}
