/*
 * Reads a vehicle's servicePackageId; as a Kotlin function type it can be passed wherever a
 * vehicle-to-id mapping is expected.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle

internal object VehicleIdSelector : (SmartAccessVehicle) -> String {

    override fun invoke(vehicle: SmartAccessVehicle): String {
        return getVehicleId(vehicle)
    }

    fun getVehicleId(vehicle: SmartAccessVehicle): String {
        return vehicle.servicePackageId
    }
}
