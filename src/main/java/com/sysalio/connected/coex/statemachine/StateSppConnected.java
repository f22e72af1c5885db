package com.sysalio.connected.coex.statemachine;

import timber.log.Timber;

/** State when the SPP connection has been established. */
class StateSppConnected extends StateConnectedToBt {

	/**
	 * Constructor.
	 * @param statemachine
	 */
	StateSppConnected(BtStateMachine statemachine) {
		super(statemachine);
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.StateConnectedToBt#onSppDisconnected() */
	@Override
	void onSppDisconnected() {
		// super is deliberately not called here, so the parent's move to
		// StateWaitingForBtConnected does not also get queued.
		Timber.d("%s.onSppDisconnected(%s)", getClass().getSimpleName(), getStatemachine().getCurrentComponent());
		
		getStatemachine().setState(new StateSppDisconnected(getStatemachine()));
	}
}
