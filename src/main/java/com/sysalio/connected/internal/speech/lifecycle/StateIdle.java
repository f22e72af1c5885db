/*
 * Idle state. Entry notifies the listener unless readout is skipped, an active report with a
 * positive block moves to running, and a start command goes to StateStarting. It reports IDLE.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateIdle extends SpeechManagerState {

    public StateIdle(SpeechManagerStatemachine statemachine) {
    	super(statemachine);
    }
    
    @Override
    void onEntry() {
    	super.onEntry();
    	
    	// When skipReadoutFwd returns true the listener gets no onIdle, but the state is still
    	// entered.
    	if (!mStateMachine.getSpeechManager().skipReadoutFwd()) {
    		if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
    			mStateMachine.getSpeechManager().getTtsEventListener().onIdle();
    		}
    	}
    }
    
    @Override
    public void onActive(int currentBlock, int blockCount) {
        super.onActive(currentBlock, blockCount);
        // Like StateBusy, only a positive currentBlock counts as running.
        if (currentBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }
    
    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	// StateStarting's entry calls startEngine, so the engine is started only after this state
    	// has been left.
    	mStateMachine.setState(new StateStarting(mStateMachine));
	}
    
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	return SpeechManager.SpeechEngineState.IDLE;
    }
}
