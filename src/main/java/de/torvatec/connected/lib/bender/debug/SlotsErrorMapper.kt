/*
 * Turns an error from fetching user slave slots into a debug error event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object SlotsErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapSlotsError(it)

    /**
     * The throwable's message goes along as detail and may be null.
     */
    private fun mapSlotsError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string
                .debug_smart_access_fetch_user_slave_slots_failed, it.message)
    }
}
