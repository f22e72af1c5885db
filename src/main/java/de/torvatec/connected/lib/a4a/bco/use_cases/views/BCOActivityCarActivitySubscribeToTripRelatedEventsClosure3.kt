/*
 * Reacts to a no-trips signal by showing the no-trips label and hiding the trip list and context
 * widgets on the car thread, then empties the trip adapter.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.cache.Singleton
import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

internal class BCOActivityCarActivitySubscribeToTripRelatedEventsClosure3(private val activity: BCOActivityCarActivity) : Action1<Singleton>{
    override fun call(singleton: Singleton) {
        activity.logger.debug("No trips received. Setting no trips label to visible and trips widget list to invisible")
        CarActivityUtils.runOnCarThread(activity) {
        CarWidgetUtils.show(activity.noTripLabel)
        CarWidgetUtils.hide(activity.tripWidget)
        CarWidgetUtils.hide(activity.contextWidget)
        // With no adapter attached, nothing is cleared.
        activity.tripWidget.adapter?.clear()
    }
}
}
