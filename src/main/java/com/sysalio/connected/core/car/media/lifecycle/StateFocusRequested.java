/*
 * Waits for the outcome of a focus request sent to the audio manager. Entry leaves the shared
 * holder's focus value untouched and sends no notification. A play event or an INTERRUPT grant
 * leads to focus granted, pause leads to transient loss, and stop, denial or deactivation lead to
 * StateDeactivated.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

public class StateFocusRequested extends AudioConnectionState {

	public StateFocusRequested(AudioConnectionStatemachine statemachine) {
		super(statemachine);
	}

	@Override
	void onEntry() {
		super.onEntry();
	}

	@Override
	public void onRequestAudioFocus(String appId, int streamType) {
		super.onRequestAudioFocus(appId, streamType);
		// The holder still carries the app and focus it had before this state, so a request from a
		// different app issues another request and enters a new StateFocusRequested.
		mStateMachine.switchAudioFocus(appId, CarAudioManager.StreamType.toEnum(streamType));
	}

	@Override
	public void onReleaseAudioFocus(String appId, int streamType) {
		super.onReleaseAudioFocus(appId, streamType);
		InternalCarAudioManager.INSTANCE.handleOnAudioFocusRelease(appId,
				CarAudioManager.StreamType.toEnum(streamType));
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
	public void onPlayerStatusStop(String appId, int streamType) {
		super.onPlayerStatusStop(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
	}

	@Override
	public void onConnectionGranted(String appId, int streamType) {
		super.onConnectionGranted(appId, streamType);
		// Stream types are matched by ordinal; a grant for any other type is only logged and the
		// machine keeps waiting.
		if (streamType == CarAudioManager.StreamType.INTERRUPT.ordinal()) {
			mStateMachine.transitionGoToFocusGranted(appId, streamType);
		}
	}

	@Override
	public void onConnectionDenied(String appId, int streamType) {
		super.onConnectionDenied(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
	}
	
	@Override
	public void onConnectionDeactivated(String appId, int streamType) {
		super.onConnectionDeactivated(appId, streamType);
		mStateMachine.setState(new StateDeactivated(mStateMachine));
	}
	
}
