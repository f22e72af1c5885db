package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

/**
 * The state checks if the permissions are granted that are necessary for WIFI to work as expected.
 */
class StateCheckingWifiPermissions extends CarBaseState {

	StateCheckingWifiPermissions(CarConnectionStateMachine stateMachine, CarConnectionContext connectionContext) {
		super(stateMachine, connectionContext);
	}

	@Override
	public void onEntry() {
		super.onEntry();
		// Without the permissions needed for connecting, the machine waits for them instead of
		// checking WIFI.
		if (getConnectionContext().checkWifiPermissionsForConnecting()) {
			getStateMachine().setState(
					new StateCheckingWifiAvailability(getStateMachine(), getConnectionContext()));
		} else {
			getStateMachine().setState(
					new StateWaitingForWifiPermissions(getStateMachine(), getConnectionContext()));
		}
	}
}
