/*
 * Facade that forwards each geocoding call to an IGeoCoder chosen once by GeoCoderFactory at
 * construction. Each method first checks that the delegate is not null: the void methods then do
 * nothing, and the list-returning methods return null. Call setOnGeoCoderListener before either
 * async method, because the Google delegate hands its current listener to each task when that task
 * is created.
 */
package com.velmeto.api.services;

import android.content.Context;
import android.location.Address;

import java.util.List;

public class GeoCoder {
    private IGeoCoder mGeoCoder;

    /**
     * Construction fails with the unchecked AutoNaviMapNotSupportedException when the factory
     * throws it, so no GeoCoder exists for that API type.
     */
    public GeoCoder(Context context) {
        mGeoCoder = GeoCoderFactory.generateGeoCoder(context);
    }

    public void getFromLocationAsyn(double latitude, double longitude) {
        if (mGeoCoder != null)
            mGeoCoder.getFromLocationAsyn(latitude, longitude);
    }

    public void getFromLocationNameAsyn(String locationName, int thresholdScope) {
        if (mGeoCoder != null)
            mGeoCoder.getFromLocationNameAsyn(locationName, thresholdScope);
    }

    public void setOnGeoCoderListener(OnGeoCoderListener onGeoCoderListener) {
        if (mGeoCoder != null)
            mGeoCoder.setOnGeoCoderListener(onGeoCoderListener);
    }

    /**
     * A QueryIOException from the delegate passes straight through to the caller.
     */
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws QueryIOException {
        return mGeoCoder != null ? mGeoCoder.getFromLocation(latitude, longitude, maxResults) : null;
    }

    public List<Address> getFromLocationName(String locationName, int maxResults) throws QueryIOException {
        return mGeoCoder != null ? mGeoCoder.getFromLocationName(locationName, maxResults) : null;
    }
}
