/*
 * Names the map library's Polyline class to the reflection base and creates no instance.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a polyline of the map library; VelmeTo.addPolyline makes it.
 */
public class Polyline extends AbstractMapAPIReflect {

	public Polyline() {
		super("Polyline");
	}
}
