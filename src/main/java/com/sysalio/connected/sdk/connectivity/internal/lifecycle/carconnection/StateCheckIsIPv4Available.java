package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;

/**
 * This state waits until IPv4 is available before the subnet is checked.
 */
public class StateCheckIsIPv4Available extends CarBaseState {
	/**
	 * Constructor.
	 *
	 * @param stateMachine
	 *            The state machine.
	 * @param connectionContext
	 *            The car connection context.
	 */
	StateCheckIsIPv4Available(CarConnectionStateMachine stateMachine, CarConnectionContext connectionContext) {
		super(stateMachine, connectionContext);
	}

	@Override
	public void onEntry() {
		super.onEntry();
		// If the address is already there the state moves on at once and no polling is started.
		if (getConnectionContext().isIPv4Available()) {
			onIPv4Available();
		} else {
			getConnectionContext().startCheckingIp();
		}
	}

	@Override
	public void onIPv4Available() {
		// Polling started in onEntry is stopped by onExit when this transition leaves the state.
		super.onIPv4Available();
		getStateMachine().setState(new StateCheckIsCarSubnet(getStateMachine(), getConnectionContext()));
	}

	@Override
	void onWifiDisconnected() {
		super.onWifiDisconnected();
		getStateMachine().setState(new StateDisconnected(getStateMachine(), getConnectionContext(),
				ConnectionStateChangeReason.WIFI_DISCONNECTED));
	}

	@Override
	public void onExit() {
		super.onExit();
		// Always stops polling, including when the state is left through a disconnect.
		getConnectionContext().stopCheckingIp();
	}

}
