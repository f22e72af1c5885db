/*
 * Handles events while the stream holds focus: entering sets the shared holder to GAIN and
 * notifies the audio manager. Pause and stop both drop to transient loss, and a deactivation drops
 * to StateDeactivated. A release is passed to the audio manager without a state change here.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

/**
 * This class represents a state of the statemachine. It represents the state
 * of being in focus.
 * 
 */
public class StateFocusGranted extends AudioConnectionState {
	public StateFocusGranted(AudioConnectionStatemachine statemachine) {
		super(statemachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		mStateMachine.updateFocus(CarAudioManager.AudioFocus.GAIN);
	}

	@Override
	public void onRequestAudioFocus(String appId, int streamType) {
		super.onRequestAudioFocus(appId, streamType);
		// If the same app (compared ignoring case) holds GAIN, the current holder is only re-sent;
		// a different app triggers a new request and StateFocusRequested.
		mStateMachine.switchAudioFocus(appId, CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onPlayerStatusPlay(String appId, int streamType) {
		// Focus is already held, so play is only logged.
		super.onPlayerStatusPlay(appId, streamType);
	}

	@Override
	public void onPlayerStatusPause(String appId, int streamType) {
		super.onPlayerStatusPause(appId, streamType);
		mStateMachine.setState(new StateFocusLostTransient(mStateMachine));
	}

	@Override
	public void onPlayerStatusStop(String appId, int streamType) {
		super.onPlayerStatusStop(appId, streamType);
		mStateMachine.setState(new StateFocusLostTransient(mStateMachine));
	}

	@Override
	public void onReleaseAudioFocus(String appId, int streamType) {
		super.onReleaseAudioFocus(appId, streamType);
		InternalCarAudioManager.INSTANCE
				.handleOnAudioFocusRelease(appId, CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onConnectionDeactivated(String appId, int streamType) {
		super.onConnectionDeactivated(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
	}
}
