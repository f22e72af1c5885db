package de.torvatec.connected.lib.a4a.bco.use_cases.views

import de.torvatec.connected.lib.common.safecall.CarActivityUtils
import rx.functions.Action1

/**
 * [Action1] that sets the default context widget in case of an error.
 */
internal class BCOActiveTripCarActivitySubscribeToTripRelatedEventsClosure11(private val activity: BCOActiveTripCarActivity) : Action1<Throwable> {

    /**
     * @param input Error during the context widget creation.
     */
    override fun call(input: Throwable) {
        // The error is dropped after logging, and the widget falls back to its default so it does
        // not keep a stale or broken image.
        activity.logger.warn("Unable to draw context widget.")
        CarActivityUtils.runOnCarThread(activity) {
            activity.setDefaultContextWidget(activity.contextWidget)
        }
    }
}
