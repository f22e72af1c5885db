/*
 * Constructed only around an existing library object, as BitmapDescriptorFactory.fromBitmap does
 * with its reflective result.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps the map library's BitmapDescriptor, the image of a marker.
 */
public class BitmapDescriptor extends AbstractMapAPIReflect {

	public BitmapDescriptor(Object bitmapDescriptorReflect) {
		super("BitmapDescriptor", bitmapDescriptorReflect);
	}
}
