/*
 * Takes one Boolean and applies it on the car thread to both the trip widget and its separator.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

/**
 * Updates the visibility of the trip widget and its separator.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure15(private val activity: BCOActiveTripCarActivity) : Action1<Boolean> {
    override fun call(visible: Boolean?) {
        CarActivityUtils.runOnCarThread(activity, {
            // The widget and separator change together, so they never disagree after a call, and a
            // null value throws before either changes.
            CarWidgetUtils.setVisible(activity.tripWidget, visible!!)
            CarWidgetUtils.setVisible(activity.separator, visible)
        })
    }
}
