package com.velmeto.api.maps;

import com.velmeto.api.common.OnVelmeToReadyCallback;

/**
 * Support fragment that can hand out a VelmeTo asynchronously.
 */
public interface ISupportMapFragment extends ISupportFragment {

	/**
	 * Requests the {@link VelmeTo} of this fragment; the callback receives it
	 * once it is ready to be used.
	 */
	public void getVelmeToAsync(OnVelmeToReadyCallback callback);
}
