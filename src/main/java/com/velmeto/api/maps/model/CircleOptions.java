/*
 * Creates an empty library CircleOptions with its no-argument constructor, then lets calls chain.
 * Each call forwards to the library method of the same name, with a primitive argument or a
 * converted LatLng.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;

/**
 * Builds the map library's CircleOptions for VelmeTo.addCircle; each setter returns this.
 */
public class CircleOptions extends AbstractMapAPIReflect {

	public CircleOptions() {
		super("CircleOptions");
		try {
			// If construction fails, the error is only logged and the builder is still returned to
			// the caller.
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}

	public CircleOptions center(LatLng center) {
		invokeMethodByName("center", center.getLatLngClass(), center.getLatLngInstance());
		return this;
	}

	public CircleOptions radius(double radius) {
		invokeMethodByName("radius", double.class, radius);
		return this;
	}

	public CircleOptions fillColor(int color) {
		invokeMethodByName("fillColor", int.class, color);
		return this;
	}

	public CircleOptions strokeColor(int color) {
		invokeMethodByName("strokeColor", int.class, color);
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		// The class passed with each argument names the parameter type: float here, double for
		// radius. It must match the library method's signature for that method to be found.
		invokeMethodByName("strokeWidth", float.class, width);
		return this;
	}
}
