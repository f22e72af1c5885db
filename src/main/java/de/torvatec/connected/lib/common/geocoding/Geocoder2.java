package de.torvatec.connected.lib.common.geocoding;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Single;

/**
 * An interface specifying a geocoder for addresses and positions.
 */
public interface Geocoder2
{
    /**
     * Given a human readable address, this method will return a address instance containing information about the
     * specified {@code locationName}.
     *
     * @param locationName   Human readable address
     *
     * @return A Rx source with a single item, which is the {@link Address}'s instance corresponding to the
     * provided {@code locationName}.
     */
    Single<Address> geocode(String locationName);

    /**
     * Given a human readable address, this method will return an {@link Address} corresponding to the
     * {@code locationName}.
     *
     * @param locationName   Human readable address
     *
     * @return A Rx source with a single item, which is the {@link Address} corresponding to the
     * provided {@code locationName}.
     */
    Single<Address> searchAddresses(String locationName);

    /**
     * Given a geographical position, this method will return an instance of representing the address of a location
     * corresponding to the specified {@code latitude} and {@code longitude}.
     *
     * @param position  A geographical position containing latitude and longitude
     *
     * @return A Rx source with a single item, which is the {@link Address} corresponding to the
     * provided {@code position}.
     */
    Single<Address> reverseGeocode(LatLng position);
}
