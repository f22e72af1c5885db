/*
 * Turns any error from the secure element accessibility check into a debug error event with a
 * fixed message resource.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object SecureElementErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapSecureElementError(it)

    /**
     * The throwable's message is dropped.
     */
    private fun mapSecureElementError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_secure_element_accessibility_check_failed)
    }
}
