/*
 * Read and write of one stored location; getLastLocation may return null.
 */
package de.torvatec.connected.lib.telemetry.storage;

import com.velmeto.api.maps.model.LatLng;

/**
 * The last phone location sent as telemetry.
 */
public interface LastLocationStore {
    LatLng getLastLocation();

    void setLastLocation(LatLng latLng);
}
