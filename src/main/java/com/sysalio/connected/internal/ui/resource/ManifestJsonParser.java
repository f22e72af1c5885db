package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.util.IOHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple Class to parse a json-Manifest from a InputStream or a String.
 * Getters for: ApplicationClass, Package, Main, Settings, Status, ActivityList
 * 
 */
public class ManifestJsonParser {

	/**
	 * Stays null when parsing fails or the stream is null; every getter checks this and falls back
	 * to its default.
	 */
	private JSONObject mJsonObject;
	private static final Logger sLogger = Logger
			.getLogger("connected.library.ui");

	/**
	 * Default returned by the class and package getters when the value cannot be read.
	 */
	public static final String INVALID_STRING = "";

	/**
	 * Use this Constructor if you want to parse a Inputstream. After parsing
	 * the stream will be closed.
	 * 
	 * @param stream
	 *            the stream to be parsed.
	 */
	public ManifestJsonParser(InputStream stream) {
		// A null stream leaves the parser empty rather than throwing, so all getters return their
		// defaults.
		if (stream == null) {
			return;
		}

		try {
			mJsonObject = new JSONObject(IOHelper.readString(stream));
			// The stream is closed only on success; if reading or parsing throws, it stays open.
			stream.close();
		} catch (JSONException e) {
			sLogger.e("Error during reading package name from JSON string.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Use this Constructor if you already have a String object and want to
	 * parse it.
	 * 
	 * @param jsonString
	 *            the string to be parsed.
	 */
	public ManifestJsonParser(String jsonString) {
		try {
			mJsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			sLogger.e("Error during reading package name from JSON string.");
		}
	}

	/**
	 * @return the class of the Carapplication.
	 */
	public String getApplicationClass() {
		String result = INVALID_STRING;
		if (mJsonObject != null)
			try {
				result = mJsonObject.getJSONObject("application").getString(
						"class");
			} catch (JSONException e) {
				sLogger.e("Error during reading car application class name from JSON string.");
			}
		sLogger.d("getApplicationClass() returns %s", result);
		return result;
	}

	/**
	 * @return a List containing all Activityclasses which are declared in the
	 *         Manifest.
	 */
	public List<String> getActivities() {
		// Never null: a missing manifest or missing "activities" array yields an empty list.
		List<String> result = new ArrayList<String>();
		try {
			if (mJsonObject != null) {
				JSONArray array = mJsonObject.getJSONObject("application")
						.getJSONArray("activities");
				int length = array.length();
				for (int i = 0; i < length; i++) {
					// Each array element is stringified, so non-string entries are accepted as
					// their JSON text.
					result.add(array.get(i).toString());
				}
			}
		} catch (JSONException e) {
			sLogger.i("No activities found in JSON string.");
		}

		sLogger.d("getActivities() returns %s", result.toString());

		return result;
	}

	/**
	 * @return the package which is declared under application in the Manifest.
	 */
	public String getPackage() {
		String result = INVALID_STRING;
		if (mJsonObject != null)
			try {
				result = mJsonObject.getJSONObject("application").getString(
						"package");
			} catch (JSONException e) {
				sLogger.i("No main package name found in JSON string.");

			}

		sLogger.d("getPackage() returns %s", result);
		return result;
	}

	/**
	 * @return the declaration under application with the tag "main" which is
	 *         declared in the Manifest. If nothing is found null is returned
	 */
	public String getMainAction() {
		// Unlike the class and package getters, this one yields null rather than INVALID_STRING
		// when absent.
		String result = null;
		if (mJsonObject != null)
			try {
				result = mJsonObject.getJSONObject("application").getString(
						"main");
			} catch (JSONException e) {
				sLogger.i("No main action found in JSON string.");
			}
		sLogger.d("getMainAction() returns %s", result);
		return result;
	}

	/**
	 * @return the declaration under application with the tag "settings" which
	 *         is declared in the Manifest. If nothing is found null is returned
	 */
	public String getSettingsAction() {
		String result = null;
		if (mJsonObject != null)
			try {
				result = mJsonObject.getJSONObject("application").getString(
						"settings");
			} catch (JSONException e) {
				sLogger.i("No settings action found in JSON string.");
			}
		sLogger.d("getSettingsAction() returns %s", result);

		return result;
	}

	/**
	 * @return the declaration under application with the tag "status" which is
	 *         declared in the Manifest. If nothing is found ACTIVATED is
	 *         returned
	 */
	public String getInitialStatus() {
		// Default used when the manifest or its "status" key is absent.
		String result = "ACTIVATED";
		if (mJsonObject != null)
			try {
				result = mJsonObject.getJSONObject("application").getString(
						"status");
			} catch (JSONException e) {
				sLogger.i("No status found in JSON string.");

			}
		sLogger.d("getInitialStatus() returns %s", result);

		return result;
	}
}
