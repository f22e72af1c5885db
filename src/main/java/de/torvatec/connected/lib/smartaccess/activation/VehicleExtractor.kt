/*
 * Unwraps a Result to its vehicle. Any exception thrown by unwrap becomes an onError in the RxJava
 * stream.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.Result
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import io.reactivex.functions.Function

internal object VehicleExtractor : Function<Result<SmartAccessVehicle>, SmartAccessVehicle> {
    override fun apply(result: Result<SmartAccessVehicle>): SmartAccessVehicle {
        return extractVehicle(result)
    }

    fun extractVehicle(result: Result<SmartAccessVehicle>): SmartAccessVehicle {
        return result.unwrap()
    }
}
