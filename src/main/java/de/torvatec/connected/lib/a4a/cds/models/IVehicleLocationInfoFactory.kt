package de.torvatec.connected.lib.a4a.cds.models

import com.velmeto.api.maps.model.LatLng

/**
 * Provide a factory for creating [VehicleLocationInfo] objects.
 */
interface IVehicleLocationInfoFactory {
    /**
     * Create a vehicle location info object.
     *
     * @param geoLocation      Latitude / Longitude of the vehicle location.
     * @param name             The name of the vehicle location.
     * @param houseNumber      The house number of the vehicle address.
     * @param street           The street of the vehicle address.
     * @param crossStreet      The cross street of the vehicle address.
     * @param city             The city of the vehicle address.
     * @param country          The country of the vehicle address.
     * @param heading          The current heading of the vehicle.
     * @return                 A [VehicleLocationInfo] object.
     */
    fun createVehicleLocationInfo(
            geoLocation: LatLng? = null,
            name: String? = null,
            houseNumber: String? = null,
            street: String? = null,
            crossStreet: String? = null,
            city: String? = null,
            country: String? = null,
            heading: Int? = null
    ): VehicleLocationInfo
}
