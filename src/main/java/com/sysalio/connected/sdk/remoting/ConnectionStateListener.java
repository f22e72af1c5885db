package com.sysalio.connected.sdk.remoting;

/**
 * This interface defines service life cycle events, to be used with
 * {@link ConnectionManager} or similar to monitor state transitions of a
 * service.
 */
public interface ConnectionStateListener {
	
	/**
	 * Called to indicate that the service is in the process of connecting.
	 */
	void onConnecting();

	/**
	 * Called to indicate that the service is connected.
	 */
	void onConnected();

	/**
	 * Called to indicate that the service is in the process of disconnecting.
	 */
	void onDisconnecting();

	/**
	 * Called to indicate that the service is disconnected.
	 */
	void onDisconnected();

	/**
	 * Called to indicate that an error occurred connecting the service.
	 */
	void onConnectionError(Exception e);

}
