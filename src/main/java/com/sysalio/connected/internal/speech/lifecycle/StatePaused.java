/*
 * Reached from running, busy, pausing or stopping when the engine reports paused. A start command
 * resumes the engine but keeps this state, so running only begins with the engine's next active
 * report. Stop goes to StateStopping, a busy report goes to StateBusy, and an idle report is only
 * logged.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Entry notifies the listener onPaused; any active event resumes to StateRunning regardless of
 * currentBlock.
 */
public class StatePaused extends SpeechManagerState {

    public StatePaused(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    @Override
    void onEntry(){
    	super.onEntry();
        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
        	mStateMachine.getSpeechManager().getTtsEventListener().onPaused();
        }
    }

    @Override
    public void onActive(int currentBlock,int blockCount) {
    	super.onActive(currentBlock,blockCount);
        // No block check here, unlike the idle, busy and ready states, so onActive(0, 0) also
        // resumes.
        mStateMachine.setState(new StateRunning(mStateMachine));
    }
    
    @Override
    void onCommandStop() {
    	super.onCommandStop();

    	mStateMachine.setState(new StateStopping(mStateMachine));
    }
    
    @Override
    public void onBusy() {
    	super.onBusy();
    	// Busy while paused leaves the paused state, and StateBusy's entry notifies the listener
    	// onBusy.
    	mStateMachine.setState(new StateBusy(mStateMachine));
    }    
    
    @Override
    public void onCommandStart() {
    	super.onCommandStart();
    	// No setState here: the state stays paused until the engine answers with an active event,
    	// which onActive turns into StateRunning.
    	mStateMachine.getSpeechManager().resumeEngine();
    }

    @Override
    public SpeechManager.SpeechEngineState toEngineState() {

    	return SpeechManager.SpeechEngineState.PAUSED;
    }
}
