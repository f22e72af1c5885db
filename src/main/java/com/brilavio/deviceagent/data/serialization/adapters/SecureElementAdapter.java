/*
 * Moshi adapter pair for SecureElement that writes its type as a lowercase string code together
 * with its id, and reads both back; the type mapping is delegated to SecureElementTypeAdapter.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.data.serialization.model.SecureElementJson;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.io.IOException;

public class SecureElementAdapter {
	@ToJson
	public SecureElementJson toJson(SecureElement secureElement) throws IOException {
		// A type with no mapped string throws IOException here, which aborts serialization of the
		// element.
		String type = SecureElementTypeAdapter.getJsonString(secureElement.getType());
		return new SecureElementJson(type, secureElement.getId());
	}

	@FromJson
	public SecureElement toSecureElement(SecureElementJson secureElementJson) throws IOException {
		// An unknown or null type string throws IOException here before any SecureElement is
		// built.
		SecureElement.Type type = SecureElementTypeAdapter.getSecureElementType(secureElementJson.type);
		return new SecureElement(type, secureElementJson.id);
	}
}
