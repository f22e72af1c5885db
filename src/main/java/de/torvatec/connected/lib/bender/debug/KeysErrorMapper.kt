/*
 * Turns an error from fetching keys into a debug error event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object KeysErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapKeysError(it)

    /**
     * The throwable's message goes along as a second argument and is null when the throwable has
     * none.
     */
    private fun mapKeysError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_fetch_keys_failed, it.message)
    }
}
