/*
 * Base for the states that run while on the vehicle Wi-Fi, such as login and pairing. Unless a
 * subclass overrides these handlers, losing Wi-Fi or the device manager link sends it to
 * StateDisconnecting with the matching reason.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;

class StateConnectedToWifi extends CarBaseState
{
    StateConnectedToWifi(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    void onWifiDisconnected()
    {
        super.onWifiDisconnected();
        // StateDisconnecting is used here rather than StateDisconnected because it closes the open
        // connections before moving on.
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
}
