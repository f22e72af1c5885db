/*
 * Short-lived state: entry fetches the application's ActivityManager, pops the transfer data from
 * its stack and passes it to the activity's onStart. It then moves to Resumed, so a finished entry
 * is followed at once by onResume.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;

public class ActivityStateStarted extends ActivityState {

    ActivityStateStarted(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        ActivityManager activityManager = (ActivityManager) Services
                .getInstance(
                        mCarActivityStatemachine.getCarActivity()
                                .getCarApplication()
                                .getApplicationName(),
                        "ActivityManager");

        Bundle restoredData = activityManager.popTransferDataFromStack();

        // onStart receives whatever the pop returned, and Resumed is entered only after onStart
        // returns.
        mCarActivityStatemachine.getCarActivity().onStart(restoredData);

        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }
}
