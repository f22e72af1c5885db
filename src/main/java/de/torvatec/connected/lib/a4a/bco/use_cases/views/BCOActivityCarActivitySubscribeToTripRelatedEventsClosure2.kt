/*
 * Error callback that turns any stream failure into an IllegalStateException wrapping the original
 * cause.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views

import rx.functions.Action1

internal object BCOActivityCarActivitySubscribeToTripRelatedEventsClosure2 : Action1<Throwable> {
    override fun call(error: Throwable) {
        throw IllegalStateException("Unable to set next trips to car activity", error)
    }
}
