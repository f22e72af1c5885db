/*
 * Runs the state machine for one service connection type: it starts in ServiceStateStopped and
 * forwards each Etch, version-check and SSL event to the current state. Every forward runs while
 * holding mStateMachineLock, so events reach the states one at a time. The stored type is read by
 * ServiceBaseState.getStateName to prefix state names in log output.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.BaseStateMachine;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider.ServiceConnectionType;

public class ServiceConnectionStateMachine extends BaseStateMachine {

    private final ServiceConnectionType mServiceConnectionType;

    /**
     * Public constructor setting serviceConnectionType and context
     */
    public ServiceConnectionStateMachine(ServiceConnectionContext context,
            ServiceConnectionType serviceConnectionType) {
        super(context);

        mServiceConnectionType = serviceConnectionType;
    }

    @Override
    protected void init(ConnectionContext connectionContext) {
        // The context is cast to ServiceConnectionContext here so the first state can reach the
        // service-specific context methods.
        mCurrentState = new ServiceStateStopped(this, (ServiceConnectionContext) connectionContext);
    }

    /**
     * Each event method below has the same shape: take the lock, then hand the event to the
     * current state, whose default only logs it.
     */
    public void onEtchVersionIdentical() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchVersionIdentical();
        }
    }

    public void onEtchSdkVersionHigher() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchSdkVersionHigher();
        }
    }

    public void onEtchSdkVersionLower() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchSdkVersionLower();
        }
    }

    public void onEtchVersionNotVerified() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchVersionNotVerified();
        }
    }

    public void onServiceConnectionRefused() {
        synchronized (mStateMachineLock) {
            getCurrentState().onServiceConnectionRefused();
        }
    }

    public void onEtchException() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchException();
        }
    }

    public void onEtchConnected() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchConnected();
        }
    }

    public void onEtchDisconnected() {
        synchronized (mStateMachineLock) {
            getCurrentState().onEtchDisconnected();
        }
    }

    public void onSSLHandshakeException() {
        synchronized (mStateMachineLock) {
            getCurrentState().onSSLHandshakeException();
        }
    }

    public void onSSLProtocolException() {
        synchronized (mStateMachineLock) {
            getCurrentState().onSSLProtocolException();
        }
    }

    /**
     * Read by ServiceBaseState.getStateName, which prefixes log lines with this type's short name.
     */
    public ServiceConnectionType getServiceConnectionType() {
        return mServiceConnectionType;
    }

    /**
     * Casts the currentState to the correct type and returns it. Used to get access to methods
     * which are not declared in the BaseState but rather in the ServiceBaseState
     *
     * @return the currentState as ServiceBaseState
     */
    private ServiceBaseState getCurrentState() {
        // The cast assumes every current state extends ServiceBaseState; otherwise each forwarding
        // call throws ClassCastException.
        return (ServiceBaseState) mCurrentState;
    }
}
