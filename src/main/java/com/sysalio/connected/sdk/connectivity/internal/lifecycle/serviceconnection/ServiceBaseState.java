package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseState;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;

import timber.log.Timber;

/**
 * Basic class for all states of the service connection state machine. Logs all events by default; a stop request
 * moves the machine to the stopped state.
 */
abstract class ServiceBaseState extends BaseState {

    ServiceBaseState(BaseStateMachine baseStateMachine, ConnectionContext connectionContext) {
        super(baseStateMachine, connectionContext);
    }

    @Override
    public void onStopConnection() {
        Timber.d("%s.onStopConnection()", getStateName());
        // Every state, whatever it is, handles a stop request by replacing itself with a new
        // stopped state. Subclasses that override this should keep that transition.
        mBaseStateMachine.setState(new ServiceStateStopped(getStateMachine(), getConnectionContext()));
    }

    /**
     * The event handlers below only log by default. A state reacts to an event only if it
     * overrides the matching handler; otherwise the event is ignored.
     */
    public void onEtchVersionIdentical() {
        Timber.d("%s.onEtchVersionIdentical()", getStateName());
    }

    public void onEtchSdkVersionHigher() {
        Timber.d("%s.onEtchSdkVersionHigher()", getStateName());
    }

    public void onEtchSdkVersionLower() {
        Timber.d("%s.onEtchSdkVersionLower()", getStateName());
    }

    public void onEtchVersionNotVerified() {
        Timber.d("%s.onEtchVersionNotVerified()", getStateName());
    }

    public void onServiceConnectionRefused() {
        Timber.d("%s.onServiceConnectionRefused()", getStateName());
    }

    void onEtchException() {
        Timber.d("%s.onEtchException()", getStateName());
    }

    void onEtchConnected() {
        Timber.d("%s.onEtchConnected()", getStateName());
    }

    void onEtchDisconnected() {
        Timber.d("%s.onEtchDisconnected()", getStateName());
    }

    void onSSLHandshakeException() {
        Timber.d("%s.onSSLHandshakeException()", getStateName());
    }

    void onSSLProtocolException() {
        Timber.d("%s.onSSLProtocolException()", getStateName());
    }

    /**
     * Casts the stateMachine to the correct type and returns it. Used to get access to methods which are not declared
     * in the BaseStateMachine but rather in the ServiceConnectionStateMachine
     *
     * @return the stateMachine as ServiceConnectionStateMachine
     */
    ServiceConnectionStateMachine getStateMachine() {
        // This throws ClassCastException if the state was built with a machine that is not a
        // ServiceConnectionStateMachine.
        return (ServiceConnectionStateMachine) mBaseStateMachine;
    }

    /**
     * Casts the ConnectionContext to the correct type and returns it. Used to get access to methods which are not
     * declared in the ConnectionContext but rather in the ServiceConnectionContext
     *
     * @return the cast ConnectionContext
     */
    ServiceConnectionContext getConnectionContext() {
        // This throws ClassCastException unless the context passed at construction implements
        // ServiceConnectionContext.
        return (ServiceConnectionContext) mConnectionContext;
    }

    @Override
    protected String getStateName() {
        // The connection type's short name is put before the base name, so log lines from the
        // machines of different connection types can be told apart.
        return String.format("%s %s",
                getStateMachine().getServiceConnectionType().getShortName(),
                super.getStateName());
    }
}
