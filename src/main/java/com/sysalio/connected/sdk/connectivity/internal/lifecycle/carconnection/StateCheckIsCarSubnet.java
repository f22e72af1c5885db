package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

/**
 * This state checks whether the Wifi connection is in the car subnet to decide if we are connected to the car.
 */
class StateCheckIsCarSubnet extends StateConnectedToWifi {
	/**
	 * Constructor.
	 * 
	 * @param stateMachine
	 *            The state machine.
	 * @param connectionContext
	 *            The car connection context.
	 */
	StateCheckIsCarSubnet(CarConnectionStateMachine stateMachine, CarConnectionContext connectionContext) {
		super(stateMachine, connectionContext);
	}

	@Override
	public void onEntry() {
		super.onEntry();
		// Reached only after IPv4 is available, so the subnet check sees an assigned address.
		if (getConnectionContext().isInCarSubnet()) {
			getStateMachine().setState(new StateConnectingLogin(getStateMachine(), getConnectionContext()));
		} else {
			getStateMachine().setState(new StateConnectedToForeignNetwork(getStateMachine(), getConnectionContext()));
		}
	}
}
