/*
 * Entry resumes the activity. Losing focus pauses it, and waiting for a result moves to
 * WaitingForResultResumed. Hiding or destroying pauses the activity first and then passes the same
 * event on.
 */
package com.sysalio.connected.internal.ui.lifecycle;

class ActivityStateResumed extends ActivityState {

    ActivityStateResumed(ActivityStatemachine carActivityStatemachine) {
        super(carActivityStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        mCarActivityStatemachine.getCarActivity().onResume();
    }

    @Override
    void onHide() {
        super.onHide();

        mCarActivityStatemachine.setState(new ActivityStatePaused(mCarActivityStatemachine));
        // This forwards the hide to the new current state, Paused, which moves on to Stopped, so a
        // hide runs onPause and then onStop.
        mCarActivityStatemachine.onHide();
    }

    @Override
    void onFocusLost() {
        super.onFocusLost();

        mCarActivityStatemachine.setState(new ActivityStatePaused(mCarActivityStatemachine));
    }

    @Override
    void onWaitForResult() {
        super.onWaitForResult();

        mCarActivityStatemachine.setState(new ActivityStateWaitingForResultResumed(
                mCarActivityStatemachine));
    }

    @Override
    void onDestroy() {
        mLogger.d(mActivityName + "." + getClass().getSimpleName() + ".onDestroy()");

        mCarActivityStatemachine.setState(new ActivityStatePaused(mCarActivityStatemachine));
        // This passes the destroy to Paused, which goes on through Stopped to Destroyed. The
        // activity sees onPause, onStop and onDestroy in that order.
        mCarActivityStatemachine.onDestroy();
    }

}
