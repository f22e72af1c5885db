/*
 * Wraps a tile overlay object that is handed in, paired with the "TileOverlay" class name, instead
 * of creating one.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps a tile overlay of the map library; VelmeTo.addTileOverlay makes it.
 */
public class TileOverlay extends AbstractMapAPIReflect {

	public TileOverlay(Object tileOverlayReflect) {
		super("TileOverlay", tileOverlayReflect);
	}
}
