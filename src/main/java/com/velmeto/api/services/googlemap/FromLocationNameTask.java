/*
 * AsyncTask that geocodes a place name on a worker thread and returns the first matching Address.
 * onPostExecute passes that Address, or null, to the listener's onGeocodeSearched on the main
 * thread.
 */
package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.velmeto.api.services.OnGeoCoderListener;

import java.io.IOException;
import java.util.List;

public class FromLocationNameTask extends AsyncTask<String, Void, Address> {
    private Context mContext;
    private OnGeoCoderListener mListener;

    public FromLocationNameTask(Context context, OnGeoCoderListener listener) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected Address doInBackground(String... locationNames) {
        Geocoder geocoder = new Geocoder(mContext);
        try {
            // Without a name, the task returns null, and the listener still gets
            // onGeocodeSearched(null).
            if (locationNames.length == 0 || locationNames[0] == null) {
                return null;
            }

            // maxResults is 1, so the list holds at most the single best match.
            List<Address> locationName = geocoder.getFromLocationName(locationNames[0], 1);
            if (!locationName.isEmpty()) {
                return locationName.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // onFailure runs here on the worker thread, not the main thread. Because null is then
            // returned, onGeocodeSearched(null) also follows.
            onFailure(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Address address) {
        if (mListener != null) {
            mListener.onGeocodeSearched(address);
        }
    }

    protected void onFailure(Exception e) {
        if (mListener != null) {
            mListener.onFailure(e);
        }
    }
}
