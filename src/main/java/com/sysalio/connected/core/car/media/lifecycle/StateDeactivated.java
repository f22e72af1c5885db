/*
 * Handles events while the stream is out of focus: entering marks the shared focus holder LOSS and
 * announces it, and a play event or an INTERRUPT grant moves straight to focus granted.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.media.CarAudioManager;

/**
 * This class represents a state of the statemachine. It represents the state
 * of being out of focus.
 * 
 */
public class StateDeactivated extends AudioConnectionState {

	public StateDeactivated(AudioConnectionStatemachine statemachine) {
		super(statemachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
		mStateMachine.updateFocus(CarAudioManager.AudioFocus.LOSS);
	}

	@Override
	public void onRequestAudioFocus(String appId, int streamType) {
		super.onRequestAudioFocus(appId, streamType);
		// Entry left the focus at LOSS, so even a request from the holder's own app fails the
		// same-app check and is sent as a new request, moving the machine to StateFocusRequested.
		mStateMachine.switchAudioFocus(appId,
				CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onPlayerStatusPlay(String appId, int streamType) {
		super.onPlayerStatusPlay(appId, streamType);
		mStateMachine.transitionGoToFocusGranted(appId, streamType);
	}

	@Override
	public void onConnectionGranted(String appId, int streamType) {
		super.onConnectionGranted(appId, streamType);
		if (streamType == CarAudioManager.StreamType.INTERRUPT.ordinal()) {
			mStateMachine.transitionGoToFocusGranted(appId, streamType);
		}
	}
}
