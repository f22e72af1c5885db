/*
 * RxJava mapping function that resets the smart access service status on each Unit signal and then
 * reports success as a debug message event.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService

internal class ResetCompatibilityFunction(
        private val service: SmartAccessService
) : io.reactivex.functions.Function<Unit, DebugEvent> {

    override fun apply(it: Unit) = resetCompatibility(it)

    private fun resetCompatibility(it: Unit): DebugEvent.DebugSmartAccessMessage {
        // The reset runs synchronously inside apply, so an exception from it leaves apply before
        // the success message is built.
        service.resetStatus()
        return DebugEvent.DebugSmartAccessMessage(
                R.string.debug_smart_access_reset_device_compatibility_state_success)
    }
}
