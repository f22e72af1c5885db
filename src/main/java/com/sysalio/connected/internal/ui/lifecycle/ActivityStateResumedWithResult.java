/*
 * Short-lived state: entry gives any ready result to the activity through reportResult and then
 * moves to Resumed, so onCarActivityResult runs before onResume.
 */
package com.sysalio.connected.internal.ui.lifecycle;

public class ActivityStateResumedWithResult extends ActivityState {

    protected ActivityStateResumedWithResult(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        reportResult();
        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

}
