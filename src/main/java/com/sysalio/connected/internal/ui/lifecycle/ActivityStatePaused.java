/*
 * Entry pauses the activity. A show or focus event resumes it through Resumed, and a hide event
 * stops it through Stopped.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStatePaused extends ActivityState {

    ActivityStatePaused(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        mCarActivityStatemachine.getCarActivity().onPause();
    }

    @Override
    void onHide() {
        super.onHide();

        mCarActivityStatemachine.setState(new ActivityStateStopped(mCarActivityStatemachine));

    }

    @Override
    void onSettingResult() {
        super.onSettingResult();

        // Setting a result while paused keeps the pause but waits for the result; the activity is
        // not paused a second time.
        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultPaused(
                mCarActivityStatemachine, true));
    }

    @Override
    void onShow() {
        super.onShow();

        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

    @Override
    void onFocus() {
        super.onFocus();
        mCarActivityStatemachine.setState(new ActivityStateResumed(mCarActivityStatemachine));
    }

    @Override
    void onDestroy() {
        // This handler overrides the base version, so the activity is not taken straight to
        // Destroyed.
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");

        // Destruction goes through Stopped so the activity gets onStop first. The next call
        // reaches Stopped's inherited onDestroy, which moves to Destroyed, giving onStop and then
        // onDestroy.
        mCarActivityStatemachine.setState(new ActivityStateStopped(mCarActivityStatemachine));
        mCarActivityStatemachine.onDestroy();
    }
}
