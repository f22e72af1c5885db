/*
 * JSON form of a device registration: an application URI plus a string map of transport
 * properties, in which the Tencent device id sits under a fixed key. It can be built from raw
 * values or from a TencentDeviceRegistration, and offers checks on the map and that key.
 */
package com.brilavio.deviceagent.data.serialization.model;

import com.brilavio.deviceagent.domain.model.payloadvalue.TencentDeviceRegistration;

import java.util.HashMap;
import java.util.Map;

public class DeviceRegistrationJson {
	public static final String TENCENT_IDENTIFIER_KEY = "tencentDeviceId";

	public String applicationURI;

	public Map<String, String> transportProperties;

	public DeviceRegistrationJson(String appURI, Map<String, String> transportProperties) {
		this.applicationURI = appURI;
		this.transportProperties = transportProperties;
	}

	public DeviceRegistrationJson(TencentDeviceRegistration registrationRequest) {
		this.applicationURI = registrationRequest.getApplicationURI();
		// The map built from a request holds exactly one entry, the Tencent id, even when that id
		// is null.
		this.transportProperties = transportProperties(registrationRequest);
	}

	private Map<String, String> transportProperties(TencentDeviceRegistration registrationRequest) {
		Map<String, String> properties = new HashMap<>();
		properties.put(TENCENT_IDENTIFIER_KEY, registrationRequest.getTransportProperties().tencentDeviceId);
		return properties;
	}

	public String getTencentId() {
		return transportProperties.get(TENCENT_IDENTIFIER_KEY);
	}

	/**
	 * Despite the name, this only tests for a null map; an empty map returns false.
	 */
	public boolean hasEmptyTransportProperties() {
		return transportProperties == null;
	}

	/**
	 * Callers must know the map is non-null first, since this dereferences it; a key mapped to
	 * null still counts as present.
	 */
	public boolean hasTencentIdentifier() {
		return transportProperties.containsKey(TENCENT_IDENTIFIER_KEY);
	}
}
