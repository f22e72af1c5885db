/*
 * RxJava mapping function that turns each Unit signal into the shared reset debug event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object DebugRouteMapper : io.reactivex.functions.Function<Unit, DebugEvent> {

    override fun apply(it: Unit) = mapDebugRoute(it)

    /**
     * No input is read, and every call returns the same instance.
     */
    private fun mapDebugRoute(it: Unit): DebugEvent.ResetEvent {
        return DebugEvent.ResetEvent.INSTANCE
    }
}
