package com.sysalio.connected.sdk.connectivity.internal.lifecycle;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection.CarBaseState;

/**
 * StateMachineStateChangedNotifier interface for the state machine notify state change.
 */
public interface StateMachineStateChangedNotifier {

    /**
     * Notifies the new state of the state machine that the state has changed.
     * 
     * @param state
     *            the new state of the state machine.
     */
    void notifyStateChanged(CarBaseState state);
}
