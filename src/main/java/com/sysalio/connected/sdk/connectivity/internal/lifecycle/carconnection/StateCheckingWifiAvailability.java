package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

/**
 * This state checks if Wifi is enabled to connect with the car.
 */
class StateCheckingWifiAvailability extends CarBaseState {

	/**
	 * Constructor.
	 *
	 * @param stateMachine The state machine.
	 * @param connectionContext The car connection context.
	 */
	StateCheckingWifiAvailability(CarConnectionStateMachine stateMachine,
			CarConnectionContext connectionContext) {
		super(stateMachine, connectionContext);
	}

	@Override
	public void onEntry() {
		super.onEntry();
		// Disabled WIFI parks the machine until it is enabled; enabled WIFI goes on to check the
		// current connection.
		if (getConnectionContext().isWifiEnabled()) {
			getStateMachine().setState(
					new StateConnectingCheckIsWifiConnected(getStateMachine(), getConnectionContext()));
		} else {
			getStateMachine().setState(
					new StateWaitingForWifiAvailable(getStateMachine(), getConnectionContext()));
		}

	}
}
