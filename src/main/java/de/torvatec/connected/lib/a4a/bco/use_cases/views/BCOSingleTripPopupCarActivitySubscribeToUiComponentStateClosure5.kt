/*
 * Takes each Boolean emitted to it as an RxJava Action1 and shows or hides the activity's
 * tripWidget with CarWidgetUtils.setVisible, with that change wrapped in
 * CarActivityUtils.runOnCarThread rather than applied directly.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

internal class BCOSingleTripPopupCarActivitySubscribeToUiComponentStateClosure5(val activity: BCOSingleTripPopupCarActivity) : Action1<Boolean> {

    override fun call(visible: Boolean) {

        // Execute update
        CarActivityUtils.runOnCarThread(activity) {
            var widget = activity.tripWidget

            // Set state
            CarWidgetUtils.setVisible(widget, visible)

        }

    }

}
