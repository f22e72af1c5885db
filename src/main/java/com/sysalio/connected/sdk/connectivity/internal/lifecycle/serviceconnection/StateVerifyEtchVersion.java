package com.sysalio.connected.sdk.connectivity.internal.lifecycle.serviceconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

/**
 * This state checks if the etch versions are the same or not. If the versions are identical, the
 * state transitions to {@link StateConnected}. If the SDK version is higher or lower than the
 * car's, a car connection error is sent and the connection is disconnected. If the version could
 * not be verified, the connection is disconnected.
 */
class StateVerifyEtchVersion extends ServiceBaseState {

    /**
     * Constructor.
     *
     * @param stateMachine The ServiceConnectionStateMachine.
     * @param connectionContext The ServiceConnectionContext.
     */
    StateVerifyEtchVersion(ServiceConnectionStateMachine stateMachine, ServiceConnectionContext connectionContext) {
        super(stateMachine, connectionContext);
    }

    @Override
    public void onEntry() {
        super.onEntry();
        // Starting the version check here means the result arrives later as one of the version
        // events handled below.
        getConnectionContext().checkEtchVersion(getStateMachine().getServiceConnectionType());
    }

    @Override
    public void onEtchVersionIdentical() {
        super.onEtchVersionIdentical();
        getStateMachine().setState(new StateConnected(getStateMachine(), getConnectionContext()));
    }

    /**
     * A version mismatch is reported to the app as a car connection error before disconnecting.
     * Because StateDisconnecting reconnects, the same mismatch can repeat on each attempt.
     */
    @Override
    public void onEtchSdkVersionHigher() {
        super.onEtchSdkVersionHigher();
        CarConnectionError carConnectionError = new CarConnectionError(
                CarConnectionError.Error.ETCH_IDL_VERSION_HIGHER_THAN_CAR);
        getConnectionContext().sendCarConnectionError(carConnectionError);
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.ETCH_IDL_VERSION_HIGHER_THAN_CAR));
    }

    @Override
    public void onEtchSdkVersionLower() {
        super.onEtchSdkVersionLower();
        CarConnectionError carConnectionError = new CarConnectionError(
                CarConnectionError.Error.ETCH_IDL_VERSION_LOWER_THAN_CAR);
        getConnectionContext().sendCarConnectionError(carConnectionError);
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.ETCH_IDL_VERSION_LOWER_THAN_CAR));
    }

    @Override
    public void onEtchVersionNotVerified() {
        super.onEtchVersionNotVerified();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.ETCH_VERSION_NOT_VERIFIED));
    }
}
