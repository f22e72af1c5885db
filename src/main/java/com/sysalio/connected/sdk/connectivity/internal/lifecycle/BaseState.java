package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import h.a.a_2;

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
        a_2.b("%s.onEntry()", getStateName());
    }

    /**
     * Called on exit of this state.
     */
    public void onExit() {
        a_2.b("%s.onExit()", getStateName());
    }

    /**
     * Called on start of a connection attempt.
     */
    public void onStartConnection() {
        a_2.b("%s.onStartConnection()", getStateName());
    }

    /**
     * Stop the current connection attempt.
     */
    public void onStopConnection() {
        a_2.b("%s.onStopConnection()", getStateName());
    }

    /**
     * Has no counterpart in BaseStateMachine, so callers reach it through getState().
     */
    public void onIPv4Available() {
        a_2.b("%s.onIPv4Available", getStateName());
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
