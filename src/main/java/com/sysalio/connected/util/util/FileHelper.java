/*
 * Reads the app's raw resources either as text or as a decoded Bitmap. The class cannot be
 * instantiated.
 */
package com.sysalio.connected.util.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class provides helper methods when accessing application resources.
 * 
 */
public class FileHelper {

	private FileHelper() {
		// private default constructor to avoid creating instances of the
		// FileHelper class.
	}

	/**
	 * Reads the String representation of the resource with the given id.
	 * 
	 * @param resourceId
	 *            The id of the resource to read.
	 * @return The content of the resource as a String
	 * @throws IOException
	 *             If reading the resource fails.
	 */
	public static String readString(Context context, int resourceId)
			throws IOException {
		StringBuilder builder = new StringBuilder();
		// An unknown resource id makes the framework throw here, before any reader exists, so
		// nothing is left to close.
		InputStream inStream = context.getResources().openRawResource(
				resourceId);
		BufferedReader reader = null;
		try {
			// No charset is given, so the bytes are decoded with the platform default charset.
			reader = new BufferedReader(new InputStreamReader(inStream));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// A newline follows every line, including the last. Windows line endings therefore
				// become a single newline, the text always ends with a newline unless the resource
				// is empty, and an empty resource gives an empty string.
				builder.append(line).append('\n');
			}
		} finally {
			if (reader != null) {
				// Closing the reader also closes the resource stream beneath it.
				reader.close();
			}
		}
		return builder.toString();
	}

	/**
	 * Read image as Bitmap with the given id.
	 * 
	 * @param resourceId
	 *            The id of the resource to read.
	 * @return The image resource as Bitmap
	 */
	public static Bitmap readImage(Context context, int resourceId) {
		Bitmap bitmap = null;
		// decodeResource returns null when the resource cannot be decoded as an image, so callers
		// may receive a null Bitmap.
		bitmap = BitmapFactory.decodeResource(context.getResources(),
				resourceId);
		return bitmap;
	}
}
