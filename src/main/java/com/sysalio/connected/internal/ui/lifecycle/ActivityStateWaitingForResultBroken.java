/*
 * WaitingForResultStopped moves here when a start is reported while it waits. No result is
 * delivered from here, and a show or focus event restarts the activity through Started, which then
 * resumes it.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateWaitingForResultBroken extends ActivityState {

    protected ActivityStateWaitingForResultBroken(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }

    @Override
    void onFocus() {
        super.onFocus();
        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }

}
