/*
 * Contract for sources that stream device coordinates as LatLng values.
 */
package de.torvatec.connected.lib.location.tracker;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Observable;

public interface LatLngSource {
  Observable<LatLng> observeLatLng();
}
