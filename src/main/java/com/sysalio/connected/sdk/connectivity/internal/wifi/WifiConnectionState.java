/*
 * Four phases of a Wi-Fi connection, from connecting through disconnected.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

public enum WifiConnectionState {
	CONNECTING,
	CONNECTED,
	DISCONNECTING,
	DISCONNECTED
}
