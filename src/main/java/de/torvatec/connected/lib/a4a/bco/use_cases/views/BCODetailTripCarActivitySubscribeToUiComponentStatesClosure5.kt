/*
 * Enables or disables the start guidance button, rather than changing its visibility, calling
 * CarWidgetUtils.setEnabled inside CarActivityUtils.runOnCarThread for each flag.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import de.torvatec.connected.lib.common.safecall.CarWidgetUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToUiComponentStatesClosure5(private val activity: BCODetailTripCarActivity) : Action1<Boolean> {
    override fun call(enabled: Boolean) {
        CarActivityUtils.runOnCarThread(activity) { CarWidgetUtils.setEnabled(activity.startGuidanceButton, enabled) }
    }
}
