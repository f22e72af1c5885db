/*
 * Wraps a panorama object the library has already made; the object is passed in, not created here.
 */
package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps the map library's street view panorama.
 */
public class StreetViewPanorama extends AbstractMapAPIReflect {

	public StreetViewPanorama(Object panorama) {
		super("StreetViewPanorama", panorama);
	}
}
