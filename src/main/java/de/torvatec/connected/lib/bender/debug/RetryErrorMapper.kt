/*
 * Turns any error from a retry into the same compatibility check error event that the
 * compatibility error mapper produces.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object RetryErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapRetryError(it)

    /**
     * The throwable is ignored, so the event carries no detail about the failure.
     */
    private fun mapRetryError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(
                R.string.debug_smart_access_device_compatibility_check_error)
    }
}
