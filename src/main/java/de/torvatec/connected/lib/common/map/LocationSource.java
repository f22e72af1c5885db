package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Observable;

/**
 * Supplies the coordinates a map shows, and whether the active vehicle is more than a car-only
 * (A4A) vehicle.
 */
public interface LocationSource {

    Observable<LatLng> observeCoordinates();

    boolean isNotA4aOnly();
}
