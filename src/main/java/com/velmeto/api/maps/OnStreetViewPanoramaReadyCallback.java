/*
 * Receives the StreetViewPanorama wrapper once the fragment's asynchronous panorama request
 * completes.
 */
package com.velmeto.api.maps;

public interface OnStreetViewPanoramaReadyCallback {

	void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
