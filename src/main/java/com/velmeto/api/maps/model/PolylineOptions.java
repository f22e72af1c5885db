/*
 * Resolves the map library's PolylineOptions class by name and creates an instance reflectively; a
 * failed creation is logged, not thrown.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;

/**
 * Holds the map library's PolylineOptions for VelmeTo.addPolyline.
 */
public class PolylineOptions extends AbstractMapAPIReflect {

	public PolylineOptions() {
		super("PolylineOptions");
		try {
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}
}
