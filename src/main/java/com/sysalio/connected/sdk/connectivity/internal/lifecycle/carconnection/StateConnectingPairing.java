/*
 * Pairs with the vehicle over the Wi-Fi link, starting the pairing on entry. Success leads to
 * StateConnected. No success, a pairing error or an Etch exception each lead to StateDisconnecting
 * with its own reason. onExit closes the pairing connection after the base exit work, whichever
 * way the state is left.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;
import com.sysalio.connected.sdk.remoting.pairing.PairingCancellationReason;

class StateConnectingPairing extends StateConnectedToWifi
{
    StateConnectingPairing(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().pair();
    }

    @Override
    void onPairingSuccess()
    {
        super.onPairingSuccess();
        getStateMachine().setState(new StateConnected(getStateMachine(), getConnectionContext()));
    }

    @Override
    void onPairingNoSuccess(PairingCancellationReason reason)
    {
        super.onPairingNoSuccess(reason);
        getStateMachine().setState(
                new StateDisconnecting(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.PAIRING_NO_SUCCESS));
    }

    @Override
    void onPairingError(PairingCancellationReason reason)
    {
        super.onPairingError(reason);
        // A null reason becomes fixed text, so the error always carries a description.
        String reasonText = (reason != null ? reason.toString() : "no abort reason provided");
        // Only this error path reports to listeners. A plain no-success disconnects without
        // sending an error.
        getConnectionContext().sendCarConnectionError(
                new CarConnectionError(CarConnectionError.Error.PAIRING_FAILED, reasonText));
        getStateMachine().setState(
                new StateDisconnecting(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.PAIRING_ERROR));
    }

    @Override
    void onEtchException()
    {
        super.onEtchException();
        getStateMachine().setState(
                new StateDisconnecting(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.ETCH_EXCEPTION));
    }

    @Override
    public void onExit()
    {
        super.onExit();
        getConnectionContext().closePairingConnection();
    }

}
