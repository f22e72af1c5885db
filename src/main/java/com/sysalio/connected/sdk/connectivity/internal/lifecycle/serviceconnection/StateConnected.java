package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;

/**
 * This state serves the purpose of providing a stable state for the active connection. The onEntry
 * of this state sets the connection state to connected.
 * The state remains stable until disconnect related events occur
 */
class StateConnected extends ServiceBaseState {

    /**
     * Constructor.
     *
     * @param stateMachine      The ServiceConnectionStateMachine.
     * @param connectionContext The ServiceConnectionContext.
     */
    StateConnected(ServiceConnectionStateMachine stateMachine, ServiceConnectionContext connectionContext) {

        super(stateMachine, connectionContext);
    }

    @Override
    public void onEntry() {
        // Reaching this state is the only place CONNECTED is published for this service connection
        // type.
        super.onEntry();
        ConnectionManagerProvider.ServiceConnectionType type = getStateMachine().getServiceConnectionType();
        getConnectionContext().setConnectionState(new ConnectionStateWrapper(ConnectionContext.ConnectionState.CONNECTED), type);
    }

    /**
     * Any Etch exception or disconnect while connected goes through StateDisconnecting, which
     * publishes DISCONNECTED with the reason and then reconnects.
     */
    @Override
    void onEtchException() {
        super.onEtchException();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.ETCH_EXCEPTION));
    }

    @Override
    void onEtchDisconnected() {
        super.onEtchDisconnected();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.ETCH_DISCONNECTED));
    }
}
