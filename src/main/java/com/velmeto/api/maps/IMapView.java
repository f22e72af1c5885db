/*
 * Contract for a provider-specific map view: MapView forwards its lifecycle, layout and measure
 * calls to these methods and requests the map through getVelmeToAsync.
 */
package com.velmeto.api.maps;

import android.os.Bundle;

import com.velmeto.api.common.OnVelmeToReadyCallback;

public interface IMapView {

	void onCreateBMW(Bundle savedInstanceState);

	void onResumeBMW();

	void onPauseBMW();

	void onDestroyBMW();

	void onLowMemoryBMW();

	void onSaveInstanceStateBMW(Bundle outState);

	void onLayoutBMW(boolean changed, int l, int t, int r, int b);
	
	void onMeasureBMW(int widthMeasureSpec, int heightMeasureSpec);
	
	void getVelmeToAsync(OnVelmeToReadyCallback callback);
	
}
