/*
 * On entry this calls the activity's onCreate and at once moves on to Preview, so once setState
 * returns, Created is no longer the current state.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateCreated extends ActivityState {

    protected ActivityStateCreated(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onCreate();

        mCarActivityStatemachine.setState(new ActivityStatePreview(mCarActivityStatemachine));
    }

}
