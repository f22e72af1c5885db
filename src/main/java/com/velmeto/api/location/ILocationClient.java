/*
 * Abstracts a location source: callers connect and disconnect, register or remove listeners for
 * location updates, read the last known fix and check whether the source is connected.
 */
package com.velmeto.api.location;

import android.location.Location;

import com.velmeto.api.location.LocationListener.LocationListener;
import com.google.android.gms.location.LocationRequest;

public interface ILocationClient {

    void connect();

    void disconnect();

    void requestLocationUpdates(LocationListener listener);

    void requestLocationUpdates(LocationListener listener, LocationRequest request);

    void removeLocationUpdates(LocationListener listener);

    Location getLastLocation();

    boolean isConnected();
}
