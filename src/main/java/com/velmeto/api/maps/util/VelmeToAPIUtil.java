/*
 * Static helpers shared by the map and search wrappers. They read the configured map type from a
 * string resource, load library classes by short name through VelmeToAPIManager, read a stream
 * into text, and shift zoom levels by one when the manager reports AUTONAVI_MAP_TYPE.
 */
package com.velmeto.api.maps.util;

import android.content.Context;

import com.velmeto.api.Constants;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VelmeToAPIUtil {

	public static int getVelmeToAPIType(Context context) {
		try {
			// The resource is looked up by name at run time; if no string MAP_TYPE_FLAG_NAME
			// exists, getIdentifier returns 0, getString throws, and the catch returns
			// INVALID_TYPE.
			int stringId = context.getResources().getIdentifier("MAP_TYPE_FLAG_NAME", "string", context.getPackageName());
			String currentMapType = context.getResources().getString(stringId);
			if (currentMapType.equals("google_map")) {
				return Constants.GOOGLE_MAP_TYPE;
			} else if (currentMapType.equals("autonavi_map")) {
				// The exception is unchecked and is caught just below, so "autonavi_map" yields
				// INVALID_TYPE instead of propagating. The only other result is GOOGLE_MAP_TYPE,
				// for "google_map".
				throw new AutoNaviMapNotSupportedException();
			}
			return Constants.INVALID_TYPE;
		} catch(Exception e) {
			e.printStackTrace();
			return Constants.INVALID_TYPE;
		}
	}

	public static Class<?> getClassByName(String className) {
		try {
			String fullName = VelmeToAPIManager.INSTANCE
					.getFullNameByClassName(className);
			// Prints the stack trace and returns null when the class cannot be found.
			return Class.forName(fullName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将输入流转化为String型
	 */
	public static String readString(InputStream in) {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			// InputStreamReader here uses the platform default charset.
			reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while ((line = reader.readLine()) != null) {
				// readLine strips line terminators, so lines are joined with no separator; for
				// example "a\nb" becomes "ab".
				sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			// A read failure yields null rather than a partial string, and the reader, and through
			// it the stream, is still closed in finally.
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static float getNormalizedZoom(float zoom) {
		boolean mNeedNormalized = VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE;
		// Under AUTONAVI_MAP_TYPE zoom is shifted down by one, so 15 becomes 14; otherwise it
		// passes through unchanged. getDeNormalizedZoom adds the one back, so the two are
		// inverses.
		return mNeedNormalized ? (zoom - 1) : zoom;
	}
	
	public static float getDeNormalizedZoom(float normalizedZoom) {
		boolean mNeedNormalized = VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE;
		return mNeedNormalized ? (normalizedZoom + 1) : normalizedZoom;
	}
	
}
