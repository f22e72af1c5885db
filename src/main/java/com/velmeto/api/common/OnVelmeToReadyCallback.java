package com.velmeto.api.common;

import com.velmeto.api.maps.VelmeTo;

/**
 * Receives the map once a getVelmeToAsync request completes.
 */
public interface OnVelmeToReadyCallback {

	/**
	 * Called after a getVelmeToAsync(OnVelmeToReadyCallback) request
	 * when the {@link VelmeTo} is ready to be used.
	 * 
	 * map The VelmeTo object that is ready to be used.
	 */
	void onMapReady(VelmeTo map);
}
