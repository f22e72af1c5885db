package com.sysalio.connected.coex.statemachine;

/** This state waits until a BT connection has been established. */
class StateWaitingForBtConnected extends BtBaseState {

	/**
	 * Constructor.
	 * @param statemachine The statemachine.
	 */
	StateWaitingForBtConnected(BtStateMachine statemachine) {
		super(statemachine);
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onBtConnected()
	 */
	@Override
	void onBtConnected() {
		super.onBtConnected();
		// Reached both for addresses with a stored component and for unknown addresses; in each
		// case a handshake starts with the current component.
		getStatemachine().setState(new StateStartHandshake(getStatemachine()));
	}
}
