/*
 * Turns each Unit emission into a debug event reporting a failed service package deletion.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object DeletionErrorMapper : io.reactivex.functions.Function<Unit, DebugEvent> {

    override fun apply(it: Unit) = mapDeletionError(it)

    /**
     * A new Throwable is built on each call because the Unit input carries no error to pass on.
     */
    private fun mapDeletionError(it: Unit): DebugEvent.ServicePackageDeletionFailed {
        return DebugEvent.ServicePackageDeletionFailed(
                Throwable("ServicePackageDeletionFailed"))
    }
}
