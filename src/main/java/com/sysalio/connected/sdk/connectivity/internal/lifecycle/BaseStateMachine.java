package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

/**
 * Abstract implementation of StateMachine.
 */
public abstract class BaseStateMachine {

    /**
     * Provide the lock access of state machine
     */
    protected final Object mStateMachineLock = new Object();

    /**
     * Provide the status of a state machine
     */
    protected BaseState mCurrentState;

    /**
     * Constructor
     *
     * @param context ConnectionContext instance
     */
    public BaseStateMachine(ConnectionContext context) {
        // init runs from the superclass constructor, before subclass fields are initialised;
        // overrides must not rely on them.
        init(context);
    }

    /**
     * Get the instance of base state
     *
     * @return the state instance
     */
    public BaseState getState() {
        synchronized (mStateMachineLock) {
            return mCurrentState;
        }
    }

    /**
     * Set the current state
     *
     * @param state to be set
     */
    public void setState(BaseState state) {
        synchronized (mStateMachineLock) {
            // mCurrentState must be non-null here, so init has to set an initial state. Exit of
            // the old state runs before entry of the new, both under the lock.
            mCurrentState.onExit();
            mCurrentState = state;
            mCurrentState.onEntry();
        }
    }

    /**
     * Forward the start of a connection to the current state
     */
    public void onStartConnection() {
        synchronized (mStateMachineLock) {
            // Events are dispatched under the lock, so a state's handler may call setState
            // re-entrantly on the same thread.
            mCurrentState.onStartConnection();
        }
    }

    /**
     * Forward the stop of a connection to the current state
     */
    public void onStopConnection() {
        synchronized (mStateMachineLock) {
            mCurrentState.onStopConnection();
        }
    }

    /**
     * Initialize an instance of state
     *
     * @param context ConnectionContext instance
     */
    protected abstract void init(ConnectionContext context);

}
