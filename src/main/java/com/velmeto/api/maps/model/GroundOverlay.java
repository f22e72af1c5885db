/*
 * Wraps a library ground overlay under the name GroundOverlay; the no-argument constructor
 * supplies no instance of its own.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a ground overlay of the map library; VelmeTo.addGroundOverlay makes it.
 */
public class GroundOverlay extends AbstractMapAPIReflect {

	public GroundOverlay() {
		super("GroundOverlay");
	}
}
