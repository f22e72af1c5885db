/*
 * Wraps the permissions string in the same user vehicle debug information event that the keys
 * result uses.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent

internal object PermissionsResultMapper : io.reactivex.functions.Function<String, DebugEvent> {

    override fun apply(it: String) = mapPermissions(it)

    private fun mapPermissions(it: String): DebugEvent {
        return DebugEvent.UserVehicleDebugInformation(it)
    }
}
