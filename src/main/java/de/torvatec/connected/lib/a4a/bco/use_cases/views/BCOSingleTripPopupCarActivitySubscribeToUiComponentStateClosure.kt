/*
 * Takes each Boolean emitted to it as an RxJava Action1 and enables or disables the activity's
 * startGuidanceButton with CarWidgetUtils.setEnabled, with that change wrapped in
 * CarActivityUtils.runOnCarThread rather than applied directly.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure(val activity: BCOSingleTripPopupCarActivity) : Action1<Boolean> {

    override fun call(enabled: Boolean) {

        // Execute update
        CarActivityUtils.runOnCarThread(activity) {
            val widget = activity.startGuidanceButton

            // Set state
            CarWidgetUtils.setEnabled(widget, enabled)
        }

    }

}
