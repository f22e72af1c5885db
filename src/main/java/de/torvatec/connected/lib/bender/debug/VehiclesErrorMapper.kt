/*
 * Turns an error from fetching vehicles into a debug error event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object VehiclesErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapVehiclesError(it)

    /**
     * The throwable's message goes along as detail and may be null when the throwable has none.
     */
    private fun mapVehiclesError(it: Throwable): DebugEvent.DebugSmartAccessError {
        return DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_fetch_vehicles_failed, it.message)
    }
}
