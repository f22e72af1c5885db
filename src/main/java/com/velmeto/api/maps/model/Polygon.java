/*
 * Names the map library's Polygon class to the reflection base and creates no instance.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a polygon of the map library; VelmeTo.addPolygon makes it.
 */
public class Polygon extends AbstractMapAPIReflect {

	public Polygon() {
		super("Polygon");
	}
}
