/*
 * On each Boolean it posts work to the car thread that first registers the context widget as
 * default, then sets its visibility.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

/**
 * Sets the context widget as default and updates its visibility.
 */
internal class BCOActiveTripCarActivitySubscribeToUiComponentStatesClosure17(private val activity: BCOActiveTripCarActivity) : Action1<Boolean> {
    override fun call(visible: Boolean?) {
        CarActivityUtils.runOnCarThread(activity, {
            // Runs on every call, before the visibility change, whether the value hides or shows
            // it, and it has already run if !! throws.
            activity.setDefaultContextWidget(activity.contextWidget)
            CarWidgetUtils.setVisible(activity.contextWidget, visible!!)
        })
    }
}
