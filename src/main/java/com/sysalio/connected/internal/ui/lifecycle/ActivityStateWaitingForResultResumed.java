/*
 * Resumed variant entered from Resumed when the activity starts waiting for a result. It has no
 * entry action, because the activity is already resumed. Hiding or losing focus moves to
 * WaitingForResultPaused, whose entry pauses the activity.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultResumed extends ActivityState {

    protected ActivityStateWaitingForResultResumed(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onHide() {
        super.onHide();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultPaused(mCarActivityStatemachine));
    }

    @Override
    void onFocusLost() {
        super.onFocusLost();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultPaused(mCarActivityStatemachine));

    }

    @Override
    void onDestroy() {
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultPaused(mCarActivityStatemachine));
        // WaitingForResultPaused handles this destroy by moving to WaitingForResultStopped and
        // then Destroyed, so the activity sees onPause, onStop and onDestroy.
        mCarActivityStatemachine.onDestroy();
    }

}
