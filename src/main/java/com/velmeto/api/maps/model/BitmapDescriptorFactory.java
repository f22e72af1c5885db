/*
 * Calls the library's static BitmapDescriptorFactory.fromBitmap by reflection and wraps the
 * result. Any failure, such as a missing class or method, is printed and yields null.
 */
package com.velmeto.api.maps.model;

import android.graphics.Bitmap;

import com.velmeto.api.maps.util.VelmeToAPIUtil;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		try {
			// invoke receives null as its target because fromBitmap is static.
			Object ret = VelmeToAPIUtil.getClassByName("BitmapDescriptorFactory")
					.getMethod("fromBitmap", Bitmap.class)
					.invoke(null, image);
			return new BitmapDescriptor(ret);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
