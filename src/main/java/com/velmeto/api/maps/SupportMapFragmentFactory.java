/*
 * Chooses the support map fragment from the API type: 0 creates GoogleSupportMapFragment, 1 throws
 * AutoNaviMapNotSupportedException, and other values return null.
 */
package com.velmeto.api.maps;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.googlemap.GoogleSupportMapFragment;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

public class SupportMapFragmentFactory {

	public static ISupportMapFragment generateSupportMapFragment() {
		ISupportMapFragment ret = null;
		switch (VelmeToAPIManager.INSTANCE.getVelmeToAPIType()) {
			case 0:
				ret = new GoogleSupportMapFragment();
				break;
			case 1:
				throw new AutoNaviMapNotSupportedException();
		}
		return ret;
	}
}
