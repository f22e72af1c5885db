/*
 * Waits while Wi-Fi is off. Entry reports WIFI_DISABLED, and onWifiEnabled returns to
 * StateCheckingWifiAvailability to check again.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;

class StateWaitingForWifiAvailable extends CarBaseState
{
    StateWaitingForWifiAvailable(CarConnectionStateMachine stateMachine,
            CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        // Sent once per entry; staying in this state raises no further events.
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_DISABLED);
    }

    @Override
    void onWifiEnabled()
    {
        super.onWifiEnabled();
        getStateMachine().setState(
                new StateCheckingWifiAvailability(getStateMachine(), getConnectionContext()));
    }
}
