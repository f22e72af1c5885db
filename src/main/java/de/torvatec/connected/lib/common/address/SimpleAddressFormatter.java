/*
 * Formats addresses by plain concatenation with no separators, and builds a LatLng straight from a
 * Position's coordinates. Dealer and vehicle inputs both go into formatAddressParts, which ignores
 * the zip code; the vehicle path passes the country as the state and maps a null result to an
 * empty string.
 */
package de.torvatec.connected.lib.common.address;

import android.location.Address;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.common.extensions.StringUtils;

/**
 * Formats addresses by concatenating the available parts.
 */
public class SimpleAddressFormatter implements AddressFormatter
{

    @Override
    public String formatAddress(final Address address)
    {
        return "";
    }

    @Override
    public String formatVehicleLocation(VehicleLocationInfo vehicleLocationInfo)
    {
        final String formatLocation = formatAddressParts(
                vehicleLocationInfo.getStreet(),
                vehicleLocationInfo.getCity(),
                vehicleLocationInfo.getCountry(),
                null
        );
        return formatLocation == null ? "" : formatLocation;
    }

    @Override
    public String formatLocation(DealerSearchResponse.Dealer.StreetAddress streetAddress)
    {
        if (streetAddress != null)
        {
            return formatAddressParts(
                    streetAddress.getStreet1(),
                    streetAddress.getCity(),
                    streetAddress.getState(),
                    null
            );
        }
        return null;
    }

    @Override
    public String formatAddressParts(String street, String city, String state, String zipCode)
    {
        if (!StringUtils.isBlank(city))
        {
        //the city is skipped if it equals the state
            if (!city.equals(state))
            {
                // The state parameter is reused as the accumulator: state "Bavaria" and city
                // "Munich" give "BavariaMunich", and a null state starts from the city alone.
                state = state != null ? state + city : city;
            }
        }
        if (!StringUtils.isBlank(street))
        {
            // The street is appended last, so adding street "Main St" to the above yields
            // "BavariaMunichMain St"; with a null state and a blank city and street, the result is
            // null.
            state = state != null ? state + street : street;
        }
        return state;
    }

    @Override
    public LatLng toLatLng(Position position)
    {

        return new LatLng(position.getLat(), position.getLon());
    }

}
