/*
 * Adapts the blocking GeoCoder lookups to Single. Each lookup runs only when subscribed, on the
 * subscribing thread, so callers choose the thread with subscribeOn. Every request asks for at
 * most one result and passes the result list to first, which turns an empty result into an error.
 */
package de.torvatec.connected.lib.common.geocoding;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.GeoCoder;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Geocodes through the maps API's GeoCoder: each call asks it for the best match only, and fails
 * with NoSuchElementException when there is none.
 */
public class DefaultGeocoder implements Geocoder2 {

    private final GeoCoder geoCoder;

    public DefaultGeocoder(GeoCoder geoCoder) {
        this.geoCoder = geoCoder;
    }

    @Override
    public Single<Address> geocode(final String locationName) {
        return Single.fromCallable(new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                // A maximum of 1 asks only for the best match.
                return first(geoCoder.getFromLocationName(locationName, 1), locationName);
            }
        });
    }

    @Override
    public Single<Address> searchAddresses(String locationName) {
        // Gives the same single best match as geocode, not a list of candidates.
        return geocode(locationName);
    }

    @Override
    public Single<Address> reverseGeocode(final LatLng position) {
        return Single.fromCallable(new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                // The coordinates become the text for the error message, e.g. "52.5,13.4".
                return first(geoCoder.getFromLocation(position.latitude, position.longitude, 1),
                        position.latitude + "," + position.longitude);
            }
        });
    }

    private static Address first(List<Address> addresses, String query) {
        if (addresses == null || addresses.isEmpty()) {
            // Thrown inside the callable, so it reaches subscribers as onError rather than the
            // caller of geocode; a null list is treated the same way as an empty one.
            throw new NoSuchElementException("No address found for " + query);
        }
        return addresses.get(0);
    }
}
