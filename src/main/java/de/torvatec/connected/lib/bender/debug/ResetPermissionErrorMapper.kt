/*
 * Turns any error from resetting the permission in the backend into a debug error event with a
 * fixed message resource.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object ResetPermissionErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapResetPermissionError(it)

    private fun mapResetPermissionError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string
                .debug_smart_access_reset_permission_in_backend_failed)
    }
}
