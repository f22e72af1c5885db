package de.torvatec.connected.lib.a4a.cds.models

/**
 * Provide a factory for creating [VehicleFuelInfo] objects.
 */
interface IVehicleFuelInfoFactory {
    /**
     * Create a vehicle fuel info object.
     *
     * @param fuelReserve Approximate amount of fuel left in the tank.
     * @param fuelRange Range left using only the remaining fuel.
     * @param isOnReserve Is the car running on fuel reserves?
     * @return A [VehicleFuelInfo] object.
     */
    fun createVehicleFuelInfo(fuelReserve: Int? = null, fuelRange: Int? = null, isOnReserve: Boolean? = null): VehicleFuelInfo
}
