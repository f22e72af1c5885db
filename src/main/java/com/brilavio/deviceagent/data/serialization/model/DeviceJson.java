/*
 * JSON shape for device details: brand, model, operating system, its version and build number, all
 * plain strings filled through the constructor.
 */
package com.brilavio.deviceagent.data.serialization.model;

public class DeviceJson {
	public String brand;
	public String model;
	public String os;
	public String version;
	public String buildNumber;

	public DeviceJson(String brand, String model, String os, String version, String buildNumber) {
		this.brand = brand;
		this.model = model;
		this.os = os;
		this.version = version;
		this.buildNumber = buildNumber;
	}
}
