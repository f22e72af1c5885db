/*
 * Contract for a source that streams wrapped, possibly empty positions and can also return the
 * current position on demand.
 */
package de.torvatec.connected.lib.location.tracker;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.location.LatLngWrapper;

import io.reactivex.Observable;

public interface LocationSource2 {
  Observable<LatLngWrapper> observeLatLng();
  LatLng getLatLng();
}
