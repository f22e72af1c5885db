package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Entry calls startEngine; an idle event repeats the call, so startEngine can run more than once
 * per start.
 */
public class StateStarting extends SpeechManagerState {

    public StateStarting(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    void onEntry() {
    	super.onEntry();
    	mStateMachine.getSpeechManager().startEngine();
    }
    
    
    @Override
    public void onActive(int streamType, int blockIndex) {
    	super.onActive(streamType, blockIndex);
    	
        // Block 0 with zero or negative streamType also counts as started.
        if (streamType > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
        
        else if (blockIndex == 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    
    @Override
    void onBusy() {
    	// Busy events leave the state unchanged.
    	super.onBusy();
    }
    
    @Override
	void onIdle() {
    	super.onIdle();
    	mStateMachine.getSpeechManager().startEngine();
    }

    @Override
    void onCommandStop() {
    	super.onCommandStop();
    	
    	mStateMachine.setState(new StateStopping(mStateMachine));
    	
    }
    
}
