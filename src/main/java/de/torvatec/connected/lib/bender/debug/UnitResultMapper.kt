/*
 * RxJava mapping function that turns each Unit signal into the shared restarted debug event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object UnitResultMapper : io.reactivex.functions.Function<Unit, DebugEvent> {

    override fun apply(it: Unit) = mapUnitResult(it)

    private fun mapUnitResult(it: Unit): DebugEvent.RestartedEvent {
        return DebugEvent.RestartedEvent.INSTANCE
    }
}
