package com.sysalio.connected.coex.statemachine;

/** Waits until Bt was enabled. */
class StateWaitingForBtEnabled extends BtBaseState {

	/**
	 * Constructor.
	 * @param statemachine The statemachine.
	 */
	StateWaitingForBtEnabled(BtStateMachine statemachine) {
		super(statemachine);
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onBtEnabled()
	 */
	@Override
	void onBtEnabled() {
		super.onBtEnabled();
		// Checks the adapter again rather than trusting the event, so the decision is based on its
		// state on entry.
		getStatemachine().setState(new StateCheckBluetoothEnabled(getStatemachine()));
	}
}
