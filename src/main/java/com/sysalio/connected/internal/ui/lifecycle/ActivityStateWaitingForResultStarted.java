/*
 * Started variant entered from WaitingForResultStopped when the waiting activity is shown or
 * focused again. Entry calls onStart with null instead of popping transfer data as Started does.
 * Showing or focusing goes on to ResumedWithResult, which delivers the result and resumes the
 * activity. Hiding or losing focus stops it again.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultStarted extends ActivityState {

    protected ActivityStateWaitingForResultStarted(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onStart(null);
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
    void onDestroy() {
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStopped(mCarActivityStatemachine));
        // This goes through WaitingForResultStopped, whose inherited onDestroy moves to Destroyed,
        // so the activity sees onStop and then onDestroy.
        mCarActivityStatemachine.onDestroy();
    }
}
