/*
 * Transitional state after a pause command from running. Entry calls pauseEngine, and a busy or
 * paused report from the engine then settles it into StatePaused. A start command before that goes
 * to StatePendingStart, and a stop command is only logged.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

public class StatePausing extends SpeechManagerState {

    public StatePausing(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    void onEntry() {
    	super.onEntry();
    	mStateMachine.getSpeechManager().pauseEngine();
    }

    
    @Override
    void onBusy() {
    	super.onBusy();
    	// A busy report counts as the pause having taken effect, the same as onPaused.
    	mStateMachine.setState(new StatePaused(mStateMachine));
    }

    @Override
    void onPaused() {
    	super.onPaused();
    	mStateMachine.setState(new StatePaused(mStateMachine));
    }

    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	mStateMachine.setState(new StatePendingStart(mStateMachine));
    }    
    
    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	// Still ACTIVE, so callers see speech as active until the engine confirms the pause.
    	return SpeechManager.SpeechEngineState.ACTIVE;
    }

    
}
