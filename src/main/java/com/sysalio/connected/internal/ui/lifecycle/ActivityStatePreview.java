/*
 * Entry calls the activity's onPreview with null. Gaining focus starts the activity through
 * Started, which then resumes it, and hiding stops it through Stopped. Other events, including
 * onDestroy, fall back to the ActivityState defaults.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStatePreview extends ActivityState {

    protected ActivityStatePreview(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onPreview(null);
    }

    @Override
    void onFocus() {
        super.onFocus();

        mCarActivityStatemachine.setState(new ActivityStateStarted(mCarActivityStatemachine));
    }

    @Override
    void onHide() {
        super.onHide();

        mCarActivityStatemachine.setState(new ActivityStateStopped(mCarActivityStatemachine));
    }
}
