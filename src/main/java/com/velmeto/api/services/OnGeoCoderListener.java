/*
 * Callback for geocoding, with one method for each lookup direction and one for an error.
 */
package com.velmeto.api.services;

import android.location.Address;

/**
 * Results of GeoCoder's asynchronous lookups, on the main thread; the address is null when nothing
 * was found.
 */
public interface OnGeoCoderListener {

    /** Result of getFromLocationNameAsyn. */
    void onGeocodeSearched(Address address);

    /** Result of getFromLocationAsyn. */
    void onAddressEncoded(Address address);

    void onFailure(Exception e);
}
