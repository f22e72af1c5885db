/*
 * Idle state. On entry it unbinds the process, publishes DISCONNECTED with reason STOPPED and
 * closes connections. It stays put until onStartConnection begins the sequence at the permission
 * check.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;

class StateStopped extends CarBaseState
{
    StateStopped(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().forceUnbindProcess();
        getConnectionContext().setConnectionState(
                new ConnectionStateWrapper(ConnectionContext.ConnectionState.DISCONNECTED,
                        ConnectionStateChangeReason.STOPPED));
        // Connections are closed directly here, with no pause and no onAllConnectionsClosed step
        // as in StateDisconnecting. The stopped state is published before they close.
        getConnectionContext().closeConnections();
    }

    @Override
    public void onStartConnection()
    {
        super.onStartConnection();
        getStateMachine()
                .setState(new StateCheckingWifiPermissions(getStateMachine(), getConnectionContext()));
    }
}
