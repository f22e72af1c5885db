/*
 * Parses the app.json text once in the constructor and answers each getter from the parsed object.
 * Null or malformed text leaves no object, and every getter then returns null, or an empty map for
 * the names. Callers therefore never have to handle a parse exception.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app.json of a car application:
 * {"name": "...", "names": {"de": "...", "en-UK": "..."}, "category": "...", "mainstate": "..."}.
 * A missing value reads as null (names as an empty map).
 */
public class AppInfoJsonParser {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * Null when the text was null or not valid JSON; every getter checks it.
     */
    private JSONObject mJsonObject;

    public AppInfoJsonParser(String json) {
        if (json == null) {
            return;
        }
        try {
            mJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            // The parse error is logged without its cause and swallowed, so the parser stays
            // usable but holds no data.
            sLogger.e("Error during reading the app info JSON string.");
        }
    }

    /** @return the name of the application */
    public String getName() {
        return getString("name");
    }

    /** @return the names of the application by language code */
    public Map<String, String> getNames() {
        Map<String, String> result = new HashMap<String, String>();
        // A "names" value that is not an object also gives an empty map.
        JSONObject names = mJsonObject != null ? mJsonObject.optJSONObject("names") : null;
        if (names != null) {
            Iterator<String> keys = names.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString converts values to text, so a number 5 becomes "5".
                result.put(key, names.optString(key));
            }
        }
        return result;
    }

    /** @return the category of the application */
    public String getApplicationCategory() {
        return getString("category");
    }

    /** @return the id of the main state of the application */
    public String getMainstateId() {
        return getString("mainstate");
    }

    private String getString(String key) {
        // has() separates an absent key, which gives null, from a present one, which optString
        // turns into text.
        return mJsonObject != null && mJsonObject.has(key) ? mJsonObject.optString(key) : null;
    }
}
