package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarBaseState;

/**
 * Callback that receives the state machine's new state after each transition.
 */
public interface StateChangedNotifier {

    /**
     * Notifies the new state of the state machine that the state has changed.
     * 
     * @param state
     *            the new state of the state machine.
     */
    void notifyStateChanged(CarBaseState state);
}
