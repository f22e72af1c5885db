/*
 * Holds one activity and its current lifecycle state, and forwards each public event to that
 * state, which decides on any transition. It starts in Undef; init replaces that with Initialized
 * directly, calling only the new state's onEntry, with no onExit on Undef. setState can be called
 * again from inside an onEntry, so one event may pass through several states before it returns.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.ui.CarActivity;

public class ActivityStatemachine {

    private final CarActivity mCarActivity;
    private ActivityState mCurrentState;

    public ActivityStatemachine(CarActivity carActivity) {
        // This must be set before the first state is built, because the ActivityState constructor
        // reads the activity's class name.
        mCarActivity = carActivity;
        mCurrentState = new ActivityStateUndef(this);
    }

    public void init() {
        mCurrentState = new ActivityStateInitialized(this);
        mCurrentState.onEntry();
    }

    public CarActivity getCarActivity() {
        return mCarActivity;
    }

    public void setState(ActivityState state) {

        mCurrentState.onExit();
        // The field is assigned before onEntry runs. A nested setState from the entry action
        // therefore replaces this state, and nothing overwrites that afterwards.
        mCurrentState = state;
        mCurrentState.onEntry();
    }

    public void onShow() {
        mCurrentState.onShow();
    }

    public void onFocus() {
        mCurrentState.onFocus();
    }

    public void onHide() {
        mCurrentState.onHide();
    }

    public void onFocusLost() {
        mCurrentState.onFocusLost();
    }

    public void onWaitForResult() {
        mCurrentState.onWaitForResult();
    }

    public void onStarted() {
        mCurrentState.onStarted();
    }

    public void onSettingResult() {
        mCurrentState.onSettingResult();
    }

    public void onDestroy() {
        mCurrentState.onDestroy();
    }
}
