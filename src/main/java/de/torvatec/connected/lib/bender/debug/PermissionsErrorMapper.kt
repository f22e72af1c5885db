/*
 * Turns an error from fetching permissions into a debug error event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object PermissionsErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapPermissionsError(it)

    /**
     * The throwable's message goes along as detail and may be null when the throwable has none.
     */
    private fun mapPermissionsError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_fetch_permissions_failed, it.message)
    }
}
