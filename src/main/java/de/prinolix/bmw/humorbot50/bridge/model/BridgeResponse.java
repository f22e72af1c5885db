/*
 * Immutable reply sent back to the web app: the function name, the uuid of the request being
 * answered, and a result that is already a string. toJson serializes it with Gson under the keys
 * functionName, uuid and params. Because params is a String, Gson emits it as a quoted, escaped
 * JSON string, not as a nested object.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeResponse {
	@SerializedName("functionName")
	private final java.lang.String functionName;

	@SerializedName("uuid")
	private final java.lang.String uuid;

	@SerializedName("params")
	private final java.lang.String params;

	/**
	 * BridgeResponse constructor
	 *
	 * @param functionName function name
	 * @param uuid         request unique id
	 * @param params       result parameters
	 */
	public BridgeResponse(final java.lang.String functionName, final java.lang.String uuid, final java.lang.String params) {
		// functionName and uuid must be non-null, and these checks throw if either is null. params
		// may be null, in which case Gson's default settings leave the params key out of the JSON.
		Intrinsics.checkParameterIsNotNull(functionName, "functionName");
		Intrinsics.checkParameterIsNotNull(uuid, "uuid");
		this.functionName = functionName;
		this.uuid = uuid;
		this.params = params;
	}

	// Defaults-mask constructor: bit 1 set means the function name falls back to "resolveWithJSON"
	public BridgeResponse(final java.lang.String functionName, final java.lang.String uuid, final java.lang.String params, final int defaultsMask, final DefaultConstructorMarker marker) {
		// Only bit 1 of the mask is read. For example, mask 1 replaces whatever functionName was
		// passed with "resolveWithJSON", while mask 0 keeps the argument.
		this((defaultsMask & 1) != 0 ? "resolveWithJSON" : functionName, uuid, params);
	}

	/**
	 * @return A JSON representation of current model
	 */
	public final java.lang.String toJson() {
		// Builds a fresh Gson on each call. The result looks like
		// {"functionName":"resolveWithJSON","uuid":"…","params":"…"}.
		java.lang.String json = new Gson().toJson(this);
		Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
		return json;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof BridgeResponse) {
				BridgeResponse other = (BridgeResponse) o;
				if (Intrinsics.areEqual(this.functionName, other.functionName) && Intrinsics.areEqual(this.uuid, other.uuid) && Intrinsics.areEqual(this.params, other.params)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		java.lang.String functionName = this.functionName;
		// Same 31-based scheme as the other models, with null fields counting as 0.
		int result = (functionName != null ? functionName.hashCode() : 0) * 31;
		java.lang.String uuid = this.uuid;
		result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
		java.lang.String params = this.params;
		return result + (params != null ? params.hashCode() : 0);
	}

	@Override
	public java.lang.String toString() {
		return "BridgeResponse(functionName=" + this.functionName + ", uuid=" + this.uuid + ", params=" + this.params + ")";
	}
}
