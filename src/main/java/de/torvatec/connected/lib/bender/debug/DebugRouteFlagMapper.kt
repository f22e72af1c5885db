/*
 * RxJava mapping function that turns each boolean emission into the shared refreshing debug event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object DebugRouteFlagMapper : io.reactivex.functions.Function<Boolean, DebugEvent> {

    override fun apply(it: Boolean) = mapDebugRouteFlag(it)

    /**
     * True and false both give the same instance.
     */
    private fun mapDebugRouteFlag(it: Boolean): DebugEvent {
        return DebugEvent.RefreshingEvent.INSTANCE
    }
}
