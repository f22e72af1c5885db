/*
 * Forwards each setter to the library circle method of the same name by reflection, converting a
 * LatLng to the library's type first.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a circle of the map library; VelmeTo.addCircle makes it.
 */
public class Circle extends AbstractMapAPIReflect {

	public Circle() {
		super("Circle");
	}

	public void setCenter(LatLng center) {
		// center must not be null, because its class and instance are read before the call.
		invokeMethodByName("setCenter", center.getLatLngClass(), center.getLatLngInstance());
	}

	public void setFillColor(int color) {
		invokeMethodByName("setFillColor", int.class, color);
	}

	public void setStrokeColor(int color) {
		invokeMethodByName("setStrokeColor", int.class, color);
	}

	public void setVisible(boolean visible) {
		invokeMethodByName("setVisible", boolean.class, visible);
	}
}
