package com.sysalio.connected.coex.statemachine;

/** State, when the SPP connection has been disconnected. */
class StateSppDisconnected extends StateConnectedToBt {

	/**
	 * Constructor.
	 * @param statemachine The statemachine.
	 */
	StateSppDisconnected(BtStateMachine statemachine) {
		super(statemachine);
	}
	
	/* (non-Javadoc)
	 * @see com.sysalio.connected.coex.statemachine.BtBaseState#onEntry() */
	@Override
	void onEntry() {
		super.onEntry();
		// Enables the handling of the delayed timer; if the state has changed by the time the
		// timer fires, the event reaches the new state instead.
		mShouldHandleTimerTriggeredEvent = true;
		getStatemachine().postTimerTriggeredEvent(BtStateMachine.WAIT_FOR_BT_DISABLED_DELAY);
	}
	
	@Override
	public void onTimerTriggeredEvent() {
		super.onTimerTriggeredEvent();
		if (mShouldHandleTimerTriggeredEvent) {
			// If no Bluetooth disable arrives within the delay, the handshake is retried with the
			// same component.
			getStatemachine().setState(new StateStartHandshake(getStatemachine()));
		}
	}
}
