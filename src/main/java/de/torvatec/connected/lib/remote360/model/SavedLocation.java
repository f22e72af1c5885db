/*
 * Immutable, serializable record of a named position that stores plain latitude and longitude and
 * rebuilds a map coordinate from them on demand.
 */
package de.torvatec.connected.lib.remote360.model;

import com.velmeto.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * A resolved address of a position; kept with the execution's pictures.
 */
public final class SavedLocation implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable as long as the fields keep their
     * types.
     */
    private static final long serialVersionUID = 1L;

    private final String name;
    private final double latitude;
    private final double longitude;

    public SavedLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @return the formatted address
     */
    public String getName() {
        return name;
    }

    /**
     * Creates a new LatLng on every call, so callers never share one instance.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "SavedLocation(name=" + name + ", latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
