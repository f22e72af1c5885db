/*
 * Shared behaviour for every lifecycle state: each event hook writes a verbose trace line and
 * otherwise leaves the state unchanged, so a subclass reacts to an event only by overriding that
 * hook. The state machine forwards events to its current state. A state moves on by passing a new
 * state object to setState, which runs the old state's onExit and then the new one's onEntry.
 * onDestroy is the one hook whose default changes state, going straight to Destroyed. The result
 * helpers look up the application's ActivityManager through Services and work on data keyed by the
 * activity's state id.
 */
package com.sysalio.connected.internal.ui.lifecycle;

import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.ResultData;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.util.Logger;

/**
 * Base class of the activity state.
 * */
abstract class ActivityState {

    /**
     * Back reference to the owning machine; every transition and every activity callback goes
     * through it.
     */
    final ActivityStatemachine mCarActivityStatemachine;
    /**
     * Initialised before the constructor body runs, and getClass returns the concrete subclass, so
     * each state logs under its own simple name.
     */
    protected final Logger mLogger = Logger.getLogger("connected.library.ui.lifecycle",
            getClass().getSimpleName());
    /**
     * Simple class name of the managed activity, put in front of every trace line as in
     * <activity>.ActivityStatePaused.onEntry().
     */
    protected final String mActivityName;

    /**
     * Constructor.
     * 
     * @param carActivityStatemachine Parent state machine.
     */
    protected ActivityState(ActivityStatemachine carActivityStatemachine) {
        mCarActivityStatemachine = carActivityStatemachine;
        // This reads the activity here, so the machine must already hold its activity when any
        // state is built.
        mActivityName = mCarActivityStatemachine.getCarActivity().getClass()
                .getSimpleName();
    }

    void onEntry() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onEntry()");
    }

    void onExit() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onExit()");
    }

    void onShow() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onShow()");
    }

    void onHide() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onHide()");
    }

    void onFocus() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onFocus()");
    }

    void onFocusLost() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onFocusLost()");
    }

    void onWaitForResult() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onWaitForResult()");
    }

    void onStarted() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onStarted()");
    }

    void onSettingResult() {
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onSettingResult()");
    }

    void onDestroy() {
        // This is the default for states without their own handler. The move to Destroyed happens
        // first, so the activity's onDestroy callback runs before this trace line is written.
        mCarActivityStatemachine.setState(new ActivityStateDestroyed(
                mCarActivityStatemachine));
        mLogger.v(mActivityName + "." + getClass().getSimpleName()
                + ".onDestroy()");
    }

    /**
     * Set result data to the current activity.
     */
    void reportResult() {

        ActivityManager activityManager = (ActivityManager) Services
                .getInstance(mCarActivityStatemachine
                        .getCarActivity()
                        .getCarApplication()
                        .getApplicationName(),
                        "ActivityManager");

        // The pop is keyed by the activity's state id and is made whether or not anything gets
        // delivered.
        ResultData resultData = activityManager.popResultDataFromStack(mCarActivityStatemachine
                .getCarActivity()
                .getStateId());

        // Only data that exists and is ready reaches onCarActivityResult; in every other case the
        // activity gets no callback.
        if ((resultData != null) && (resultData.isReady())) {
            mCarActivityStatemachine.getCarActivity().onCarActivityResult(
                    resultData.getRequestCode(),
                    resultData.getResultCode(), resultData.getData());
        }
    }

    /**
     * Copies the result data kept for the state id of the current activity.
     */
    void copyResult() {
        // The state id is the same key reportResult later uses to pop the result data.
        int id = mCarActivityStatemachine.getCarActivity()
                .getStateId();

        ActivityManager activityManager = (ActivityManager) Services
                .getInstance(mCarActivityStatemachine.getCarActivity().getCarApplication()
                        .getApplicationName(),
                        "ActivityManager");

        activityManager.copyResultDataForStateId(id);
    }
}
