/*
 * Turns any error from the device compatibility check into a debug error event that carries a
 * fixed message resource.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object CompatibilityErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapCompatibilityError(it)

    /**
     * The throwable is ignored, so its message never reaches the event.
     */
    private fun mapCompatibilityError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(
                R.string.debug_smart_access_device_compatibility_check_error)
    }
}
