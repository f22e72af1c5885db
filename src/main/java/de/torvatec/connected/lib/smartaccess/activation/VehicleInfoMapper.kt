/*
 * Maps a vehicle to a SendReminderRoute built from its model.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import io.reactivex.functions.Function

internal object VehicleInfoMapper : Function<SmartAccessVehicle, Route2.SendReminderRoute> {
    override fun apply(vehicle: SmartAccessVehicle): Route2.SendReminderRoute {
        return toVehicleInfo(vehicle)
    }

    /**
     * Only vehicle.model is passed on. The VIN and the other fields are not included in the route.
     */
    fun toVehicleInfo(vehicle: SmartAccessVehicle): Route2.SendReminderRoute {
        return Route2.SendReminderRoute(vehicle.model)
    }
}
