package de.torvatec.connected.lib.common.address;

import android.location.Address;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;

/**
 * Interface to format addresses and locations.
 */
public interface AddressFormatter
{
    /**
     * @param address Position to convert
     * @return The position as {@link LatLng}
     */
    LatLng toLatLng(Position address);
    /**
     * @param streetAddress street address
     * @return Address in the simple format (street, city)
     */
    String formatLocation(DealerSearchResponse.Dealer.StreetAddress streetAddress);

    /**
     * @param address address
     * @return A printable address
     */
    String formatAddress(Address address);

    /**
     * @param vehicleLocationInfo Current vehicle location object
     * @return The lines of the address ready to be displayed.
     */
    String formatVehicleLocation(VehicleLocationInfo vehicleLocationInfo);

    /**
     * Formats the individual address fields.
     * @param street Street
     * @param city City
     * @param state  State
     * @param zipCode Zip code, if exist.
     * @return Address in the simple format (street, city)
     */
    String formatAddressParts(String street,
                              String city,
                              String state,
                              String zipCode);
}
