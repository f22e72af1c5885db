/*
 * Reports location as available when either the GPS or the network provider is enabled in the
 * Android LocationManager.
 */
package de.torvatec.connected.lib.common.location;

import android.location.LocationManager;

public class LocationManagerAvailability implements LocationAvailability {
    private LocationManager locationManager;

    public LocationManagerAvailability(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public boolean isAvailable() {
        // The check short-circuits, so the network provider is queried only when GPS is off.
        return this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network");
    }
}
