/*
 * On entry, stops the Etch connection for the machine's service type, publishes DISCONNECTED with
 * the reason given at construction, and then moves the machine straight to StateConnectingEtch.
 * Disconnecting is thus a transient state that always leads to a new connection attempt.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;

public class StateDisconnecting extends ServiceBaseState {
    /**
     * Carried into the published DISCONNECTED state so observers can see why the connection
     * dropped.
     */
    private final ConnectionStateChangeReason mConnectionStateChangeReason;

    /**
     * Constructor.
     *
     * @param stateMachine      The ServiceConnectionStateMachine.
     * @param connectionContext The ServiceConnectionContext.
     * @param reason            The reason for the disconnect.
     */
    protected StateDisconnecting(ServiceConnectionStateMachine stateMachine, ServiceConnectionContext connectionContext,
                                 ConnectionStateChangeReason reason) {
        super(stateMachine, connectionContext);
        mConnectionStateChangeReason = reason;
    }


    @Override
    public void onEntry() {
        super.onEntry();
        // The connection is stopped before DISCONNECTED is published.
        getConnectionContext().stopEtchConnection(getStateMachine().getServiceConnectionType());
        getConnectionContext().setConnectionState(new ConnectionStateWrapper(ConnectionContext.ConnectionState.DISCONNECTED,
                mConnectionStateChangeReason), getStateMachine().getServiceConnectionType());
        // The transition happens inside onEntry, so StateConnectingEtch is entered while this
        // state's entry is still on the call stack.
        getStateMachine().setState(new StateConnectingEtch(getStateMachine(), getConnectionContext()));
    }
}
