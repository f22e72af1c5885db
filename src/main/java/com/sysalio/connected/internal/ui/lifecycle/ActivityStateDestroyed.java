/*
 * Entering this state calls the activity's onDestroy. A later show event recreates the activity by
 * moving to Created, which runs onCreate and continues to Preview.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateDestroyed extends ActivityState {

    ActivityStateDestroyed(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onDestroy();
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStateCreated(mCarActivityStatemachine));
    }
}
