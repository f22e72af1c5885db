/*
 * Maps the boolean result of a permission reset to the shared refreshing event without reading the
 * boolean's value.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object ResetPermissionResultMapper : io.reactivex.functions.Function<Boolean, DebugEvent> {

    override fun apply(it: Boolean) = mapResetPermission(it)

    private fun mapResetPermission(it: Boolean): DebugEvent {
        return DebugEvent.RefreshingEvent.INSTANCE
    }
}
