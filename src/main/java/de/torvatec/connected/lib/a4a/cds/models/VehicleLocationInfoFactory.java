/*
 * Builds VehicleLocationInfo from a position, address parts and a heading.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import com.velmeto.api.maps.model.LatLng;

public final class VehicleLocationInfoFactory implements IVehicleLocationInfoFactory {

    @Override
    public VehicleLocationInfo createVehicleLocationInfo(final LatLng latLng, final String streetName, final String streetNumber,
                                                         final String postalCode, final String city, final String country, final String countrycode,
                                                         final Integer heading) {
        // Arguments go to the constructor in the same order and unchanged, with no validation, so
        // null address parts reach the model as null.
        return new VehicleLocationInfo(latLng, streetName, streetNumber, postalCode, city, country, countrycode, heading);
    }

}
