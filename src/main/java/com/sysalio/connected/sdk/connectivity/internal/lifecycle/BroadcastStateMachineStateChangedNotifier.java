/*
 * Reports each state-machine transition as a broadcast: notifyStateChanged sends
 * ACTION_STATE_CHANGED_NOTIFIER through the base class's sendBroadcast, with the new state's name
 * in EXTRA_CURRENT_STATE.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import android.content.Context;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarBaseState;

class BroadcastStateMachineStateChangedNotifier extends BaseBroadcastNotifier implements
    StateMachineStateChangedNotifier {

    static final String ACTION_STATE_CHANGED_NOTIFIER = "ACTION_STATE_CHANGED_NOTIFIER";

    static final String EXTRA_CURRENT_STATE = "EXTRA_CURRENT_STATE";

    BroadcastStateMachineStateChangedNotifier(Context p_Context) {
        super(p_Context);
    }

    @Override public void notifyStateChanged(CarBaseState currentState) {
        sendBroadcast(ACTION_STATE_CHANGED_NOTIFIER, intent -> {
            // Only the simple class name of the state is sent, so receivers tell states apart by
            // that string; a null currentState throws here.
            intent.putExtra(EXTRA_CURRENT_STATE, currentState.getClass().getSimpleName());
            return intent;
        });
    }
}
