/*
 * Starting state of the machine, also restored by reset; it has no entry action, so entering it
 * sends no focus notification. A request goes through the switch logic, play grants focus, pause
 * moves to transient loss, and a deactivation moves to StateDeactivated.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.media.CarAudioManager;

/**
 * This class represents a state of the statemachine. It represents the
 * initial state.
 * 
 */
public class StateInitialized extends AudioConnectionState {

	public StateInitialized(AudioConnectionStatemachine statemachine) {
		super(statemachine);
	}

	@Override
	public void onRequestAudioFocus(String appId, int streamType) {
		super.onRequestAudioFocus(appId, streamType);
		mStateMachine.switchAudioFocus(appId, CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onConnectionGranted(String appId, int streamType) {
		// Grants are only logged here, even for INTERRUPT streams, unlike in StateDeactivated and
		// StateFocusRequested.
		super.onConnectionGranted(appId, streamType);
	}

	@Override
	public void onPlayerStatusPlay(String appId, int streamType) {
		super.onPlayerStatusPlay(appId, streamType);
		mStateMachine.transitionGoToFocusGranted(appId, streamType);
	}

	@Override
	public void onPlayerStatusPause(String appId, int streamType) {
		super.onPlayerStatusPause(appId, streamType);
		mStateMachine.setState(new StateFocusLostTransient(mStateMachine));
	}

	@Override
	public void onConnectionDeactivated(String appId, int streamType) {
		super.onConnectionDeactivated(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
	}
}
