package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

/**
 * This state starts the etch connection and updates the state observable accordingly. When the etch
 * connection Callback reports connected, this state transitions further to
 * {@link StateVerifyEtchVersion}. If the A4A service connection is refused, a
 * {@link CarConnectionError} is sent and the connection is disconnected.
 */
class StateConnectingEtch extends ServiceBaseState {

    /**
     * Constructor.
     *
     * @param stateMachine      The ServiceConnectionStateMachine.
     * @param connectionContext The ServiceConnectionContext.
     */
    StateConnectingEtch(ServiceConnectionStateMachine stateMachine, ServiceConnectionContext connectionContext) {
        super(stateMachine, connectionContext);

    }

    @Override
    public void onEntry() {
        super.onEntry();
        // Starting the connection runs on a new thread so that onEntry returns without blocking
        // the caller. CONNECTING is published before startEtchConnection, so that it cannot
        // follow a state that the connection's callbacks lead to.
        new Thread(() -> {
            getConnectionContext().setConnectionState(new ConnectionStateWrapper(ConnectionContext.ConnectionState.CONNECTING),
                    getStateMachine().getServiceConnectionType());
            getConnectionContext().startEtchConnection(getStateMachine().getServiceConnectionType());
        }).start();
    }

    @Override
    void onEtchException() {
        super.onEtchException();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(),
                getConnectionContext(), ConnectionStateChangeReason.ETCH_EXCEPTION));
    }

    /**
     * The base handler is not called here, unlike the other overrides in this state.
     */
    @Override
    void onEtchConnected() {
        getStateMachine().setState(new StateVerifyEtchVersion(getStateMachine(), getConnectionContext()));
    }

    @Override
    public void onServiceConnectionRefused() {
        super.onServiceConnectionRefused();
        CarConnectionError error = new CarConnectionError(CarConnectionError.Error.A4A_SERVICE_NOT_AVAILABLE);
        getConnectionContext().sendCarConnectionError(error);
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.A4A_SERVICE_IS_REFUSED));
    }

    @Override
    public void onSSLHandshakeException() {
        // A handshake failure goes to ServiceStateStopped rather than StateDisconnecting, so there
        // is no automatic retry loop; a new start event is needed.
        super.onSSLHandshakeException();
        // Stop instead of reconnecting.
        getStateMachine().setState(new ServiceStateStopped(getStateMachine(), getConnectionContext()));
    }

    @Override
    public void onSSLProtocolException() {
        super.onSSLProtocolException();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.SSL_PROTOCOL_EXCEPTION));
    }
}
