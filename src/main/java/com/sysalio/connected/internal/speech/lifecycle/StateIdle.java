package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateIdle extends SpeechManagerState {

    public StateIdle(SpeechManagerStatemachine statemachine) {
    	super(statemachine);
    }
    
    @Override
    void onEntry() {
    	super.onEntry();
    	
    	// The listener is told of idle only when skipReadoutFwd is false.
    	if (!mStateMachine.getSpeechManager().skipReadoutFwd()) {
    		if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
    			mStateMachine.getSpeechManager().getTtsEventListener().onIdle();
    		}
    	}
    }
    
    @Override
    public void onActive(int streamType, int blockIndex) {
        super.onActive(streamType, blockIndex);
        // Like StateBusy, only a positive streamType counts as running.
        if (streamType > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }
    
    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	// StateStarting calls startEngine on entry.
    	mStateMachine.setState(new StateStarting(mStateMachine));
	}
    
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	return SpeechManager.SpeechEngineState.IDLE;
    }
}
