/*
 * Resolves the map library's PolygonOptions class by name and creates an instance reflectively; a
 * failed creation is logged, not thrown.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;

/**
 * Holds the map library's PolygonOptions for VelmeTo.addPolygon.
 */
public class PolygonOptions extends AbstractMapAPIReflect {

	public PolygonOptions() {
		super("PolygonOptions");
		try {
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}
}
