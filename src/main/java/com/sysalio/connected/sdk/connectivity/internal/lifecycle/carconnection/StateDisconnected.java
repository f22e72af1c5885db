/*
 * A short-lived state. It publishes DISCONNECTED with the reason it was built with and at once
 * restarts the sequence at StateCheckingWifiPermissions. Its onExit publishes CONNECTING, so each
 * reconnect cycle shows DISCONNECTED followed by CONNECTING.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;

class StateDisconnected extends CarBaseState
{
    /**
     * Passed unchanged into the DISCONNECTED state that onEntry publishes.
     */
    private final ConnectionStateChangeReason mConnectionStateChangeReason;

    StateDisconnected(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext,
            ConnectionStateChangeReason connectionStateChangeReason)
    {
        super(stateMachine, carConnectionContext);
        mConnectionStateChangeReason = connectionStateChangeReason;
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().setConnectionState(
                new ConnectionStateWrapper(ConnectionContext.ConnectionState.DISCONNECTED,
                        mConnectionStateChangeReason));
        getStateMachine().setState(
                new StateCheckingWifiPermissions(getStateMachine(), getConnectionContext()));
    }

    @Override
    public void onExit()
    {
        super.onExit();
        getConnectionContext().setConnectionState(
                new ConnectionStateWrapper(ConnectionContext.ConnectionState.CONNECTING));
    }
}
