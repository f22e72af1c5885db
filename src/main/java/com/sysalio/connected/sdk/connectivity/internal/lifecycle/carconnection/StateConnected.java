/*
 * Final state of the connect sequence. On entry it tells the connection context that service
 * connections may now be opened. It leaves through StateDisconnecting when Wi-Fi drops, the device
 * manager link is lost or an SSL handshake fails, and each of these exits carries its own reason.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;

class StateConnected extends CarBaseState
{
    StateConnected(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().announceReadyForServiceConnections();
    }

    @Override
    void onWifiDisconnected()
    {
        super.onWifiDisconnected();
        // Each handler calls super first and then changes state. The reason given here passes
        // through StateDisconnecting into StateDisconnected, which publishes it with the
        // DISCONNECTED state.
        getStateMachine().setState(
                new StateDisconnecting(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.WIFI_DISCONNECTED));
    }

    @Override
    void onDeviceManagerConnectionLost()
    {
        super.onDeviceManagerConnectionLost();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.DEVICE_MANAGER_CONNECTION_LOST));
    }

    @Override
    void onSSLHandshakeException()
    {
        super.onSSLHandshakeException();
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.SSL_HANDSHAKE_EXCEPTION));
    }
}
