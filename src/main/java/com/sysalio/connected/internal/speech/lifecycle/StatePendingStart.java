/*
 * Waits after a start command that came while busy, running, pausing, stopping or stopped, and
 * does not call the engine itself. An active report moves it to running. An idle or paused report
 * moves it to StateStarting, whose entry calls startEngine, and a stop command goes to
 * StateStopping.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StatePendingStart extends SpeechManagerState {

    public StatePendingStart(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    public void onActive(int currentBlock, int blockCount) {
    	super.onActive(currentBlock, blockCount);
    	
 
        // Zero or negative currentBlock counts as running only when blockCount is 0.
        if (currentBlock > 0) {
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
        else if (blockCount == 0) {
            // For example onActive(0, 0) moves to running, while onActive(0, 3) keeps waiting.
            mStateMachine.setState(new StateRunning(mStateMachine));
        }
    }
    
   
    @Override
    void onIdle() {
    	super.onIdle();
    	// The engine settled without starting, so StateStarting's entry now issues startEngine.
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
