package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import timber.log.Timber;

/**
 * Abstract implementation for State of a StateMachine.
 */
public abstract class BaseState {

    /**
     * Provide the connection context
     */
    protected final ConnectionContext mConnectionContext;

    /**
     * Provide the BaseStateMachine
     */
    protected final BaseStateMachine mBaseStateMachine;

    /**
     * Computed once per instance; subclasses get their own simple class name.
     */
    protected final String mClassName = getClass().getSimpleName();

    /**
     * Constructor
     *
     * @param baseStateMachine BaseStateMachine instance
     * @param connectionContext ConnectionContext instance
     */
    protected BaseState(BaseStateMachine baseStateMachine,
            ConnectionContext connectionContext) {
        mBaseStateMachine = baseStateMachine;
        mConnectionContext = connectionContext;
    }

    /**
     * Called on entry of this state.
     */
    public void onEntry() {
        // Default hooks only log; subclasses override the events they react to.
        Timber.d("%s.onEntry()", getStateName());
    }

    /**
     * Called on exit of this state.
     */
    public void onExit() {
        Timber.d("%s.onExit()", getStateName());
    }

    /**
     * Called on start of a connection attempt.
     */
    public void onStartConnection() {
        Timber.d("%s.onStartConnection()", getStateName());
    }

    /**
     * Stop the current connection attempt.
     */
    public void onStopConnection() {
        Timber.d("%s.onStopConnection()", getStateName());
    }

    /**
     * Has no counterpart in BaseStateMachine, so callers reach it through getState().
     */
    public void onIPv4Available() {
        Timber.d("%s.onIPv4Available", getStateName());
    }

    /**
     * Return a human readable name for the state.
     *
     * @return the state name
     */
    protected String getStateName() {
        return mClassName;
    }
}
