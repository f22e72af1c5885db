package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Initial state after construction or reset; only a positive currentBlock or a start command leaves
 * it.
 */
public class StateUndefined extends SpeechManagerState {

    public StateUndefined(SpeechManagerStatemachine statemachine) {
	    super(statemachine);
    }
    
    @Override
    public void onActive(int currentBlock, int blockCount) {
    	super.onActive(currentBlock, blockCount);
        
        if (currentBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }    

    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	mStateMachine.setState(new StateStarting(mStateMachine));
    }

}
