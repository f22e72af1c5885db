/*
 * Abstract base for the states that try to bring up the vehicle Wi-Fi. Two exits are final: Wi-Fi
 * turned off goes back to the availability check, and a Wi-Fi connect publishes WIFI_CONNECTED and
 * continues to the IPv4 check. Wrong credentials delete the stored entry, raise an event and wait
 * for new credentials. Subclasses may override that handler.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionContext;
import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateWrapper;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;

abstract class StateConnectingWifi extends CarBaseState
{
    StateConnectingWifi(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    final void onWifiDisabled()
    {
        super.onWifiDisabled();
        getStateMachine().setState(new StateCheckingWifiAvailability(getStateMachine(), getConnectionContext()));
    }

    @Override
    final void onWifiConnected()
    {
        super.onWifiConnected();
        // The state is published before the transition starts, so listeners see WIFI_CONNECTED
        // ahead of any IPv4 work.
        getConnectionContext().setConnectionState(
                new ConnectionStateWrapper(ConnectionContext.ConnectionState.WIFI_CONNECTED));
        getStateMachine().setState(new StateCheckIsIPv4Available(getStateMachine(), getConnectionContext()));
    }

    @Override
    void onWrongWifiCredentials()
    {
        super.onWrongWifiCredentials();
        // Deleting first means StateWaitingForWifiCredentials starts without the rejected entry.
        getConnectionContext().deleteEntryBecauseOfWrongCredentials();
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_WRONG_CREDENTIALS);
        getStateMachine().setState(
                new StateWaitingForWifiCredentials(getStateMachine(), getConnectionContext()));
    }
}
