/*
 * Holds one request from the web app, with Gson-annotated fields filled from the JSON keys
 * functionName, uuid and params. resolveFunction turns the raw function name into a BridgeFunction
 * constant, which callers can branch on instead of comparing strings. Equality, hashing and
 * toString all cover the same three fields, and each field may be null.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeRequest {
	@SerializedName("functionName")
	private java.lang.String functionName;

	@SerializedName("uuid")
	private java.lang.String uuid;

	@SerializedName("params")
	private JsonElement params;

	public final java.lang.String getFunctionName() {
		return this.functionName;
	}

	public final JsonElement getParams() {
		return this.params;
	}

	public final java.lang.String getUuid() {
		return this.uuid;
	}

	/**
	 * Matches the exact, case-sensitive wire name, for example "getAppRegion" gives GET_REGION
	 * while "GetAppRegion" gives NOT_SUPPORTED_BRIDGE_FUNCTION. Several wire names differ from
	 * their constant names ("getGatewayUrl" gives GET_GATEWAY_DOMAIN_NAME, "openAppStore" gives
	 * OPEN_IN_STORE, "getCdCountry" gives GET_CONNECTED_DRIVE_COUNTRY), so look up mappings by the
	 * string, not by the constant.
	 */
	public final BridgeFunction resolveFunction() {
		java.lang.String str = this.functionName;
		// Without this check the switch would throw a NullPointerException when a request arrives
		// without a functionName.
		if (str == null) {
			return BridgeFunction.NOT_SUPPORTED_BRIDGE_FUNCTION;
		}
		switch (str) {
			case "authenticateUser":
				return BridgeFunction.AUTHENTICATE_USER;
			case "exit":
				return BridgeFunction.EXIT;
			case "getAppBrand":
				return BridgeFunction.GET_BRAND;
			case "getAppId":
				return BridgeFunction.GET_APP_ID;
			case "getAppRegion":
				return BridgeFunction.GET_REGION;
			case "getAppVersion":
				return BridgeFunction.GET_APP_VERSION;
			case "getBuildNumber":
				return BridgeFunction.GET_BUILD_NUMBER;
			case "getCdCountry":
				return BridgeFunction.GET_CONNECTED_DRIVE_COUNTRY;
			case "getClientOS":
				return BridgeFunction.GET_CLIENT_OS;
			case "getClientOSVersion":
				return BridgeFunction.GET_CLIENT_OS_VERSION;
			case "getCountry":
				return BridgeFunction.GET_COUNTRY;
			case "getCurrentLocation":
				return BridgeFunction.CURRENT_LOCATION;
			case "getDeviceModel":
				return BridgeFunction.GET_DEVICE_MODEL;
			case "getGatewayApiHeaderKey":
				return BridgeFunction.GET_GATEWAY_API_HEADER_KEY;
			case "getGatewayApiHeaderValue":
				return BridgeFunction.GET_GATEWAY_API_HEADER_VALUE;
			case "getGatewayToken":
				return BridgeFunction.GET_GATEWAY_TOKEN;
			case "getGatewayUrl":
				return BridgeFunction.GET_GATEWAY_DOMAIN_NAME;
			case "getGeoCountry":
				return BridgeFunction.GET_GEO_COUNTRY;
			case "getInstrumentationKey":
				return BridgeFunction.GET_INSTRUMENTATION_KEY;
			case "getLanguage":
				return BridgeFunction.GET_LANGUAGE;
			case "getLocale":
				return BridgeFunction.GET_LOCALE;
			case "getOEMName":
				return BridgeFunction.GET_OEM_NAME;
			case "getUserId":
				return BridgeFunction.GET_USER_ID;
			case "hideNetworkErrorScreen":
				return BridgeFunction.HIDE_NETWORK_ERROR_SCREEN;
			case "launchSettings":
				return BridgeFunction.LAUNCH_SETTINGS;
			case "loadingContentFinished":
				return BridgeFunction.LOADING_CONTENT_FINISHED;
			case "nativeAction":
				return BridgeFunction.NATIVE_ACTION;
			case "openAppStore":
				return BridgeFunction.OPEN_IN_STORE;
			case "openInBrowser":
				return BridgeFunction.OPEN_IN_BROWSER;
			case "openWebApp":
				return BridgeFunction.OPEN_WEB_APP;
			case "performNativeAction":
				return BridgeFunction.PERFORM_NATIVE_ACTION;
			case "requestPermissions":
				return BridgeFunction.REQUEST_PERMISSION;
			case "segue":
				return BridgeFunction.SEGUE;
			case "setBackButtonTitle":
				return BridgeFunction.SET_BACK_BUTTON_TITLE;
			case "setNavigationBarHidden":
				return BridgeFunction.SET_NAV_BAR_HIDDEN;
			case "setValueForKey":
				return BridgeFunction.SET_VALUE_FOR_KEY;
			case "setWebPageTitle":
				return BridgeFunction.SET_WEB_PAGE_TITLE;
			case "showNetworkErrorScreen":
				return BridgeFunction.SHOW_NETWORK_ERROR_SCREEN;
			case "tryOpenScheme":
				return BridgeFunction.TRY_OPEN_SCHEME;
		}
		// Any name not listed above ends up here rather than throwing, so unknown requests still
		// resolve to a constant.
		return BridgeFunction.NOT_SUPPORTED_BRIDGE_FUNCTION;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof BridgeRequest) {
				BridgeRequest other = (BridgeRequest) o;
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
		// Uses the usual 31-multiplier combination ((h(functionName) * 31 + h(uuid)) * 31 +
		// h(params)), with a null field counting as 0. A request with all three fields null
		// therefore hashes to 0.
		int result = (functionName != null ? functionName.hashCode() : 0) * 31;
		java.lang.String uuid = this.uuid;
		result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
		JsonElement params = this.params;
		return result + (params != null ? params.hashCode() : 0);
	}

	@Override
	public java.lang.String toString() {
		// The uuid is printed under the label requestId, so log output shows requestId= where the
		// JSON key is uuid.
		return "BridgeRequest(functionName=" + this.functionName + ", requestId=" + this.uuid + ", params=" + this.params + ")";
	}

	/**
	 * Each of the 39 constants above NOT_SUPPORTED_BRIDGE_FUNCTION is reached by exactly one name
	 * in resolveFunction. A new constant needs a matching case there, or it can never be produced.
	 */
	public enum BridgeFunction {
		AUTHENTICATE_USER,
		EXIT,
		GET_APP_ID,
		GET_APP_VERSION,
		GET_BUILD_NUMBER,
		GET_CLIENT_OS,
		GET_CLIENT_OS_VERSION,
		GET_DEVICE_MODEL,
		GET_INSTRUMENTATION_KEY,
		GET_LANGUAGE,
		GET_LOCALE,
		GET_COUNTRY,
		GET_CONNECTED_DRIVE_COUNTRY,
		GET_REGION,
		GET_OEM_NAME,
		GET_USER_ID,
		GET_GATEWAY_DOMAIN_NAME,
		GET_GATEWAY_API_HEADER_KEY,
		GET_GATEWAY_API_HEADER_VALUE,
		GET_GATEWAY_TOKEN,
		GET_BRAND,
		GET_GEO_COUNTRY,
		OPEN_IN_BROWSER,
		OPEN_IN_STORE,
		OPEN_WEB_APP,
		LOADING_CONTENT_FINISHED,
		SET_WEB_PAGE_TITLE,
		SHOW_NETWORK_ERROR_SCREEN,
		SEGUE,
		LAUNCH_SETTINGS,
		SET_BACK_BUTTON_TITLE,
		HIDE_NETWORK_ERROR_SCREEN,
		PERFORM_NATIVE_ACTION,
		NATIVE_ACTION,
		SET_NAV_BAR_HIDDEN,
		SET_VALUE_FOR_KEY,
		TRY_OPEN_SCHEME,
		REQUEST_PERMISSION,
		CURRENT_LOCATION,
		/**
		 * Fallback for a null or unrecognised function name.
		 */
		NOT_SUPPORTED_BRIDGE_FUNCTION
	}
}
