/*
 * Negative answer to a permission request: the function name, the uuid of the request, and an
 * ErrorMessage object that Gson nests under params. It mirrors PermissionGrantedResponse but
 * carries a message object instead of a boolean, and its defaults constructor falls back to a
 * different function name.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionNotGrantedResponse {
	@SerializedName("functionName")
	private final java.lang.String functionName;

	@SerializedName("uuid")
	private final java.lang.String uuid;

	/**
	 * Serialized as a nested object, so the JSON takes the form {"params":{"errorMessage":"…"}}
	 * rather than a plain string value.
	 */
	@SerializedName("params")
	private final ErrorMessage params;

	/**
	 * PermissionNotGrantedResponse constructor
	 *
	 * @param functionName function name
	 * @param uuid         request unique id
	 * @param params       error message parameters
	 */
	public PermissionNotGrantedResponse(final java.lang.String functionName, final java.lang.String uuid, final ErrorMessage params) {
		// functionName and params must be non-null, and these checks throw otherwise. uuid is not
		// checked and may be null.
		Intrinsics.checkParameterIsNotNull(functionName, "functionName");
		Intrinsics.checkParameterIsNotNull(params, "params");
		this.functionName = functionName;
		this.uuid = uuid;
		this.params = params;
	}

	// Defaults-mask constructor: bit 1 set means the function name falls back to "rejectWithError"
	public PermissionNotGrantedResponse(final java.lang.String functionName, final java.lang.String uuid, final ErrorMessage params, final int defaultsMask, final DefaultConstructorMarker marker) {
		// Mask bit 1 selects "rejectWithError", whereas the success types default to
		// "resolveWithJSON". No other bit is read.
		this((defaultsMask & 1) != 0 ? "rejectWithError" : functionName, uuid, params);
	}

	/**
	 * @return A JSON representation of current error response message
	 */
	public final java.lang.String toJson() {
		// Produces, for example,
		// {"functionName":"rejectWithError","uuid":"…","params":{"errorMessage":"…"}}.
		java.lang.String json = new Gson().toJson(this);
		Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
		return json;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof PermissionNotGrantedResponse) {
				PermissionNotGrantedResponse other = (PermissionNotGrantedResponse) o;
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
		int result = (functionName != null ? functionName.hashCode() : 0) * 31;
		java.lang.String uuid = this.uuid;
		result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
		ErrorMessage params = this.params;
		return result + (params != null ? params.hashCode() : 0);
	}

	@Override
	public java.lang.String toString() {
		return "PermissionNotGrantedResponse(functionName=" + this.functionName + ", uuid=" + this.uuid + ", params=" + this.params + ")";
	}

	/**
	 * Wraps a single non-null text that Gson writes under the key errorMessage. toString labels
	 * the same value message=, so log output and JSON use different names for it.
	 */
	public static final class ErrorMessage {
		@SerializedName("errorMessage")
		private final java.lang.String errorMessage;

		/**
		 * ErrorMessage constructor
		 *
		 * @param message Error message description
		 */
		public ErrorMessage(final java.lang.String message) {
			Intrinsics.checkParameterIsNotNull(message, "message");
			this.errorMessage = message;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof ErrorMessage) {
					ErrorMessage other = (ErrorMessage) o;
					if (Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			java.lang.String errorMessage = this.errorMessage;
			// The stored message is never null after construction, so the 0 branch applies only if
			// the field is set some other way, such as by reflection.
			return errorMessage != null ? errorMessage.hashCode() : 0;
		}

		@Override
		public java.lang.String toString() {
			return "ErrorMessage(message=" + this.errorMessage + ")";
		}
	}
}
