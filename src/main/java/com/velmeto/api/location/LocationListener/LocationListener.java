/*
 * Has a single abstract method, so a lambda can be passed wherever a LocationListener is expected.
 */
package com.velmeto.api.location.LocationListener;

import android.location.Location;

/**
 * Receives the fixes that a LocationClient requests.
 */
public interface LocationListener {

    void onLocationChanged(Location location);
}
