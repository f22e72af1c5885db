/*
 * The machine's constructor creates this initial state. It has no entry action, and a show event
 * moves to Created, which creates the activity.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateUndef extends ActivityState {

    ActivityStateUndef(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStateCreated(mCarActivityStatemachine));
    }

}
