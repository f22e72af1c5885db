/*
 * Captures the generic type ArrayMap<String, String> for Gson when the parser decodes custom
 * properties.
 */
package de.torvatec.connected.lib.notifications.push.message;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<ArrayMap<String, String>> {
    StringMapTypeToken() {
    }
}
