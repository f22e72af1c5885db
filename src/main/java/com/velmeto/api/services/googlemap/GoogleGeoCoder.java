/*
 * Geocoder implementation backed by the Android Geocoder. The synchronous methods block the
 * calling thread and turn each IOException into a QueryIOException. The async methods start a new
 * FromLocationTask or FromLocationNameTask for each call. Each task captures the listener held at
 * that moment, so setOnGeoCoderListener must come first; a later change does not reach tasks that
 * are already running.
 */
package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.IGeoCoder;
import com.velmeto.api.services.OnGeoCoderListener;
import com.velmeto.api.services.QueryIOException;

import java.io.IOException;
import java.util.List;

public class GoogleGeoCoder implements IGeoCoder {

    private OnGeoCoderListener mGeoCoderListener;
    private Context mContext;

    public GoogleGeoCoder(Context context) {
        this.mContext = context;
    }

    @Override
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws QueryIOException {
        // A new Geocoder is made on each call, so nothing is shared between calls.
        Geocoder geocoder = new Geocoder(mContext);
        try {
            return geocoder.getFromLocation(latitude, longitude, maxResults);
        } catch (IOException e) {
            // Only the message carries over; the original IOException is not attached as the
            // cause.
            throw new QueryIOException(e.getMessage());
        }
    }

    @Override
    public List<Address> getFromLocationName(String locationName, int maxResults) throws QueryIOException {
        Geocoder geocoder = new Geocoder(mContext);
        try {
            return geocoder.getFromLocationName(locationName, maxResults);
        } catch (IOException e) {
            throw new QueryIOException(e.getMessage());
        }
    }

    @Override
    public void getFromLocationAsyn(double latitude, double longitude) {
        // Packs the coordinates into a LatLng because FromLocationTask takes LatLng parameters.
        LatLng latLng = new LatLng(latitude, longitude);

        // From API 11, plain execute() runs tasks one after another on a single background thread;
        // the thread pool lets several lookups run at the same time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)  //如果SDK版本>=11，需要改变默认执行方式
            new FromLocationTask(mContext, mGeoCoderListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, latLng);
        else
            new FromLocationTask(mContext, mGeoCoderListener).execute(latLng);
    }

    @Override
    public void getFromLocationNameAsyn(String locationName, int maxResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)  //如果SDK版本>=11，需要改变默认执行方式
            new FromLocationNameTask(mContext, mGeoCoderListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, locationName);
        else
            new FromLocationNameTask(mContext, mGeoCoderListener).execute(locationName);
    }

    @Override
    public void setOnGeoCoderListener(OnGeoCoderListener onGeoCoderListener) {
        // Affects only tasks started after this call.
        this.mGeoCoderListener = onGeoCoderListener;
    }
}
