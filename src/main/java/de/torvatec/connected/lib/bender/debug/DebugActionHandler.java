/*
 * Callbacks for starting, stopping, pausing and resuming a debug action.
 */
package de.torvatec.connected.lib.bender.debug;

public interface DebugActionHandler {
	void onStart();

	void onStop();

	void onPause();

	void onResume();
}
