/*
 * Contract for a stream of coordinate updates plus a tracking flag; TextMapSheetFragment
 * subscribes to the updates.
 */
package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import io.reactivex.Observable;

public interface LocationSource2 {

    Observable<LatLng> getLocationUpdates();

    boolean isTracking();
}
