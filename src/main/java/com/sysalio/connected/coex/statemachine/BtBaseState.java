/*
 * Supplies the default behaviour shared by the Bluetooth coexistence states: every handler logs
 * the concrete state's simple name with the machine's current component, and all but onStop do
 * nothing else, so subclasses override only the events that move them on. BtStateMachine calls
 * these handlers from its single-thread executor. A subclass changes state by calling setState,
 * which queues the exit/entry pair as a later task rather than switching at once.
 */
package com.sysalio.connected.coex.statemachine;

import timber.log.Timber;

/**
 * Base class for all BT states.
 *
 */
public class BtBaseState {

    /**
     * Back-reference that subclasses use to read the current component and address and to request
     * transitions.
     */
    private final BtStateMachine mStatemachine;

    /**
     * Per-instance flag that stays false until a subclass's onEntry sets it; the timer overrides
     * check it before moving on, while a timer that fires during a state with no override, such as
     * StateDoHandshake, reaches only the logging default below.
     */
    protected boolean mShouldHandleTimerTriggeredEvent;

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
        Timber.d("%s.onEntry(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    void onExit() {
        Timber.d("%s.onExit(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    void onBtConnected() {
        Timber.d("%s.onBtConnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onBtDisabled() {
        Timber.d("%s.onBtDisabled(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onBtEnabled() {
        Timber.d("%s.onBtEnabled(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppStarting() {
        Timber.d("%s.onSppStarting(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppConnected() {
        Timber.d("%s.onSppConnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppFailed() {
        Timber.d("%s.onSppFailed(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onSppDisconnected() {
        Timber.d("%s.onSppDisconnected(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsStarted() {
        Timber.d("%s.onHsStarted(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsSuccess() {
        Timber.d("%s.onHsSuccess(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    void onHsFailed() {
        Timber.d("%s.onHsFailed(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    /**
     * Default call onComponentLost.
     */
    public void onComponentLost() {
        Timber.d("%s.onComponentLost(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }

    /**
     * Start The statemachine.
     */
    void onStart() {
        Timber.d("%s.onStart(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
    }

    /**
     * Stop the statemachine. Default set state to one new state StateStopped.
     */
    void onStop() {
        Timber.d("%s.onStop(%s)", getClass().getSimpleName(), mStatemachine.getCurrentComponent());
        // setState only queues the switch on the machine's executor, so this state's onExit runs
        // after the current event task has finished.
        getStatemachine().setState(new StateStopped(getStatemachine()));
    }

    /**
     * Called when a posted timer fires. Only logs here.
     */
    public void onTimerTriggeredEvent() {
        Timber.d("%s.onTimerTriggeredEvent(%s)", getClass().getSimpleName(), mStatemachine
                .getCurrentComponent());
    }
}
