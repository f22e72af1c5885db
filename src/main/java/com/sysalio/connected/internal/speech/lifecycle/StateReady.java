/*
 * Reached from StateStopped or StateStopping on an idle report, and reports IDLE like StateIdle. A
 * start command goes straight to StateStarting, which calls startEngine on entry. The stopping
 * states take the pending path through StatePendingStart instead.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Entry reports onStopped to the listener; a later positive-block active event still returns to
 * running.
 */
public class StateReady extends SpeechManagerState {

    public StateReady(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    void onEntry(){
    	super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
        	mStateMachine.getSpeechManager().getTtsEventListener().onStopped();
        }    	
    }
    
    @Override
    public void onActive(int currentBlock, int blockCount) {
    	super.onActive(currentBlock, blockCount);
    	// onActive(0, n) leaves the machine in ready; only the listener's onBlockChanged fires.
    	if (currentBlock > 0) {
    		mStateMachine.setState(new StateRunning(mStateMachine));
    	}
    }
    
    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	mStateMachine.setState(new StateStarting(mStateMachine));
    }
    
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	return SpeechManager.SpeechEngineState.IDLE;
    }

}
