/*
 * Wraps the map library's TileOverlayOptions, found by name through AbstractMapAPIReflect, and
 * forwards each getter and builder call to the wrapped mInstance by reflection. Tile providers are
 * translated both ways through TileProviderGoogle: getTileProvider wraps the library provider so
 * it answers this API's TileProvider, and tileProvider(...) converts this API's provider into a
 * library one. Under AUTONAVI_MAP_TYPE, getTileProvider throws AutoNaviMapNotSupportedException,
 * while tileProvider raises it inside its try, where it is only logged. Builder methods log
 * failures and return this, so a chain goes on after an error.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.model.googlemap.TileProviderGoogle;
import com.velmeto.api.maps.util.ITileProviderConverter;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

import java.lang.reflect.Method;

public class TileOverlayOptions extends AbstractMapAPIReflect {

	public TileOverlayOptions() {
		super("TileOverlayOptions");
		try {
			// mClass.newInstance needs a public no-argument constructor; a failure is logged and
			// mInstance is left as it was.
			mInstance = mClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
		}
	}
	
	public TileProvider getTileProvider() {
		Object tileProviderObject = invokeNoParamsMethodByName("getTileProvider");
		// AutoNavi maps are not supported
		if (VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE) {
			throw new AutoNaviMapNotSupportedException();
		}
		// The anonymous wrapper below delegates every call to this TileProviderGoogle, which
		// builds Tile objects from the library's tiles.
		final TileProvider tileProvider = new TileProviderGoogle(tileProviderObject);
		return new TileProvider() {

			@Override
			public Tile getTile(int x, int y, int zoom) {
				return tileProvider.getTile(x, y, zoom);
			}

			@Override
			public int getTileHeight() {
				return tileProvider.getTileHeight();
			}

			@Override
			public int getTileWidth() {
				return tileProvider.getTileWidth();
			}

		};
	}

	public float getZIndex() {
		// The cast and unboxing expect a Float; a null result throws NullPointerException here,
		// and isVisible behaves the same way with Boolean.
		return (Float)invokeNoParamsMethodByName("getZIndex");
	}

	public boolean isVisible() {
		return (Boolean)invokeNoParamsMethodByName("isVisible");
	}

	public TileOverlayOptions tileProvider(final TileProvider tileProvider) {
		try {
			// getMethod needs the exact parameter class, so the library's TileProvider type is
			// loaded by name before the lookup.
			Method method = mClass.getMethod("tileProvider", Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("TileProvider")));
			if (VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE) {
				throw new AutoNaviMapNotSupportedException();
			}
			ITileProviderConverter tileProviderConverter = new TileProviderGoogle();
			// mInstance is replaced with whatever the library setter returns.
			mInstance = method.invoke(mInstance, tileProviderConverter.convertTileProvider(tileProvider));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
		}
		return this;
	}

	public TileOverlayOptions visible(boolean visible) {
		try {
			// boolean.class must match the primitive parameter of the library method, or the
			// lookup fails and is only logged.
			invokeMethodByName("visible", boolean.class, visible);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
		}
		return this;
	}

	public TileOverlayOptions zIndex(float zIndex) {
		try {
			invokeMethodByName("zIndex", float.class, zIndex);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BMW.Map.API", e.toString());
		}
		return this;
	}
	
}
