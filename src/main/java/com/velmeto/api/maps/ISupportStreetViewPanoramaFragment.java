/*
 * Adds an asynchronous panorama request, answered through a callback, to the fragment lifecycle
 * methods.
 */
package com.velmeto.api.maps;

public interface ISupportStreetViewPanoramaFragment extends ISupportFragment {

	void getStreetViewPanoramaAsyncBMW(OnStreetViewPanoramaReadyCallback callback);
}
