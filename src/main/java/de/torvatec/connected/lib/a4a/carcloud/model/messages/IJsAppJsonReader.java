/*
 * Builds a T from JSON text, and malformed text throws JsonSyntaxException.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages;

import com.google.gson.JsonSyntaxException;

public interface IJsAppJsonReader<T> {
    T fromJson(String jsonObject) throws JsonSyntaxException;
}
