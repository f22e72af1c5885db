package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;

/**
 * This class represents the audio connection statemachine.
 * 
 */
public class AudioConnectionStatemachine {
	private static final Logger sLogger = Logger
			.getLogger("connected.library.audio");
	/**
	 * Always non-null. It starts as StateInitialized and is replaced only through setState.
	 */
	private AudioConnectionState mCurrentState;
	/**
	 * Replaced wholesale on a granted transition, so the stream type set in the constructor is
	 * lost at that point.
	 */
	private AudioFocusHolder mFocusHolder;

	public AudioConnectionStatemachine(CarAudioManager.StreamType streamType) {
		sLogger.d("AudioConnectionStatemachine(%s)", streamType);
		// The initial state is assigned directly, so StateInitialized.onEntry is never run for it,
		// unlike after reset.
		mCurrentState = new StateInitialized(this);
		mFocusHolder = new AudioFocusHolder();
		mFocusHolder.setConnectionType(streamType);
	}

	/**
	 * The old state exits before the new one is installed. Entry handlers such as updateFocus
	 * therefore run with the new state already current.
	 */
	synchronized void setState(AudioConnectionState state) {
		mCurrentState.onExit();
		mCurrentState = state;
		mCurrentState.onEntry();
	}

	/**
	 * Called when an audio focus request event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public synchronized void onFocusRequestEvent(String appId, int streamType) {
		sLogger.d("onFocusRequestEvent(%s, %s)", appId, streamType);
		mCurrentState.onRequestAudioFocus(appId, streamType);
	}

	/**
	 * Called when an audio focus release event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public synchronized void onFocusReleaseEvent(String appId, int streamType) {
		sLogger.d("onFocusReleaseEvent(%s, %s)", appId, streamType);
		mCurrentState.onReleaseAudioFocus(appId, streamType);
	}

	/**
	 * Called when a connection granted event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public synchronized void onConnectionGrantedEvent(String appId,
			int streamType) {
		sLogger.d("onConnectionGrantedEvent(%s, %s)", appId, streamType);
		mCurrentState.onConnectionGranted(appId, streamType);
	}

	/**
	 * Called when a connection deactivated event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public synchronized void onConnectionDeactivatedEvent(String appId,
			int streamType) {
		sLogger.d("onConnectionDeactivatedEvent(%s, %s)", appId, streamType);
		mCurrentState.onConnectionDeactivated(appId, streamType);
	}

	/**
	 * Called when a connection denied event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 */
	public synchronized void onConnectionDeniedEvent(String appId,
			int streamType) {
		sLogger.d("onConnectionDenied(%s, %s)", appId, streamType);
		mCurrentState.onConnectionDenied(appId, streamType);
	}

	/**
	 * Called when a player status event is received.
	 * 
	 * @param appId
	 *            The app id.
	 * @param streamType
	 *            The stream type.
	 * @param status
	 *            The status: 0 play, 1 pause, 2 stop.
	 */
	public synchronized void onPlayerStatusEvent(String appId,
			int streamType, int status) {
		sLogger.d("onPlayerStatusEvent(%s, %s)", appId, streamType);
		// Status values outside 0 to 2 are dropped silently, with no state change.
		switch (status) {
		case 0:
			mCurrentState.onPlayerStatusPlay(appId, streamType);
			break;
		case 1:
			mCurrentState.onPlayerStatusPause(appId, streamType);
			break;
		case 2:
			mCurrentState.onPlayerStatusStop(appId, streamType);
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the state machine.
	 */
	public synchronized void reset() {
		// Goes through setState, so the current state's onExit runs. The focus holder is left as
		// it was.
		setState(new StateInitialized(this));
	}

	/**
	 * Mutates the shared holder in place, then broadcasts it. Listeners see the same object each
	 * time.
	 */
	void updateFocus(CarAudioManager.AudioFocus focus) {
		sLogger.d("updateFocus(%s, %s)", focus, mFocusHolder.getConnectionType());
		mFocusHolder.setFocus(focus);
		InternalCarAudioManager.INSTANCE
				.notifyAudioFocusChanged(mFocusHolder);
	}

	/**
	 * A new holder with GAIN is built before entering StateFocusGranted. Its onEntry then sets
	 * GAIN again and notifies.
	 */
	void transitionGoToFocusGranted(String aAppId, int aConnectionType) {
		mFocusHolder = new AudioFocusHolder(aAppId,
				CarAudioManager.StreamType.toEnum(aConnectionType),
				CarAudioManager.AudioFocus.GAIN);
		setState(new StateFocusGranted(this));
	}

	AudioFocusHolder getFocusHolder() {
		return mFocusHolder;
	}

	/**
	 * Not synchronized itself. It is reached from state handlers that already run under the state
	 * machine lock.
	 */
	public void switchAudioFocus(String appId, CarAudioManager.StreamType streamType) {
		String oldAppId = mFocusHolder.getAppId();
		// Throws if the holder has no app id, for example a holder built only by the constructor.
		// The app id comparison ignores case.
		if( oldAppId.equalsIgnoreCase(appId)
				&& !mFocusHolder.getFocus().equals(
						CarAudioManager.AudioFocus.LOSS)
				&& !mFocusHolder.getFocus().equals(
						CarAudioManager.AudioFocus.UNKNOWN)) {
			// Same app with focus already active: GAIN is re-broadcast without a new request, and
			// LOSS_TRANSIENT is silently ignored.
			if( mFocusHolder.getFocus().equals(
					CarAudioManager.AudioFocus.GAIN)) {
				InternalCarAudioManager.INSTANCE
						.notifyAudioFocusChanged(mFocusHolder);
			}
		}
		else {
			// Any other app, or the same app after LOSS or UNKNOWN, issues a fresh request and
			// waits in StateFocusRequested.
			InternalCarAudioManager.INSTANCE.handleOnAudioFocusRequest(
					appId, streamType);
			setState(new StateFocusRequested(this));
		}
	}
}
