/*
 * Entry stops the activity. A show event brings it back through Preview, which calls onPreview
 * again; other events use the ActivityState defaults.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateStopped extends ActivityState {

    ActivityStateStopped(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onStop();
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStatePreview(mCarActivityStatemachine));
    }

}
