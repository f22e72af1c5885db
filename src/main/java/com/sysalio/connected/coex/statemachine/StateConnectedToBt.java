package com.sysalio.connected.coex.statemachine;

/** Superclass of states after the BT have been connected to the remote device. Handles disconnect events. */
public abstract class StateConnectedToBt extends BtBaseState {

	/**
	 * Constructor.
	 * @param statemachine The statemachine.
	 */
	StateConnectedToBt(BtStateMachine statemachine) {
		super(statemachine);
	}

	
	@Override
	void onBtDisabled() {
		super.onBtDisabled();
		// Any connected state drops back to waiting for Bluetooth when it is switched off.
		getStatemachine().setState(new StateWaitingForBtEnabled(getStatemachine()));
	}


	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onSppDisconnected() */
	@Override
	void onSppDisconnected() {
		super.onSppDisconnected();
		// Losing SPP outside the handshake means waiting for a new Bluetooth connection.
		getStatemachine().setState(new StateWaitingForBtConnected(getStatemachine()));
	}
}
