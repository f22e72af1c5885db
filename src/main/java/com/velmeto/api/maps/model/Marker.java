/*
 * Gives reflective access to a library marker. Each method calls the library Marker method of the
 * same name on the wrapped instance. LatLng and BitmapDescriptor arguments are converted into
 * library objects, and the result of getPosition is converted back into a LatLng. The one-argument
 * constructor wraps a marker the library has already made; the no-argument constructor only names
 * the class.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a marker of the map library; VelmeTo.addMarker makes it.
 */
public class Marker extends AbstractMapAPIReflect {

	public Marker() {
		super("Marker");
	}

	public Marker(Object markerReflect) {
		super("Marker", markerReflect);
	}

	public LatLng getPosition() {
		// If the call yields null, the LatLng constructor gives 0,0, so a marker whose position
		// cannot be read reports lat/lng: (0.0,0.0).
		return new LatLng(invokeNoParamsMethodByName("getPosition"));
	}

	public void setPosition(LatLng latLng) {
		invokeMethodByName("setPosition", latLng.getLatLngClass(), latLng.getLatLngInstance());
	}

	public void setIcon(BitmapDescriptor icon) {
		// Uses the descriptor's own library class and instance, so icon must not be null. For
		// example, a null returned by BitmapDescriptorFactory.fromBitmap throws here.
		invokeMethodByName("setIcon", icon.getSelectedMapAPIClass(), icon.getInstance());
	}

	public void setTitle(String title) {
		invokeMethodByName("setTitle", String.class, title);
	}

	public void setSnippet(String snippet) {
		invokeMethodByName("setSnippet", String.class, snippet);
	}

	public void setVisible(boolean visible) {
		invokeMethodByName("setVisible", boolean.class, visible);
	}

	public Object getTag() {
		return invokeNoParamsMethodByName("getTag");
	}

	public void setTag(Object tag) {
		// Declared with Object.class so that a tag of any type matches the library's
		// setTag(Object).
		invokeMethodByName("setTag", Object.class, tag);
	}

	public void showInfoWindow() {
		invokeNoParamsMethodByName("showInfoWindow");
	}

	public void hideInfoWindow() {
		invokeNoParamsMethodByName("hideInfoWindow");
	}

	public void remove() {
		invokeNoParamsMethodByName("remove");
	}
}
