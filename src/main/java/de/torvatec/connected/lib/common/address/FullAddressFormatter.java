/*
 * Turns dealer street addresses, vehicle locations, Android Address objects and Position
 * coordinates into display strings or LatLng values. Dealer and vehicle inputs both go through
 * formatAddressParts, which builds "street, city[, state][ zip]" and yields null when street or
 * city is missing; the vehicle path swaps that null for an empty string. Android addresses get a
 * German layout when their country code is Germany's and otherwise have their non-empty lines
 * joined with spaces.
 */
package de.torvatec.connected.lib.common.address;

import android.location.Address;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.common.extensions.AddressLinesKt;
import de.torvatec.connected.lib.common.extensions.NullSafeUtilsKt;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formats addresses with all available parts.
 */
public class FullAddressFormatter implements AddressFormatter
{
    @Override
    public String formatLocation(DealerSearchResponse.Dealer.StreetAddress streetAddress)
    {
        // A null dealer address yields null, as does one whose street1 or city is null or empty.
        if (streetAddress != null)
        {
            return formatAddressParts(
                    streetAddress.getStreet1(),
                    streetAddress.getCity(),
                    streetAddress.getState(),
                    streetAddress.getZipCode()
            );
        }
        return null;
    }


    @Override
    public String formatVehicleLocation(VehicleLocationInfo vehicleLocationInfo)
    {
        // The country fills the state slot and no zip is passed, so street "Main St", city
        // "Berlin", country "Germany" becomes "Main St, Berlin, Germany".
        final String formatLocation = formatAddressParts(
                vehicleLocationInfo.getStreet(),
                vehicleLocationInfo.getCity(),
                vehicleLocationInfo.getCountry(),
                null
        );
        return formatLocation == null ? "" : formatLocation;
    }

    @Override
    public String formatAddressParts(String street, String city, String state, String zipCode)
    {

        if (street == null || street.length() == 0 || city == null || city.length() == 0)
        {
            return null;
        }

        // State and zip get their separator only when non-empty: "Main St", "Springfield", "IL",
        // "62701" gives "Main St, Springfield, IL 62701", while an empty state and null zip give
        // "Main St, Springfield".
        return new StringBuilder()
                .append(StringUtils.nullToEmpty(street))
                .append(", ")
                .append(StringUtils.nullToEmpty(city))
                .append(withCommaPrefix(state != null ? StringUtils.nullToEmpty(state) : null))
                .append(withSpacePrefix(zipCode))
                .toString();
    }

    @Override
    public String formatAddress(final Address address)
    {
        final String formattedAddress;

        if (address == null)
        {
            formattedAddress = "";
        }
        else if (StringsKt.equals(address.getCountryCode(), Locale.GERMANY.getCountry(), true))
        {
            // The country code is compared with Germany's ignoring case, so "de" and "DE" both
            // take the German layout.
            formattedAddress = formatGermanAddress(address);
        }
        else
        {
            // The address's non-empty lines are joined by single spaces, and the limit of -1 means
            // no truncation.
            formattedAddress = CollectionsKt.joinToString(AddressLinesKt.nonEmptyLines(address), " ", "", "", -1, "...", null);
        }
        return formattedAddress;
    }

    @Override
    public LatLng toLatLng(Position position)
    {
        // mask 4: the third argument takes its default value
        return (LatLng) NullSafeUtilsKt.letBothNotBlank(position.getLat(), position.getLon(), false,
                LatLngCreator.INSTANCE, 4, null);
    }

    private String withCommaPrefix(String address)
    {
        String result = "";
        if (address != null && address.length() != 0)
        {
            result = ", " + address;
        }
        return result;
    }

    private String withSpacePrefix(String address)
    {
        String result = "";
        if (address != null && address.length() != 0)
        {
            result = " " + address;
        }
        return result;
    }

    private String formatGermanAddress(final Address address)
    {
        // Yields "street number, postal code locality, country", e.g. "Hauptstraße 5, 10115
        // Berlin, Deutschland"; an inner group whose parts are all blank becomes empty and is then
        // skipped by the outer join, so no doubled comma appears.
        return joinNonEmpty(", ",
                joinNonEmpty(" ", address.getThoroughfare(), address.getSubThoroughfare()),
                joinNonEmpty(" ", address.getPostalCode(), address.getLocality()),
                address.getCountryName());
    }

    /**
     * Keeps only the parts that StringUtils.isNotBlank accepts and joins them with the delimiter;
     * with no parts left the result is an empty string.
     */
    private String joinNonEmpty(final String delimiter, final String... parts)
    {
        final List<String> addressParts = new ArrayList<>();
        for (final String part : parts)
        {
            if (StringUtils.isNotBlank(part))
            {
                addressParts.add(part);
            }
        }

        return CollectionsKt.joinToString(addressParts, delimiter, "", "", -1, "...", null);
    }
}
