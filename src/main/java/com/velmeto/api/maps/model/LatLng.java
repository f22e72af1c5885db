/*
 * An immutable point whose two final fields are set in either constructor. The reflective
 * constructor reads the library object's latitude and longitude fields and falls back to 0 for any
 * it could not read. equals uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0;
 * hashCode agrees with this through Double.hashCode.
 */
package com.velmeto.api.maps.model;

import android.util.Log;

import com.velmeto.api.Constants;
import com.velmeto.api.maps.util.VelmeToAPIUtil;

/**
 * A point in degrees, compared by value. Like Tile, it converts to and from the map library's own
 * LatLng, found by name at run time.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Copies the map library's LatLng; null, or an object that is none, gives 0,0.
	 */
	public LatLng(Object latLngReflect) {
		// These defaults are kept when the source is null or a read fails. For example, if
		// latitude reads as 48.1 and longitude then throws, the point is (48.1, 0).
		double lat = 0;
		double lon = 0;
		if (latLngReflect != null) {
			try {
				Class<?> latLngClass = getLatLngClass();
				lat = latLngClass.getField("latitude").getDouble(latLngReflect);
				lon = latLngClass.getField("longitude").getDouble(latLngReflect);
			} catch (Exception e) {
				Log.e(Constants.TAG, e.toString());
			}
		}
		this.latitude = lat;
		this.longitude = lon;
	}

	public Class<?> getLatLngClass() {
		return VelmeToAPIUtil.getClassByName("LatLng");
	}

	/**
	 * The same point as the map library's LatLng, or null if that class is missing.
	 */
	public Object getLatLngInstance() {
		try {
			// Builds a new library object on every call, so results should not be compared by
			// reference.
			return getLatLngClass().getConstructor(double.class, double.class).newInstance(latitude, longitude);
		} catch (Exception e) {
			Log.e(Constants.TAG, e.toString());
			return null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof LatLng)) return false;
		LatLng other = (LatLng) o;
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode() {
		// Combines the two hashes as 31*h1+h2, so points that are equal under equals always hash
		// equally.
		return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
