/*
 * Speech-in-progress state. Entry tells the listener onStarted, and engine reports move it to
 * paused, busy or idle. It is the only state that handles a pause command, which leads to
 * StatePausing. Stop goes to StateStopping and a repeated start to StatePendingStart. Active
 * reports are not overridden, so here they only update the listener's block position.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StateRunning extends SpeechManagerState {

    public StateRunning(SpeechManagerStatemachine statemachine) {
		super(statemachine);
	}	
    
    @Override
    void onEntry() {
    	super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
        	// Entry fires on every move into running, including each resume from paused.
        	mStateMachine.getSpeechManager().getTtsEventListener().onStarted();
        }    	
    }    
    	
    @Override
    public void onPaused() {
    	super.onPaused();
    	mStateMachine.setState(new StatePaused(mStateMachine));
    }
    
    @Override
    void onCommandStop() {
    	super.onCommandStop();
    	mStateMachine.setState(new StateStopping(mStateMachine));
    }
    
    @Override
    public void onBusy() {
    	super.onBusy();
    	// StateBusy's entry then tells the listener onBusy.
    	mStateMachine.setState(new StateBusy(mStateMachine));
    }
    
    @Override
    void onIdle() {
    	super.onIdle();
    	mStateMachine.setState(new StateIdle(mStateMachine));
    } 
    
    @Override
	public void onCommandStart() {
    	super.onCommandStart();
    	// A start while running doesn't call the engine. StatePendingStart waits for the next
    	// report, and an idle or paused one leads to StateStarting and startEngine.
    	mStateMachine.setState(new StatePendingStart(mStateMachine));
    }
    
    @Override
	public void onCommandPause() {
    	super.onCommandPause();
    	// StatePausing's entry issues pauseEngine.
    	mStateMachine.setState(new StatePausing(mStateMachine));
    }

	@Override
	public SpeechManager.SpeechEngineState toEngineState() {

		return SpeechManager.SpeechEngineState.ACTIVE;
	}

}
