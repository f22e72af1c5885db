package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import io.reactivex.functions.BiFunction

/**
 * Drops the Unit trigger and keeps the vehicle, which fits withLatestFrom pairing a signal with
 * the latest vehicle.
 */
internal object LatestVehicleSelector : BiFunction<Unit, SmartAccessVehicle, SmartAccessVehicle> {
    override fun apply(t1: Unit, t2: SmartAccessVehicle): SmartAccessVehicle {
        return keepLatestVehicle(t1, t2)
    }

    /**
     * The Unit argument is never read. Each trigger therefore yields whichever vehicle is passed
     * in.
     */
    internal fun keepLatestVehicle(unit: Unit, latestVehicle: SmartAccessVehicle): SmartAccessVehicle {
        return latestVehicle
    }
}
