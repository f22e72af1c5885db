/*
 * A source is given an OnLocationChangedListener through activate and pushes Location values to
 * it. deactivate takes no argument, so the source has to keep that listener itself.
 */
package com.velmeto.api.maps;

import android.location.Location;

/**
 * Supplies locations to the map's my-location layer (see VelmeTo.setLocationSource).
 */
public interface LocationSource {

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}

	void activate(OnLocationChangedListener listener);

	void deactivate();
}
