/*
 * Converts an app-side TileProvider into an object of the map library's own provider type.
 */
package com.velmeto.api.maps.util;

import com.velmeto.api.maps.model.TileProvider;

/**
 * Turns a TileProvider into the map library's own tile provider.
 */
public interface ITileProviderConverter {

	Object convertTileProvider(TileProvider tileProvider);
}
