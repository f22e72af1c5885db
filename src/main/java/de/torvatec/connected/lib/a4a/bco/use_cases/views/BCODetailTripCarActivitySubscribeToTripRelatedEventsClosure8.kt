/*
 * Handles a failure from the context widget stream by logging a fixed warning, without the
 * throwable, and resetting the context widget to its default through runOnCarThread.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import rx.functions.Action1

internal class BCODetailTripCarActivitySubscribeToTripRelatedEventsClosure8(private val activity: BCODetailTripCarActivity) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        this.activity.logger.warn("Unable to draw context widget.")
        CarActivityUtils.runOnCarThread(activity) { this.activity.setDefaultContextWidget(this.activity.contextWidget) }
    }
}
