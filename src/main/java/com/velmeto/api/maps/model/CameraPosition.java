/*
 * A plain value holder for target, zoom, tilt and bearing. It can be built directly, or read field
 * by field from a library CameraPosition through reflection, and getCameraPositionInstance turns
 * it back into one. Reading normalizes zoom but writing does not, so a round trip gives back the
 * same zoom only when normalization leaves the value unchanged.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.Constants;
import com.velmeto.api.maps.util.VelmeToAPIUtil;

/**
 * Where the map camera points. zoom is normalized (VelmeToAPIUtil.getNormalizedZoom); like Tile,
 * it converts to and from the map library's own CameraPosition.
 */
public class CameraPosition {

	public LatLng target;
	public float zoom;
	public float tilt;
	public float bearing;

	public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public CameraPosition(Object cameraPositionReflect) {
		if (cameraPositionReflect == null) {
			// A null source leaves every field at its default: target null and the three floats 0.
			return;
		}
		try {
			// Fields are read one at a time, so an exception part way keeps what was already set.
			// For example, a failure on tilt leaves target and zoom filled and tilt and bearing at
			// 0.
			Class<?> cameraPositionClass = getCameraPositionClass();
			this.target = new LatLng(cameraPositionClass.getField("target").get(cameraPositionReflect));
			this.zoom = VelmeToAPIUtil.getNormalizedZoom(cameraPositionClass.getField("zoom").getFloat(cameraPositionReflect));
			this.tilt = cameraPositionClass.getField("tilt").getFloat(cameraPositionReflect);
			this.bearing = cameraPositionClass.getField("bearing").getFloat(cameraPositionReflect);
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
		}
	}

	public Class<?> getCameraPositionClass() {
		return VelmeToAPIUtil.getClassByName("CameraPosition");
	}

	/**
	 * The map library's CameraPosition with these values, zoom as given here.
	 */
	public Object getCameraPositionInstance() {
		try {
			// Requires target to be non-null. A null target throws here; the exception is logged
			// and the method returns null.
			return getCameraPositionClass()
					.getConstructor(target.getLatLngClass(), float.class, float.class, float.class)
					.newInstance(target.getLatLngInstance(), zoom, tilt, bearing);
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
			return null;
		}
	}
}
