/*
 * Callback through which listeners receive a CarApplicationNotRespondingEvent when an
 * application's thread stops responding or acknowledges too slowly.
 */
package com.sysalio.connected.app;

public interface CarApplicationNotRespondingEventListener {
	/**
	 * Gets called when the given app is not responding to the other side
	 * 
	 * @param pEvent
	 *            happened event
	 */
	void onCarApplicationNotRespondingEvent(CarApplicationNotRespondingEvent pEvent);
}
