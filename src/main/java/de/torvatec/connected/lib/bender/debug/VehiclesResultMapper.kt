package de.torvatec.connected.lib.bender.debug

import de.torvatec.connected.lib.bender.routes.DebugEvent
import de.torvatec.connected.lib.smartaccess.model.Result2
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle

internal object VehiclesResultMapper : io.reactivex.functions.Function<Result2<List<SmartAccessVehicle>>, DebugEvent> {

    override fun apply(it: Result2<List<SmartAccessVehicle>>) = mapVehicles(it)

    private fun mapVehicles(smartAccessWrapper: Result2<List<SmartAccessVehicle>>): DebugEvent {
        // getOrThrow throws on a failed result, which sends the error downstream to the error
        // mapper instead of here.
        return DebugEvent.VehicleInformation(smartAccessWrapper.getOrThrow())
    }
}
