/*
 * Entered on a stop command from busy, paused, pending-start, running or starting. Entry calls
 * stopEngine and tells the listener onBusy. A busy report goes to StateStopped, idle to StateReady
 * and paused to StatePaused, and a start command goes to StatePendingStart.
 */
package com.sysalio.connected.internal.speech.lifecycle;

public class StateStopping extends SpeechManagerState {

    public StateStopping(SpeechManagerStatemachine statemachine) {
        super(statemachine);
    }
    
    @Override
    void onEntry() {
    	super.onEntry();
    	
    	// stopEngine is called before the listener callback, and the listener gets onBusy rather
    	// than a stopped event; onStopped comes later from StateReady.
    	mStateMachine.getSpeechManager().stopEngine();

        if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
        	mStateMachine.getSpeechManager().getTtsEventListener().onBusy();
        }
    }
    
    @Override
    public void onBusy() {
    	super.onBusy();
    	mStateMachine.setState(new StateStopped(mStateMachine));
    }
    
    @Override
    public void onIdle() {
    	super.onIdle();
        mStateMachine.setState(new StateReady(mStateMachine));
    }

    @Override
    public void onPaused() {
    	super.onPaused();
    	mStateMachine.setState(new StatePaused(mStateMachine));
    }
    
    @Override
    public void onCommandStart() {
    	super.onCommandStart();
    	mStateMachine.setState(new StatePendingStart(mStateMachine));
    }
    
	@Override
	void onActive(int currentBlock, int blockCount) {
		super.onActive(currentBlock, blockCount);
	    // Each active report repeats the stopEngine call, and the state stays stopping.
	    mStateMachine.getSpeechManager().stopEngine();
		
	}    
    
    
}
