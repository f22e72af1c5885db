package com.sysalio.connected.coex.statemachine;

/**
 * This state handles component changes.
 * 
 */
class StateSwitchComponent extends BtBaseState {

    /**
     * Constructor.
     * 
     * @param statemachine The statemachine.
     */
    public StateSwitchComponent(BtStateMachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        // Both calls are queued on the executor, so the component change completes before
        // StateStartHandshake is entered and sends START.
        getStatemachine().goToNextComponent();
        getStatemachine().setState(new StateStartHandshake(getStatemachine()));
    }
}
