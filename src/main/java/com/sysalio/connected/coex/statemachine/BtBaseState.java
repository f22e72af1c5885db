package com.sysalio.connected.coex.statemachine;

import brand.logging.Log2;

/**
 * Base class for all BT states.
 *
 */
public class BtBaseState {

    private final BtStateMachine mStatemachine;

    /**
     * Set by states that post a timer; the fired timer is only acted on while this flag is true,
     * and nothing shown here ever clears it.
     */
    protected boolean mShouldHandleTimerTriggeredEvent;

    /**
     * Package-private so that only the state machine and the states in this package create states.
     */
    BtBaseState(BtStateMachine statemachine) {
        mStatemachine = statemachine;
    }

    protected BtStateMachine getStatemachine() {
        return mStatemachine;
    }

    // ********
    // EVENTS *
    // ********
    void onEntry() {
        // Every event handler here only logs, so a state reacts to just the events it overrides
        // and silently ignores the rest.
        Log2.debug("%s.onEntry(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    void onExit() {
        Log2.debug("%s.onExit(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    void onBtConnected() {
        Log2.debug("%s.onBtConnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onBtDisabled() {
        Log2.debug("%s.onBtDisabled(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onBtEnabled() {
        Log2.debug("%s.onBtEnabled(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppStarting() {
        Log2.debug("%s.onSppStarting(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppConnected() {
        Log2.debug("%s.onSppConnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppFailed() {
        Log2.debug("%s.onSppFailed(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppDisconnected() {
        Log2.debug("%s.onSppDisconnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsStarted() {
        Log2.debug("%s.onHsStarted(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsSuccess() {
        Log2.debug("%s.onHsSuccess(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsFailed() {
        Log2.debug("%s.onHsFailed(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    /**
     * Default call onComponentLost.
     */
    public void onComponentLost() {
        Log2.debug("%s.onComponentLost(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    /**
     * Start The statemachine.
     */
    void onStart() {
        Log2.debug("%s.onStart(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    /**
     * Stop the statemachine. Default set state to one new state StateStopped.
     */
    void onStop() {
        Log2.debug("%s.onStop(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
        // Stopping is handled the same way from any state unless a subclass overrides it; the new
        // state's onEntry sends the STOP notification.
        getStatemachine().setState(new StateStopped(getStatemachine()));
    }

    /**
     * Called when a posted timer fires. Only logs here.
     */
    public void onTimerTriggeredEvent() {
        // Runs on the state machine's executor and reaches whichever state is current when the
        // timer fires, not necessarily the state that posted it.
        Log2.debug("%s.onTimerTriggeredEvent(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }
}
