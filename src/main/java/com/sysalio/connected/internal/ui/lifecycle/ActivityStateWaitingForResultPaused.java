package com.sysalio.connected.internal.ui.lifecycle;

/**
 * Paused while a result is pending. A show or focus delivers the result on resume.
 */
public class ActivityStateWaitingForResultPaused extends ActivityState {

    ActivityStateWaitingForResultPaused(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onPause();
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
        // A start while paused copies the result data for this state id, so it can be kept. The
        // state does not change.
        copyResult();
    }

    @Override
    void onDestroy() {
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");
        // Stopped runs onStop. The second destroy then reaches the base handler and moves to
        // Destroyed.
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStopped(mCarActivityStatemachine));
        mCarActivityStatemachine.onDestroy();
    }

}
