package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.internal.util.Logger;

/**
 * This class represents an audio connection state.
 * 
 */
public class AudioConnectionState {
	/**
	 * Shared by all states so that a handler can trigger a transition through the state machine
	 * that owns it.
	 */
	final AudioConnectionStatemachine mStateMachine;
	private static final Logger sLogger = Logger
			.getLogger("connected.library.audio");

	/**
	 * Holds no state of its own. A fresh instance is created on each transition and never reused.
	 */
	public AudioConnectionState(AudioConnectionStatemachine statemachine) {
		mStateMachine = statemachine;
	}

	/** Called when the state is entered. */
	void onEntry() {
		// Every hook here only logs, so a subclass ignores an event simply by not overriding it.
		// Overrides call super first to keep that log line.
		sLogger.d(getClass().getName() + ".onEntry()");
	}

	/** Called when the state is left. */
	void onExit() {
		sLogger.d(getClass().getName() + ".onExit()");
	}

	/**
	 * Called when audio focus is requested for the given appId and stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onRequestAudioFocus(String appId, int streamType) {
		// The base handler does nothing beyond logging. Subclasses that accept requests hand them
		// to switchAudioFocus.
		sLogger.d(getClass().getName() + ".onRequestAudioFocus(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when audio focus is released for the given appId and stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onReleaseAudioFocus(String appId, int streamType) {
		sLogger.d(getClass().getName() + ".onReleaseAudioFocus(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when the connection is granted for the given appId and stream
	 * type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onConnectionGranted(String appId, int streamType) {
		// The granted, denied and deactivated hooks receive the raw int stream type, which states
		// compare to enum ordinals.
		sLogger.d(getClass().getName() + ".onConnectionGranted(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when the connection has been deactivated for the given app id and
	 * stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onConnectionDeactivated(String appId, int streamType) {
		sLogger.d(getClass().getName() + ".onConnectionDeactivated(%s, %d)",
				appId, streamType);
	}

	/**
	 * Called when a play player status event is received for the given app id
	 * and stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onPlayerStatusPlay(String appId, int streamType) {
		// Player status hooks are reached only through onPlayerStatusEvent, which maps status 0, 1
		// and 2 to play, pause and stop.
		sLogger.d(getClass().getName() + ".onPlayerStatusPlay(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when a pause player status event is received for the given app id
	 * and stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onPlayerStatusPause(String appId, int streamType) {
		sLogger.d(getClass().getName() + ".onPlayerStatusPause(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when a stop player status event is received for the given app id
	 * and stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onPlayerStatusStop(String appId, int streamType) {
		sLogger.d(getClass().getName() + ".onPlayerStatusStop(%s, %d)", appId,
				streamType);
	}

	/**
	 * Called when the connection has been denied for the given app id and
	 * stream type.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public void onConnectionDenied(String appId, int streamType) {
		sLogger.d(getClass().getName() + ".onConnectionDenied(%s, %d)", appId,
				streamType);
	}
}
