/*
 * Busy state: entry tells the listener onBusy. Engine reports then move it to running (on a
 * positive block), paused or idle, and stop and start commands lead to StateStopping or
 * StatePendingStart. A pause command is not overridden, so here it is only logged.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateBusy extends SpeechManagerState {

    public StateBusy(SpeechManagerStatemachine statemachine) {
		super(statemachine);
	}		
    
    @Override
    void onEntry() {
    	super.onEntry();
        // The listener is optional; with none set, entry only logs.
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
        	mStateMachine.getSpeechManager().getTtsEventListener().onBusy();
        }
    }    
    
    
    @Override
    public void onActive(int currentBlock, int blockCount) {
    	super.onActive(currentBlock, blockCount);
    	// A currentBlock of zero or less keeps the machine busy; only a positive block means speech
    	// is running.
    	if (currentBlock > 0) {
    		mStateMachine.setState(new StateRunning(mStateMachine));
    	}
    }
    @Override
    void onPaused() {
    	super.onPaused();
    	mStateMachine.setState(new StatePaused(mStateMachine));
    }
    @Override
    void onIdle() {
    	super.onIdle();
    	mStateMachine.setState(new StateIdle(mStateMachine));
    }

    @Override
    void onCommandStop() {
    	super.onCommandStop();

    	// StateStopping's entry is what calls stopEngine.
    	mStateMachine.setState(new StateStopping(mStateMachine));
	    
    }
    
    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	// Start while busy doesn't call the engine. StatePendingStart waits for the next report:
    	// an active one moves to running, and an idle or paused one goes to StateStarting, which
    	// calls startEngine.
    	mStateMachine.setState(new StatePendingStart(mStateMachine));
    }
    
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	return SpeechManager.SpeechEngineState.BUSY;
    }
}
