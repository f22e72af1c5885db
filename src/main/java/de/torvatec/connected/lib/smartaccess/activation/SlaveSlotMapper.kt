/*
 * Maps a vehicle to the get-extension screen route, using its VIN and a fixed true flag, and
 * returns the route as a state.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object SlaveSlotMapper : Function<SmartAccessVehicle, SmartAccessState> {

    override fun apply(vehicle: SmartAccessVehicle): SmartAccessState {
        return toSlaveSlot(vehicle)
    }

    internal fun toSlaveSlot(vehicle: SmartAccessVehicle): SmartAccessState {
        return Route2.OpenGetExtensionScreenRoute(vehicle.vin, true)
    }
}
