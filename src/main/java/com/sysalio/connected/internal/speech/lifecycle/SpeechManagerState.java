/*
 * Base for the speech lifecycle states. Each hook logs its call under the concrete class name, and
 * subclasses override hooks to call the engine or to move the owning state machine to another
 * state. The machine calls the on* hooks for engine reports and the onCommand* hooks for commands,
 * from its synchronized methods. onActive is the only default hook that does more than log: it
 * passes the block position on to the listener.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

public abstract class SpeechManagerState {
    private static final Logger sLogger = Logger.getLogger("connected.library.speech");

    /**
     * Owning machine, used both to reach the speech manager and to install the next state.
     */
    final SpeechManagerStatemachine mStateMachine;
    
    public SpeechManagerState(SpeechManagerStatemachine stateMachine) {
    	mStateMachine = stateMachine;
    }
    
    void onEntry() {
        sLogger.d(this.getClass().getName() + ".onEntry()");
    }
    void onExit() {
        sLogger.d(this.getClass().getName() + ".onExit()");
    }

    
    /**
     * Every override in the subclasses calls super first, so the listener gets onBlockChanged
     * before any state change the override makes.
     */
    void onActive(int currentBlock, int blockCount) {
    	sLogger.d(this.getClass().getName() + ".onActive(%d, %d)", currentBlock, blockCount);
    	
    	if (mStateMachine.getSpeechManager().getTtsEventListener() != null) {
    		mStateMachine.getSpeechManager().getTtsEventListener().onBlockChanged(currentBlock, blockCount);
    	}
    }
    void onPaused() {
        sLogger.d(this.getClass().getName() + ".onPaused()");
    }
    void onBusy() {
        sLogger.d(this.getClass().getName() + ".onBusy()");
    }
    void onIdle() {
        sLogger.d(this.getClass().getName() + ".onIdle()");
    }
        
    void onCommandStart() {
        sLogger.d(this.getClass().getName() + ".onCommandStart()");
    }
    public void onCommandPause() {
        sLogger.d(this.getClass().getName() + ".onCommandPause()");
    }
    void onCommandStop() {
        sLogger.d(this.getClass().getName() + ".onCommandStop()");
    }
    
    
    /**
     * Returns the status of the TTS engine.
     */
    public SpeechManager.SpeechEngineState toEngineState() {

    	// States that don't override this (pending-start, starting, stopped, stopping, undefined)
    	// report UNDEFINED.
    	return SpeechManager.SpeechEngineState.UNDEFINED;
    }
}
