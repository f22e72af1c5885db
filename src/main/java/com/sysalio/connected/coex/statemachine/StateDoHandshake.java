package com.sysalio.connected.coex.statemachine;

import timber.log.Timber;

/**
 * This state handles the running handshake while a BT connection to the remote device is available.
 * 
 */
class StateDoHandshake extends StateConnectedToBt {

	/**
	 * Constructor.
	 * @param statemachine The statemachine.
	 */
	StateDoHandshake(BtStateMachine statemachine) {
		super(statemachine);
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onHsSuccess() */
	@Override
	void onHsSuccess() {
		super.onHsSuccess();
		getStatemachine().setState(new StateSppConnected(getStatemachine()));
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onHsFailed() */
	@Override
	void onHsFailed() {
		// After a failed handshake the next component is tried over the same Bluetooth connection.
		super.onHsFailed();
		// set next component state as soon as the handshake failed
		getStatemachine().setState(new StateSwitchComponent(getStatemachine()));
	}

	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onSppDisconnected() */
	@Override
	void onSppDisconnected() {
		// Unlike the other connected states, an SPP loss during the handshake switches component
		// instead of waiting for a new connection. super is not called, so the parent's move to
		// StateWaitingForBtConnected is not queued as well.
		Timber.d("%s.onSppDisconnected(%s)", getClass().getSimpleName(), getStatemachine().getCurrentComponent());
		// set next component state as soon as the SPP connection is lost during the handshake
		getStatemachine().setState(new StateSwitchComponent(getStatemachine()));
	}
}
