/*
 * Reached from StateStopping on a busy report. An idle report moves on to StateReady, and a start
 * command goes to StatePendingStart.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateStopped extends SpeechManagerState {

    public StateStopped(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }

    
    @Override
    public void onIdle() {
    	super.onIdle();
        // StateReady's entry tells the listener onStopped.
        mStateMachine.setState(new StateReady(mStateMachine));
    }

    @Override
    void onCommandStart() {
    	super.onCommandStart();
    	mStateMachine.setState(new StatePendingStart(mStateMachine));
    }  
    
}
