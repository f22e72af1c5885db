package com.sysalio.connected.coex.statemachine;

/** State for waiting until component was registered. */
class StateWaitingForRegisteringComponent extends BtBaseState {
    /**
     * Constructor.
     * 
     * @param statemachine The statemachine.
     */

    public StateWaitingForRegisteringComponent(BtStateMachine statemachine) {
        super(statemachine);
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.coex.statemachine.BtBaseState#onComponentLost() */
    @Override
    public void onComponentLost() {
        super.onComponentLost();
        // Reached through onComponentRegistered as well as real component loss; it only moves on
        // once a component has been chosen.
        if (getStatemachine().getCurrentComponent() != null) {
            getStatemachine().setState(new StateCheckBluetoothEnabled(getStatemachine()));
        }
    }
}
