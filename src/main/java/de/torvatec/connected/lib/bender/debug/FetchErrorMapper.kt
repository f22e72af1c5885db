/*
 * Turns a fetch error into the deletion-failed debug event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object FetchErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapFetchError(it)

    /**
     * The original throwable is kept, so its type and message stay available to the event's
     * consumer.
     */
    private fun mapFetchError(it: Throwable): DebugEvent.ServicePackageDeletionFailed {
        return DebugEvent.ServicePackageDeletionFailed(it)
    }
}
