/*
 * Chooses the IMapView implementation from the API type: 0 creates GoogleMapView, 1 throws
 * AutoNaviMapNotSupportedException, and any other value returns null.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.util.AttributeSet;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.googlemap.GoogleMapView;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

public class MapViewFactory {

	public static IMapView generateMapView(Activity context, AttributeSet attrs) {
		IMapView ret = null;
		switch (VelmeToAPIManager.INSTANCE.getVelmeToAPIType()) {
			case 0:
				ret = new GoogleMapView(context, attrs);
				break;
			case 1:
				throw new AutoNaviMapNotSupportedException();
		}
		return ret;
	}
}
