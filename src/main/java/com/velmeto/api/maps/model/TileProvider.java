/*
 * Supplies one tile for each x, y and zoom, plus the tile height and width.
 */
package com.velmeto.api.maps.model;

/**
 * Gives the tile images of a tile overlay.
 */
public interface TileProvider {

	Tile getTile(int x, int y, int zoom);

	int getTileHeight();

	int getTileWidth();
}
