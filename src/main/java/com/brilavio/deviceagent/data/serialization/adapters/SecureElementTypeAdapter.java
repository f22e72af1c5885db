/*
 * Two-way mapping between SecureElement.Type constants and their JSON strings, held in one static
 * map that both lookup directions and the Moshi-annotated instance methods share. Unknown values
 * in either direction raise IOException rather than yielding null, so bad input stops parsing or
 * writing at once.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.brilavio.deviceagent.SecureElement;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SecureElementTypeAdapter {
	/**
	 * Built once when the class loads; keys are the JSON strings and values the enum constants.
	 */
	public static final Map<String, SecureElement.Type> secureElementTypeMapping = initializeSecureElementTypeMapping();

	public static String getJsonString(SecureElement.Type type) throws IOException {
		// Reverse lookup is a linear scan over the three entries comparing constants by identity,
		// e.g. UICC matches the entry keyed "uicc" and returns that key.
		for (Map.Entry<String, SecureElement.Type> entry : secureElementTypeMapping.entrySet())
			if (entry.getValue() == type)
				return entry.getKey();
		throw new IOException("Cannot serialize SecureElement type: " + type);
	}

	public static SecureElement.Type getSecureElementType(String stringValue) throws IOException {
		// HashMap lookup is case-sensitive, so "ESE" finds nothing and throws; a null input also
		// finds no entry and throws.
		SecureElement.Type type = secureElementTypeMapping.get(stringValue);
		if (type == null) throw new IOException("Unknown SecureElement type: " + stringValue);
		return type;
	}

	public static Map<String, SecureElement.Type> initializeSecureElementTypeMapping() {
		Map<String, SecureElement.Type> mapping = new HashMap<>();
		mapping.put("ese", SecureElement.Type.ESE);
		mapping.put("uicc", SecureElement.Type.UICC);
		mapping.put("smc", SecureElement.Type.SMC);
		return mapping;
	}

	@ToJson
	public String toJson(SecureElement.Type type) throws IOException {
		return getJsonString(type);
	}

	@FromJson
	public SecureElement.Type toSecureElementType(String secureElementType) throws IOException {
		return getSecureElementType(secureElementType);
	}
}
