package de.torvatec.connected.lib.a4a.cds.models

import com.velmeto.api.maps.model.LatLng

/**
 * Hold information about the car location associated address.
 *
 * @property geoLocation  latitude / longitude of the vehicle location.
 * @property name         name of the vehicle location.
 * @property houseNumber  The house number of the vehicle address.
 * @property street       The street of the vehicle address.
 * @property crossStreet The cross street of the vehicle address.
 * @property city        The city of the vehicle address.
 * @property country    The country of the vehicle address.
 * @property heading      The current heading of the vehicle.
 */
data class VehicleLocationInfo(
        var geoLocation: LatLng? = null,
        var name: String? = null,
        var houseNumber: String? = null,
        var street: String? = null,
        var crossStreet: String? = null,
        var city: String? = null,
        var country: String? = null,
        var heading: Int? = null
)
