/*
 * Forwards every ILocationClient call to a LocationClientGoogle that is built once in the
 * constructor. The constructor first asks VelmeToAPIUtil for the app's map API type and throws
 * AutoNaviMapNotSupportedException when it equals Constants.AUTONAVI_MAP_TYPE. As a result, any
 * instance that exists always has a delegate, and no call chooses between clients afterwards.
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.Location;

import com.velmeto.api.Constants;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;
import com.google.android.gms.location.LocationRequest;

/**
 * Location client of the map API chosen for the app; every call goes to that API's client.
 */
public class LocationClient implements ILocationClient {

    /**
     * Final and set once. Every method forwards its arguments unchanged, so null listeners and
     * disconnected states are handled by the delegate.
     */
    private final ILocationClient mLocationClient;

    public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener connectionFailedListener) {
        // API type 1 selects AutoNavi Maps
        if (VelmeToAPIUtil.getVelmeToAPIType(context) == Constants.AUTONAVI_MAP_TYPE) {
            // Because this throws in the constructor, callers must be ready for the exception
            // where they create the client, not where they call connect().
            throw new AutoNaviMapNotSupportedException();
        }
        // Every type other than AUTONAVI_MAP_TYPE falls through to the Google client, including
        // any value that has no constant.
        mLocationClient = new LocationClientGoogle(context, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public void connect() {
        mLocationClient.connect();
    }

    @Override
    public void disconnect() {
        mLocationClient.disconnect();
    }

    @Override
    public void requestLocationUpdates(LocationListener listener) {
        mLocationClient.requestLocationUpdates(listener);
    }

    /**
     * Unlike the one-argument overload, this passes a Play services LocationRequest through to the
     * delegate.
     */
    @Override
    public void requestLocationUpdates(LocationListener listener, LocationRequest request) {
        mLocationClient.requestLocationUpdates(listener, request);
    }

    @Override
    public void removeLocationUpdates(LocationListener listener) {
        mLocationClient.removeLocationUpdates(listener);
    }

    /**
     * Nothing is cached here: each call asks the delegate again.
     */
    @Override
    public Location getLastLocation() {
        return mLocationClient.getLastLocation();
    }

    @Override
    public boolean isConnected() {
        return mLocationClient.isConnected();
    }
}
