/*
 * Handles events after playback paused or stopped while in focus: entering sets the shared holder
 * to LOSS_TRANSIENT and notifies. Play returns to focus granted with a fresh holder, while stop or
 * deactivation moves on to StateDeactivated.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

/**
 * This class represents a state of the statemachine. It represents the state
 * of transient focus lost.
 * 
 */
public class StateFocusLostTransient extends AudioConnectionState {
	public StateFocusLostTransient(AudioConnectionStatemachine statemachine) {
		super(statemachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		mStateMachine.updateFocus(CarAudioManager.AudioFocus.LOSS_TRANSIENT);
	}

	@Override
	public void onRequestAudioFocus(String appId, int streamType) {
		super.onRequestAudioFocus(appId, streamType);
		// A request from the app already in the holder passes the LOSS and UNKNOWN checks but is
		// not GAIN, so switchAudioFocus does nothing and the state stays; another app's request
		// goes to StateFocusRequested.
		mStateMachine.switchAudioFocus(appId, CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onConnectionGranted(String appId, int streamType) {
		// Grants are only logged here, whatever the stream type.
		super.onConnectionGranted(appId, streamType);
	}

	@Override
	public void onPlayerStatusPlay(String appId, int streamType) {
		super.onPlayerStatusPlay(appId, streamType);
		mStateMachine.transitionGoToFocusGranted(appId, streamType);
	}

	@Override
	public void onPlayerStatusStop(String appId, int streamType) {
		super.onPlayerStatusStop(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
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
