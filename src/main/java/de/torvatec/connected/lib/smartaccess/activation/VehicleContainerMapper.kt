/*
 * Wraps a single vehicle in a VehicleContainer. It sets only currentVehicle by name and leaves
 * every other parameter at its default.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import io.reactivex.functions.Function

internal object VehicleContainerMapper : Function<SmartAccessVehicle, SlotManager.VehicleContainer> {
    override fun apply(vehicle: SmartAccessVehicle): SlotManager.VehicleContainer {
        return toContainer(vehicle)
    }

    fun toContainer(vehicle: SmartAccessVehicle): SlotManager.VehicleContainer {
        return SlotManager.VehicleContainer(currentVehicle = vehicle)
    }
}
