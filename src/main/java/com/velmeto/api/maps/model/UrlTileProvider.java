/*
 * Lets callers supply tile URLs by subclassing and implementing getTileUrl, while the fetching is
 * done by an anonymous subclass of the Google Play services UrlTileProvider held in mInstance.
 * That library object calls back into getTileUrl through getTileUrlBMW. getTile asks it for a tile
 * by reflection and wraps the result in this API's Tile. The width and height passed in are kept
 * locally for getTileWidth and getTileHeight.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

import java.lang.reflect.Method;
import java.net.URL;

public abstract class UrlTileProvider extends AbstractMapAPIReflect implements TileProvider {

	private int mWidth;
	private int mHeight;

	public UrlTileProvider(int width, int height) {
		super("UrlTileProvider");
		mWidth = width;
		mHeight = height;
		// AutoNavi maps are not supported
		if (VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE) {
			// Under AUTONAVI_MAP_TYPE the constructor fails here, before mInstance is assigned.
			throw new AutoNaviMapNotSupportedException();
		}
		mInstance =  new com.google.android.gms.maps.model.UrlTileProvider(width, height) {

			@Override
			public URL getTileUrl(int x, int y, int zoom) {
				return getTileUrlBMW(x, y, zoom);
			}

		};
	}

	@Override
	public final Tile getTile(int x, int y, int zoom) {
		try {
			// On any failure the error is logged and null is returned; a null library tile still
			// yields a Tile of size 0 by 0 with null data.
			Method method = mClass.getMethod("getTile", int.class, int.class, int.class);
			Object tile = method.invoke(mInstance, x, y, zoom);
			return new Tile(tile);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
			return null;
		}
	}

	@Override
	public int getTileHeight() {
		return mHeight;
	}

	@Override
	public int getTileWidth() {
		return mWidth;
	}
	
	/**
	 * Inside the anonymous library subclass, a bare getTileUrl call would resolve to that
	 * subclass's own method and recurse, so this private bridge reaches the outer abstract method
	 * instead.
	 */
	private URL getTileUrlBMW(int x, int y, int zoom) {
		return getTileUrl(x, y, zoom);
	}
	
	public abstract URL getTileUrl(int x, int y, int zoom);

}
