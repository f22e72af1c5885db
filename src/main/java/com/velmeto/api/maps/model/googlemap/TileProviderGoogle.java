/*
 * Adapts between this API's TileProvider and the Google Play services one in both directions.
 * Built with a library provider, it serves tiles by calling that provider and wrapping each result
 * in Tile. Built empty, it acts as a converter, whose convertTileProvider wraps an API provider in
 * a library one.
 */
package com.velmeto.api.maps.model.googlemap;

import com.velmeto.api.maps.model.Tile;
import com.velmeto.api.maps.model.TileProvider;
import com.velmeto.api.maps.util.ITileProviderConverter;

public class TileProviderGoogle implements TileProvider, ITileProviderConverter {
	
	private com.google.android.gms.maps.model.TileProvider mTileProviderGoogle;
	
	public TileProviderGoogle() {
		
	}
	
	public TileProviderGoogle(Object tileProviderGoogle) {
		mTileProviderGoogle = (com.google.android.gms.maps.model.TileProvider)tileProviderGoogle;
	}

	@Override
	public Tile getTile(int x, int y, int zoom) {
		// An instance made with the no-argument constructor has no library provider and returns
		// null for every tile.
		if(mTileProviderGoogle != null) {
			return new Tile(mTileProviderGoogle.getTile(x, y, zoom));
		}
		return null;
	}

	@Override
	public int getTileHeight() {
		return -1;
	}

	@Override
	public int getTileWidth() {
		return -1;
	}

	@Override
	public Object convertTileProvider(final TileProvider tileProvider) {
		return new com.google.android.gms.maps.model.TileProvider(){

			@Override
			public com.google.android.gms.maps.model.Tile getTile(int x, int y,
					int zoom) {
				Tile tile = tileProvider.getTile(x, y, zoom);
				// A null tile, null data or a zero-length array is reported as NO_TILE, the
				// library's marker for no tile at this position.
				if(tile == null || tile.data == null || tile.data.length <= 0) {
					return com.google.android.gms.maps.model.TileProvider.NO_TILE;
				}
				return new com.google.android.gms.maps.model.Tile(tile.width, tile.height, tile.data);
			}
			
		};
	}

}
