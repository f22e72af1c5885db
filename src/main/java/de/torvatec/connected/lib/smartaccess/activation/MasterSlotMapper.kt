/*
 * Maps a vehicle to the emergency-period screen route for a master slot, returning it as a
 * SmartAccessState.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.model.UserSlot
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as Route2
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import io.reactivex.functions.Function

internal object MasterSlotMapper : Function<SmartAccessVehicle, SmartAccessState> {

    override fun apply(vehicle: SmartAccessVehicle): SmartAccessState {
        return toMasterSlot(vehicle)
    }

    /**
     * Only the VIN is taken from the vehicle. The slot type is always MASTER, whatever the
     * vehicle's own data holds.
     */
    internal fun toMasterSlot(vehicle: SmartAccessVehicle): SmartAccessState {
        return Route2.ShowEmergencyPeriodScreenRoute(vehicle.vin, UserSlot.SlotType.MASTER)
    }
}
