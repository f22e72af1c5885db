/*
 * Lets a vehicle through only when its expiry date passes the isNotNull check.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.common.extensions.isNotNull
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import io.reactivex.functions.Predicate

internal object ValidVehicleFilter : Predicate<SmartAccessVehicle> {
    override fun test(vehicle: SmartAccessVehicle): Boolean {
        return isSupported(vehicle)
    }

    /**
     * Only expiryDate is examined. No other vehicle field affects the result.
     */
    fun isSupported(vehicle: SmartAccessVehicle): Boolean {
        return vehicle.expiryDate.isNotNull()
    }
}
