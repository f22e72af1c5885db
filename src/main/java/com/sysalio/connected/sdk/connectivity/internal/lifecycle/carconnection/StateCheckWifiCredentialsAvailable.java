package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

/**
 * This state asks the connection context if credentials are available to connect to the car.
 */
class StateCheckWifiCredentialsAvailable extends StateConnectingWifi {
	/**
	 * Constructor.
	 *
	 * @param stateMachine The state machine.
	 * @param connectionContext The car connection context.
	 */
	StateCheckWifiCredentialsAvailable(CarConnectionStateMachine stateMachine, CarConnectionContext connectionContext) {
		super(stateMachine, connectionContext);
	}

	@Override
	public void onEntry() {
		super.onEntry();
		// Credentials present lead to connecting; otherwise the state waits for them to arrive.
		if (getConnectionContext().hasWifiCredentials()) {
			getStateMachine().setState(new StateEstablishingWifiConnection(getStateMachine(), getConnectionContext()));
		} else {
			getStateMachine().setState(new StateWaitingForWifiCredentials(getStateMachine(), getConnectionContext()));
		}
	}
}
