package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import io.a.p;

public interface LocationSource2 {

    /**
     * Emits LatLng values; each emission redraws the map marker in TextMapSheetFragment.
     */
    p<LatLng> getLocationUpdates();

    boolean isTracking();
}
