package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

/**
 * This state stops the Etch connection of the service connection type and starts connecting
 * again when the connection is started.
 */
public class ServiceStateStopped extends ServiceBaseState {

    /**
     * Constructor.
     *
     * @param stateMachine      The ServiceConnectionStateMachine.
     * @param connectionContext The ServiceConnectionContext.
     */
    protected ServiceStateStopped(ServiceConnectionStateMachine stateMachine,
                                  ServiceConnectionContext connectionContext) {
        super(stateMachine, connectionContext);
    }

    @Override
    public void onEntry() {
        super.onEntry();
        // Entering this state tears down the Etch connection; it stays down until a start event
        // arrives.
        getConnectionContext().stopEtchConnection(getStateMachine().getServiceConnectionType());
    }

    @Override
    public void onStartConnection() {
        super.onStartConnection();
        getStateMachine().setState(new StateConnectingEtch(getStateMachine(), getConnectionContext()));
    }
}
