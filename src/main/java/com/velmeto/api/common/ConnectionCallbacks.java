package com.velmeto.api.common;

import android.os.Bundle;

/**
 * Abstraction of the connection lifecycle, so callers need no Google Play services types;
 * onDisconnected is raised by the client's own disconnect.
 */
public interface ConnectionCallbacks {

	/**
	 * Called when the client is connected to the service.
	 * 
	 * connectionHint A Bundle of data provided to clients by Google Play
	 * services. It can be null if no data is provided.
	 */
	void onConnected(Bundle connectionHint);

	/**
	 * Called when the client is temporarily in a disconnected state.
	 */
	void onConnectionSuspended();

	/**
	 * Called when the client is disconnected from the service.
	 */
	void onDisconnected();
}
