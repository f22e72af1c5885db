/*
 * Contract for geocoding. The synchronous methods return address lists and report I/O failures as
 * QueryIOException. The async methods return nothing and deliver their results through the
 * listener given to setOnGeoCoderListener.
 */
package com.velmeto.api.services;

import android.location.Address;

import java.util.List;

public interface IGeoCoder  {
    List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws QueryIOException;

    void getFromLocationAsyn(double latitude, double longitude);

    List<Address> getFromLocationName(String locationName, int maxResults) throws QueryIOException;

    void getFromLocationNameAsyn(String locationName, int maxResults);

    void setOnGeoCoderListener(OnGeoCoderListener onGeoCoderListener);
}
