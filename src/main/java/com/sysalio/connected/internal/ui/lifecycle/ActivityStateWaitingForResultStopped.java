/*
 * Stopped variant used while the activity waits for a result: entry stops the activity, and a show
 * or focus event restarts it through WaitingForResultStarted. A started event moves to
 * WaitingForResultBroken instead, so the result path with ResumedWithResult is left. Destroy uses
 * the base default and goes straight to Destroyed.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.util.Logger;

public class ActivityStateWaitingForResultStopped extends ActivityState {

    /**
     * This logger is static and built with only the category name, unlike the per-class instance
     * mLogger that it adds to.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.ui.lifecycle");

    ActivityStateWaitingForResultStopped(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onStop();
    }

    @Override
    void onExit() {
        super.onExit();

        sLogger.d("Exit ActivityStateWaitingForResultStopped");
    }

    @Override
    void onShow() {
        super.onShow();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStarted(mCarActivityStatemachine));

    }

    @Override
    void onFocus() {
        super.onFocus();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultStarted(mCarActivityStatemachine));
    }

    @Override
    void onStarted() {
        super.onStarted();
        mCarActivityStatemachine
                .setState(new ActivityStateWaitingForResultBroken(mCarActivityStatemachine));
    }
}
