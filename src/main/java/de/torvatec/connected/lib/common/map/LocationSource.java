package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Observable;

/**
 * Supplies the coordinates a map shows, and whether the active vehicle is more than a car-only
 * (A4A) vehicle. The same source as LocationSource2 under the names the destination screens use,
 * so a TextMapSheetFragment can show it.
 */
public interface LocationSource extends LocationSource2 {

    Observable<LatLng> observeCoordinates();

    boolean isNotA4aOnly();

    @Override
    default Observable<LatLng> getLocationUpdates() {
        return observeCoordinates();
    }

    @Override
    default boolean isTracking() {
        return isNotA4aOnly();
    }
}
