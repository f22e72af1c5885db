package com.sysalio.connected.sdk.connectivity.lifecycle;

import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

import java.util.Map;

/**
 * Defines callback methods for Vehicle connection related events.
 * 
 */
public interface CarConnectionListener {

	/** Action key when disconnecting. **/
	String DISCONNECTED_REASON_ACTION = "DISCONNECTED_REASON_ACTION";
	/**
	 * Key used when creating a Map of parameters for an action called after
	 * receiving a onDisconnected callback.
	 */
	String DISCONNECTED_REASON_KEY = "DISCONNECTED_REASON_KEY";

	/**
	 * Will be called when the connection establishment is in progress.
	 */
	void onConnecting();

	/**
	 * Will be called when the connection establishment was successful.
	 */
	void onConnected();

	/**
	 * Notifies about the disconnect event.
	 */
	void onDisconnected();

	/**
	 * Notifies about the connection error event.
	 *
	 * @param carConnectionError error wrapping object.
	 */
	void onConnectionError(CarConnectionError carConnectionError);

	/**
	 * Invoked when events related to connection status happened.
	 *
	 * @param carConnectionEvent
	 *            type of event.
	 * @param params
	 *            additional parameters for the event.
	 *
	 */
	void onCarConnectionEvent(CarConnectionEvent carConnectionEvent,
			Map<String, Object> params);
}
