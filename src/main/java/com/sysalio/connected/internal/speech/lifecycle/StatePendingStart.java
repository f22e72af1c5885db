package com.sysalio.connected.internal.speech.lifecycle;

/**
 * Waits for the engine to go idle or paused before starting; entry itself does not start the
 * engine.
 */
public class StatePendingStart extends SpeechManagerState {

    public StatePendingStart(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    public void onActive(int streamType, int blockIndex) {
    	super.onActive(streamType, blockIndex);
    	
 
        // Zero or negative streamType counts as running only at block 0; later blocks are ignored.
        if (streamType > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
        else if (blockIndex == 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }
    
   
    @Override
    void onIdle() {
    	super.onIdle();
    	// StateStarting calls startEngine on entry.
    	mStateMachine.setState(new StateStarting(mStateMachine));	
    }

    @Override
    void onPaused() {
    	super.onPaused();
    	mStateMachine.setState(new StateStarting(mStateMachine));
    }
    
    @Override
    void onCommandStop() {
    	super.onCommandStop();
    	mStateMachine.setState(new StateStopping(mStateMachine));
    } 
}
