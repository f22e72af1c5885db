/*
 * Holds the current lifecycle state and routes engine reports (on*Event) and start, pause and stop
 * commands to it. The state's hooks decide each transition by calling setState back on the
 * machine. Dispatch and transitions all synchronize on the machine, so a hook's nested setState
 * reenters the same lock on the same thread. The machine starts in StateUndefined and returns to
 * it on reset.
 */
package com.sysalio.connected.internal.speech.lifecycle;

import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;

public class SpeechManagerStatemachine {

  
    private SpeechManagerState mCurrentState;
    private final InternalSpeechManager mSpeechManager;

    public SpeechManagerStatemachine(InternalSpeechManager speechServiceManager) {
        mSpeechManager = speechServiceManager;
        // A fresh machine has a real state object, so the first setState can call onExit without a
        // null check.
        mCurrentState = new StateUndefined(this);
    }

    /**
     * Order is exit of the old state, swap, then entry of the new one. Entry hooks call the engine
     * or notify the listener, so anything they trigger already sees the new state installed.
     */
    public synchronized void setState(SpeechManagerState state) {
        mCurrentState.onExit();
        mCurrentState = state;
        mCurrentState.onEntry();
    }
    
    public synchronized SpeechManager.SpeechEngineState getEngineState() {
    	return mCurrentState.toEngineState();
    }

    
    public synchronized void onActiveEvent(int currentBlock, int blockCount) {
        mCurrentState.onActive(currentBlock, blockCount);
    }

    public synchronized void onPausedEvent() {
        mCurrentState.onPaused();
    }

    public synchronized void onBusyEvent() {
        mCurrentState.onBusy();
    }

    public synchronized void onIdleEvent() {
        mCurrentState.onIdle();
    }    
    
    public synchronized void startEvent() {
        mCurrentState.onCommandStart();
    }
    
    public synchronized void pauseEvent() {
        mCurrentState.onCommandPause();
    }
    
    public synchronized void stopEvent() {
        mCurrentState.onCommandStop();
    }   
    /**
     * Not synchronized; the field is final and set in the constructor.
     */
    public InternalSpeechManager getSpeechManager() {
        return mSpeechManager;
    }

    public synchronized void reset() {
        // Goes through setState, so the current state's onExit still runs before the fresh
        // StateUndefined is installed.
        setState(new StateUndefined(this));
    }
}
