/*
 * The machine's init method sets this state. Entry calls the activity's onInitialize, and the
 * first show event moves to Created, which creates the activity and continues to Preview.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateInitialized extends ActivityState {

    ActivityStateInitialized(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onInitialize();
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStateCreated(mCarActivityStatemachine));
    }
}
