package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.Result2
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import io.reactivex.functions.Function

internal object VehicleExtractor : Function<Result2<SmartAccessVehicle>, SmartAccessVehicle> {
    override fun apply(result: Result2<SmartAccessVehicle>): SmartAccessVehicle {
        return extractVehicle(result)
    }

    /**
     * Returns the wrapped value as is; no check of the result is made here.
     */
    fun extractVehicle(result: Result2<SmartAccessVehicle>): SmartAccessVehicle {
        return result.value
    }
}
