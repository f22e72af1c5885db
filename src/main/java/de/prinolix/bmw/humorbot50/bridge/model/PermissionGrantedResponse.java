/*
 * Positive answer to a permission request, serialized by Gson into a JSON object whose params key
 * holds a boolean instead of a string. The uuid ties the answer to the request it resolves.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantedResponse {
	@SerializedName("functionName")
	private final java.lang.String functionName;

	@SerializedName("uuid")
	private final java.lang.String uuid;

	/**
	 * The boolean is written under the key "params", so the web app finds the result under the
	 * same key used by the other response types.
	 */
	@SerializedName("params")
	private final boolean granted;

	/**
	 * PermissionGrantedResponse constructor
	 *
	 * @param functionName function name
	 * @param uuid         request unique id
	 * @param granted      permission granted status
	 */
	public PermissionGrantedResponse(final java.lang.String functionName, final java.lang.String uuid, final boolean granted) {
		// Only functionName is checked for null. uuid may be null, and Gson's default settings
		// then leave the key out of the JSON.
		Intrinsics.checkParameterIsNotNull(functionName, "functionName");
		this.functionName = functionName;
		this.uuid = uuid;
		this.granted = granted;
	}

	// Defaults-mask constructor: bit 1 defaults the function name to "resolveWithJSON", bit 4 defaults granted to true
	public PermissionGrantedResponse(final java.lang.String functionName, final java.lang.String uuid, final boolean granted, final int defaultsMask, final DefaultConstructorMarker marker) {
		// Bit 1 defaults the function name and bit 4 defaults granted, while bit 2 is never read,
		// so uuid has no default. For example, mask 5 gives functionName "resolveWithJSON" and
		// granted true, whatever was passed in.
		this((defaultsMask & 1) != 0 ? "resolveWithJSON" : functionName, uuid, (defaultsMask & 4) != 0 ? true : granted);
	}

	/**
	 * @return A JSON representation of the granted permission
	 */
	public final java.lang.String toJson() {
		// Produces, for example, {"functionName":"resolveWithJSON","uuid":"…","params":true}.
		java.lang.String json = new Gson().toJson(this);
		Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
		return json;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof PermissionGrantedResponse) {
				PermissionGrantedResponse other = (PermissionGrantedResponse) o;
				if (Intrinsics.areEqual(this.functionName, other.functionName) && Intrinsics.areEqual(this.uuid, other.uuid) && this.granted == other.granted) {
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
		int result = (functionName != null ? functionName.hashCode() : 0) * 31;
		java.lang.String uuid = this.uuid;
		result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
		// The boolean adds 1 when true and 0 when false to the running hash.
		return result + (this.granted ? 1 : 0);
	}

	@Override
	public java.lang.String toString() {
		return "PermissionGrantedResponse(functionName=" + this.functionName + ", uuid=" + this.uuid + ", params=" + this.granted + ")";
	}
}
