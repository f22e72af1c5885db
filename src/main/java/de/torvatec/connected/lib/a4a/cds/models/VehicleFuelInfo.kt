package de.torvatec.connected.lib.a4a.cds.models

/**
 * Hold information about the car fuel.
 *
 * @property fuelReserve  This value indicates the approximate amount of fuel left in the tank.
 * @property fuelRange    The range left for remaining fuel.
 * @property isOnReserve  Indicates if the car runs on fuel reserves.
 */
data class VehicleFuelInfo(
        var fuelReserve: Int? = null,
        var fuelRange: Int? = null,
        var isOnReserve: Boolean? = null
)
