/*
 * Shows or hides the trip widget for each visibility flag it receives, calling
 * CarWidgetUtils.setVisible inside CarActivityUtils.runOnCarThread, with no logging.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToUiComponentStatesClosure7(private val activity: BCODetailTripCarActivity) : Action1<Boolean> {
    override fun call(isVisible: Boolean) {
        CarActivityUtils.runOnCarThread(activity) { CarWidgetUtils.setVisible(activity.tripWidget, isVisible) }
    }
}
