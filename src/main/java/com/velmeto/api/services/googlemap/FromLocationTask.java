/*
 * AsyncTask that reverse-geocodes one LatLng on a worker thread and returns the first Address
 * found there. onPostExecute passes that Address, or null, to the listener's onAddressEncoded on
 * the main thread.
 */
package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.OnGeoCoderListener;

import java.io.IOException;
import java.util.List;

public class FromLocationTask extends AsyncTask<LatLng, Void, Address> {
    private Context mContext;
    private OnGeoCoderListener mListener;

    public FromLocationTask(Context context, OnGeoCoderListener listener) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected Address doInBackground(LatLng... latLngs) {
        Geocoder geocoder = new Geocoder(mContext);
        try {
            // A missing point gives a null result, and the listener still gets
            // onAddressEncoded(null).
            if (latLngs.length == 0 || latLngs[0] == null) {
                return null;
            }

            // Only the first point is used, and at most one address is requested for it.
            List<Address> locationName = geocoder.getFromLocation(latLngs[0].latitude, latLngs[0].longitude, 1);
            if (!locationName.isEmpty()) {
                return locationName.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reported from the worker thread; returning null afterwards means
            // onAddressEncoded(null) is still delivered later.
            onFailure(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Address address) {
        if (mListener != null) {
            mListener.onAddressEncoded(address);
        }
    }

    protected void onFailure(Exception e) {
        if (mListener != null) {
            mListener.onFailure(e);
        }
    }
}
