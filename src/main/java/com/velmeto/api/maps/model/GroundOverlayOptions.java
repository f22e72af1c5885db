/*
 * Creates an empty library GroundOverlayOptions at construction; a failure is only logged. The
 * class declares no setters of its own.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;

/**
 * Holds the map library's GroundOverlayOptions for VelmeTo.addGroundOverlay.
 */
public class GroundOverlayOptions extends AbstractMapAPIReflect {

	public GroundOverlayOptions() {
		super("GroundOverlayOptions");
		try {
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}
}
