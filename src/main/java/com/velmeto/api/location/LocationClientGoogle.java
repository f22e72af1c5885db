/*
 * Implements ILocationClient on a GoogleApiClient that uses the fused location API. The
 * constructor wraps the caller's connection and failure callbacks in Google's callback types and
 * builds the client; connect must succeed before the last location can be returned. Each caller
 * listener is mapped to a Google listener wrapper, so the same caller object can later be used to
 * unregister the wrapper that was actually registered.
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LocationClientGoogle implements ILocationClient {

    /**
     * Default request for the one-argument requestLocationUpdates: an interval of 60 minutes
     * (3,600,000 ms), a fastest interval of 1 minute (60,000 ms), and balanced power accuracy.
     */
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(TimeUnit.MINUTES.toMillis(60))
            .setFastestInterval(TimeUnit.MINUTES.toMillis(1))
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    private final GoogleApiClient mLocationClient;

    private final ConnectionCallbacks mConnectionCallbacks;

    /**
     * Maps each caller listener to the Google wrapper registered for it; removal has to look the
     * wrapper up here because the fused API only knows the wrapper, not the caller's listener.
     */
    private Map<LocationListener, com.google.android.gms.location.LocationListener> mLocationListenerMap;

    public LocationClientGoogle(Context context, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener connectionFailedListener) {
        mConnectionCallbacks = connectionCallbacks;

        // These adapters forward Google's callbacks to the caller's; the suspension cause code is
        // dropped because the caller's onConnectionSuspended takes no argument.
        GoogleApiClient.ConnectionCallbacks connectionCallbacksGoogle = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                connectionCallbacks.onConnected(bundle);
            }

            @Override
            public void onConnectionSuspended(int i) {
                connectionCallbacks.onConnectionSuspended();
            }
        };
        GoogleApiClient.OnConnectionFailedListener connectionFailedListenerGoogle = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                connectionFailedListener.onConnectionFailed(connectionResult);
            }
        };
        mLocationClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(connectionCallbacksGoogle)
                .addOnConnectionFailedListener(connectionFailedListenerGoogle)
                .build();
        if (mLocationListenerMap == null) {
            mLocationListenerMap = new HashMap<>();
        }
    }

    @Override
    public void connect() {
        mLocationClient.connect();
    }

    @Override
    public void disconnect() {
        mLocationClient.disconnect();
        // The caller's onDisconnected is raised here, right after disconnecting, because the
        // Google adapter above forwards only connect and suspend events.
        mConnectionCallbacks.onDisconnected();
    }

    @Override
    public void requestLocationUpdates(final LocationListener listener) {
        requestLocationUpdates(listener, REQUEST);
    }

    /**
     * A new wrapper is made per call, so any wrapper already registered for the same listener is
     * unregistered first.
     */
    @Override
    public void requestLocationUpdates(final LocationListener listener, LocationRequest request) {
        com.google.android.gms.location.LocationListener locationListenerGoogle = new com.google.android.gms.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        // Removing first keeps at most one wrapper per listener; without it, put would overwrite
        // the older wrapper in the map and that wrapper could no longer be unregistered from the
        // fused API.
        removeLocationUpdates(listener);
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, request, locationListenerGoogle);
        if (mLocationListenerMap != null) {
            mLocationListenerMap.put(listener, locationListenerGoogle);
        }
    }

    @Override
    public void removeLocationUpdates(LocationListener listener) {
        if (mLocationListenerMap != null && mLocationListenerMap.containsKey(listener)) {
            // Map.remove both drops the entry and supplies the wrapper to unregister; a listener
            // that was never registered is ignored.
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, mLocationListenerMap.remove(listener));
        }
    }

    @Override
    public Location getLastLocation() {
        // When not connected this returns null instead of querying the fused API, so callers must
        // handle a null location until the connection completes.
        if (mLocationClient.isConnected()) {
            return LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        }
        return null;
    }

    @Override
    public boolean isConnected() {
        return mLocationClient.isConnected();
    }
}
