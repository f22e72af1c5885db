/*
 * Entered from idle, ready, undefined or pending-start. Entry calls startEngine, and the state
 * then waits for an active report to move to StateRunning. A stop command goes to StateStopping.
 * It reports UNDEFINED.
 */
package com.sysalio.connected.internal.speech.lifecycle;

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
    public void onActive(int currentBlock, int blockCount) {
    	super.onActive(currentBlock, blockCount);
    	
        // blockCount 0 with zero or negative currentBlock also counts as started.
        if (currentBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
        
        else if (blockCount == 0) {
            // For example onActive(0, 0) counts as started, but onActive(0, 2) keeps waiting.
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }

    
    @Override
    void onBusy() {
    	// A busy report is only logged; the machine keeps waiting for an active report.
    	super.onBusy();
    }
    
    @Override
	void onIdle() {
    	super.onIdle();
    	// Each idle report issues another startEngine call, so every idle report while starting
    	// retries the start.
    	mStateMachine.getSpeechManager().startEngine();
    }

    @Override
    void onCommandStop() {
    	super.onCommandStop();
    	
    	mStateMachine.setState(new StateStopping(mStateMachine));
    	
    }
    
}
