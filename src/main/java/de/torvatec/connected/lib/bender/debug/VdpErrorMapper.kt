/*
 * Turns an error from fetching vehicle data packages into a debug error event whose message
 * depends on the error's type.
 */
package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.vehicleerrors.NoVehicleDataPackagesAvailableException

internal object VdpErrorMapper : io.reactivex.functions.Function<Throwable, DebugEvent> {

    override fun apply(it: Throwable) = mapVdpError(it)

    private fun mapVdpError(error: Throwable): DebugEvent {
        // Example: a NoVehicleDataPackagesAvailableException gives the no-data-packages text with
        // no detail, while any other throwable whose message is timeout gives the fetch_vdp_failed
        // text with timeout as detail.
        return if (error is NoVehicleDataPackagesAvailableException) {
            DebugEvent.DebugSmartAccessError(R.string.debug_smart_access_no_data_packages_avaiable)
        } else {
            DebugEvent.DebugSmartAccessError(
                    R.string.debug_smart_access_fetch_vdp_failed, error.message)
        }
    }
}
