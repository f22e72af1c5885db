package com.velmeto.api.maps;

import android.location.Location;

/**
 * Static distance helpers.
 */
public class VelmeToUtil {

	/**
	 * Calculates the distance between two latitude/longitude points (in meters).
	 */
	public static float distanceBetween(double startLatitude,
			double startLongitude, double endLatitude, double endLongitude) {

		// Location.distanceBetween needs at least one slot; index 0 receives the distance in
		// meters, the others are bearings.
		float[] results = new float[3];
		Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
		return results[0];
	}
}
