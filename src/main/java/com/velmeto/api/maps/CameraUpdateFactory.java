/*
 * Builds CameraUpdate wrappers by calling the static factory methods of the map provider's
 * CameraUpdateFactory class, found through VelmeToAPIUtil.getClassByName and invoked by reflection
 * with a null target. Zoom levels, including the single-argument zoomBy amount, are passed through
 * getDeNormalizedZoom first, while scrollBy offsets and the zoomBy amount given with a focus point
 * are passed as given. Every method catches any exception, prints its stack trace and returns
 * null, so callers must check the result for null.
 */
package com.velmeto.api.maps;

import android.graphics.Point;

import com.velmeto.api.Constants;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.util.VelmeToAPIUtil;

public class CameraUpdateFactory {

	public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
		try {
			// The caller's CameraPosition zoom is de-normalized only while building the instance,
			// then restored.
			float originalZoom = cameraPosition.zoom;
			cameraPosition.zoom = VelmeToAPIUtil.getDeNormalizedZoom(originalZoom);
			Object ret;
			try {
				ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
						.getMethod("newCameraPosition", cameraPosition.getCameraPositionClass())
						.invoke(null, cameraPosition.getCameraPositionInstance());
			} finally {
				// Restoring in finally leaves the caller's zoom unchanged even when the lookup or
				// the invocation throws.
				cameraPosition.zoom = originalZoom;
			}
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate newLatLng(LatLng latLng) {
		try {
			int apiType = VelmeToAPIManager.INSTANCE.getVelmeToAPIType();
			// API type 1 (AutoNavi) names this method differently
			String methodName = apiType == Constants.AUTONAVI_MAP_TYPE ? "changeLatLng" : "newLatLng";
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod(methodName, latLng.getLatLngClass())
					.invoke(null, latLng.getLatLngInstance());
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		try {
			// The bounds parameter type is the provider's LatLngBounds class, so getMethod matches
			// the provider's signature; padding is passed unchanged.
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod("newLatLngBounds", VelmeToAPIUtil.getClassByName("LatLngBounds"), int.class)
					.invoke(null, bounds.getInstance(), padding);
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
		try {
			// Same lookup as above but for the overload with three int parameters; width, height
			// and padding are passed unchanged.
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod("newLatLngBounds", VelmeToAPIUtil.getClassByName("LatLngBounds"), int.class, int.class, int.class)
					.invoke(null, bounds.getInstance(), width, height, padding);
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		try {
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod("newLatLngZoom", latLng.getLatLngClass(), float.class)
					.invoke(null, latLng.getLatLngInstance(), VelmeToAPIUtil.getDeNormalizedZoom(zoom));
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static CameraUpdate scrollBy(float xPixel, float yPixel) {
		try {
			// Pixel offsets are passed unchanged, with no zoom conversion.
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod("scrollBy", float.class, float.class)
					.invoke(null, xPixel, yPixel);
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate zoomBy(float amount, Point focus) {
		try {
			Object ret = VelmeToAPIUtil.getClassByName("CameraUpdateFactory")
					.getMethod("zoomBy", float.class, Point.class)
					.invoke(null, amount, focus);
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate zoomBy(float amount) {
		// Routed through zoom, so this amount is de-normalized as if it were an absolute zoom
		// level.
		return zoom("zoomBy", amount);
	}

	/**
	 * Shared helper: a null value selects the provider's no-argument method, as zoomIn and zoomOut
	 * need; otherwise the de-normalized value goes to the float overload, as zoomTo and zoomBy
	 * use.
	 */
	private static CameraUpdate zoom(String methodName, Float value) {
		try {
			Object ret;
			Class<?> cameraUpdateFactoryClass = VelmeToAPIUtil.getClassByName("CameraUpdateFactory");
			// A null value has no zoom to de-normalize and stays null.
			Float zoom = value == null ? null : VelmeToAPIUtil.getDeNormalizedZoom(value);
			if (zoom == null) {
				ret = cameraUpdateFactoryClass.getMethod(methodName).invoke(null);
			} else {
				// float.class matches a primitive parameter; Method.invoke unboxes the Float
				// before the call.
				ret = cameraUpdateFactoryClass.getMethod(methodName, float.class).invoke(null, zoom);
			}
			CameraUpdate cameraUpdate = new CameraUpdate();
			cameraUpdate.setInstance(ret);
			return cameraUpdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static CameraUpdate zoomIn() {
		return zoom("zoomIn", null);
	}

	public static CameraUpdate zoomOut() {
		return zoom("zoomOut", null);
	}

	public static CameraUpdate zoomTo(float zoom) {
		return zoom("zoomTo", zoom);
	}
}
