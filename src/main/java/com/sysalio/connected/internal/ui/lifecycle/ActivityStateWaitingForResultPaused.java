/*
 * Paused variant used while the activity waits for a result. Entry pauses the activity unless the
 * caller says it is already paused. Showing or focusing resumes it through ResumedWithResult,
 * which delivers the result. Hiding, losing focus or destroying moves to WaitingForResultStopped,
 * and a started event copies the result data without changing state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultPaused extends ActivityState {

    /** Set when coming from Paused, whose entry has already paused the activity. */
    private final boolean mAlreadyPaused;

    /**
     * WaitingForResultResumed uses this constructor; its state makes no pause call of its own, so
     * onPause has to run on this state's entry.
     */
    ActivityStateWaitingForResultPaused(ActivityStatemachine carActivityStatemachine) {
        this(carActivityStatemachine, false);
    }

    ActivityStateWaitingForResultPaused(ActivityStatemachine carActivityStatemachine,
            boolean alreadyPaused) {
        super(carActivityStatemachine);
        mAlreadyPaused = alreadyPaused;
    }

    @Override
    void onEntry() {
        super.onEntry();
        // With the flag set, the activity gets a single onPause across both states; Paused sets it
        // when a result is being set.
        if (!mAlreadyPaused) {
            mCarActivityStatemachine.getCarActivity().onPause();
        }
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine
                .setState(new ActivityStateResumedWithResult(mCarActivityStatemachine));

    }

    @Override
    void onFocus() {
        super.onFocus();
        mCarActivityStatemachine
                .setState(new ActivityStateResumedWithResult(mCarActivityStatemachine));
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStopped(mCarActivityStatemachine));

    }

    @Override
    void onFocusLost() {
        super.onFocusLost();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStopped(mCarActivityStatemachine));

    }

    @Override
    void onStarted() {
        super.onStarted();
        copyResult();
    }

    @Override
    void onDestroy() {
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStopped(mCarActivityStatemachine));
        // The second call reaches WaitingForResultStopped, which inherits the base onDestroy and
        // moves to Destroyed, so the activity sees onStop and then onDestroy.
        mCarActivityStatemachine.onDestroy();
    }

}
