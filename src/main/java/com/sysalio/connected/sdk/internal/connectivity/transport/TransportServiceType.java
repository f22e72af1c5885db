package com.sysalio.connected.sdk.internal.connectivity.transport;

/**
 * Supported types of transport services
 *
 */
public enum TransportServiceType {
	/**
	 * Transport type WiFi.
	 */
	WIFI,
	/**
	 * Transport type Bluetooth.
	 */
	BLUETOOTH,
}
