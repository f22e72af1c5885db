/*
 * Wraps the keys string in a user vehicle debug information event for an RxJava map.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object KeysResultMapper : io.reactivex.functions.Function<String, DebugEvent> {

    override fun apply(it: String) = mapKeys(it)

    private fun mapKeys(it: String): DebugEvent {
        return DebugEvent.UserVehicleDebugInformation(it)
    }
}
