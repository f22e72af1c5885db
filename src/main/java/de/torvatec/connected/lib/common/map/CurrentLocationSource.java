/*
 * Contract for a stream of coordinates that MapSheetFragment shows as its marker.
 */
package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Observable;

/**
 * Single source of a location stream; MapSheetFragment subscribes to it once when its view is
 * created.
 */
public interface CurrentLocationSource {

    Observable<LatLng> getLocation();
}
