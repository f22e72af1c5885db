/*
 * Waits for Wi-Fi credentials, entered after a failed network add or wrong credentials. Entry
 * reports WIFI_NO_CREDENTIALS. New credentials lead back to StateCheckWifiCredentialsAvailable,
 * and a known vehicle in range triggers a connect attempt. As a StateConnectingWifi, it also
 * reacts to Wi-Fi connects and to Wi-Fi being turned off.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;

class StateWaitingForWifiCredentials extends StateConnectingWifi
{
    StateWaitingForWifiCredentials(CarConnectionStateMachine stateMachine,
            CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_NO_CREDENTIALS);
    }

    @Override
    public void onKnownVehicleInRange(String[] vehicleSSIDs)
    {
        super.onKnownVehicleInRange(vehicleSSIDs);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE);
        // No state change is needed here: if the connect succeeds, the inherited onWifiConnected
        // moves on to the IPv4 check.
        getConnectionContext().connectToSavedWifiNetworks();
    }

    @Override
    public void onUnknownVehicleInRange(String[] vehicleSSIDs)
    {
        super.onUnknownVehicleInRange(vehicleSSIDs);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE);
    }

    @Override
    void onWifiCredentials()
    {
        super.onWifiCredentials();
        getStateMachine().setState(
                new StateCheckWifiCredentialsAvailable(getStateMachine(), getConnectionContext()));
    }
}
