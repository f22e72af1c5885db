package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.smartaccess.model.Result
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle

internal object VehiclesResultMapper : io.reactivex.functions.Function<Result<List<SmartAccessVehicle>>, DebugEvent> {

    override fun apply(it: Result<List<SmartAccessVehicle>>) = mapVehicles(it)

    private fun mapVehicles(smartAccessWrapper: Result<List<SmartAccessVehicle>>): DebugEvent {
        // unwrap throws on a failed result, which sends the error downstream to the error
        // mapper instead of here.
        return DebugEvent.VehicleInformation(smartAccessWrapper.unwrap())
    }
}
