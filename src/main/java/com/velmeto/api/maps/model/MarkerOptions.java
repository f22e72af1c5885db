/*
 * Wraps the map library's marker options object through reflection. The constructor creates an
 * instance of the class that the base class resolves for "MarkerOptions". Each setter calls the
 * method of the same name on that instance and returns this, so calls can be chained. Position and
 * icon pass on their argument's wrapped class and instance. Anchor and infoWindowAnchor share
 * invokeFloatPair, which looks up a method taking two floats.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;

/**
 * Builds the map library's MarkerOptions for VelmeTo.addMarker; each setter returns this.
 */
public class MarkerOptions extends AbstractMapAPIReflect {

	public MarkerOptions() {
		super("MarkerOptions");
		try {
			// A failed creation is only logged, so the object still exists and later setters
			// invoke on whatever mInstance holds.
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}

	public MarkerOptions position(LatLng latLng) {
		invokeMethodByName("position", latLng.getLatLngClass(), latLng.getLatLngInstance());
		return this;
	}

	public LatLng getPosition() {
		return new LatLng(invokeNoParamsMethodByName("getPosition"));
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		invokeMethodByName("icon", icon.getSelectedMapAPIClass(), icon.getInstance());
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		invokeMethodByName("draggable", boolean.class, draggable);
		return this;
	}

	public MarkerOptions rotation(float rotation) {
		invokeMethodByName("rotation", float.class, rotation);
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		return invokeFloatPair("anchor", u, v);
	}

	public MarkerOptions infoWindowAnchor(float u, float v) {
		return invokeFloatPair("infoWindowAnchor", u, v);
	}

	private MarkerOptions invokeFloatPair(String method, float u, float v) {
		try {
			// A missing method or an exception thrown inside it is only logged, and this is still
			// returned, so a chain of setters never stops here.
			mClass.getMethod(method, float.class, float.class).invoke(mInstance, u, v);
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
		return this;
	}
}
