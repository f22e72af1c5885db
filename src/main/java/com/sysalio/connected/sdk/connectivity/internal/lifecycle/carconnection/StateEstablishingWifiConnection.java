/*
 * Tries to join a saved vehicle Wi-Fi network. Entry starts the attempt on a background thread, a
 * known vehicle in range retries it, and an unknown vehicle only raises an event. A failed network
 * add reports the known SSIDs and waits for credentials, and losing Wi-Fi goes to
 * StateDisconnected. A successful connect is handled by StateConnectingWifi.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;

import java.util.Map;

class StateEstablishingWifiConnection extends StateConnectingWifi
{
    StateEstablishingWifiConnection(CarConnectionStateMachine stateMachine,
            CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();

        // Connect to the saved networks on a separate thread
        new Thread(() -> getConnectionContext().connectToSavedWifiNetworks()).start();
    }

    @Override
    void onWifiDisconnected()
    {
        super.onWifiDisconnected();
        // Goes straight to StateDisconnected, without the close step of StateDisconnecting.
        getStateMachine().setState(
                new StateDisconnected(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.WIFI_DISCONNECTED));
    }

    @Override
    void onAddNetworkFailed(Map<String, Object> knownSSIDs)
    {
        super.onAddNetworkFailed(knownSSIDs);
        // The map of known SSIDs is sent along with the event.
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_NETWORK_ADDING_FAILED, knownSSIDs);
        getStateMachine().setState(new StateWaitingForWifiCredentials(getStateMachine(), getConnectionContext()));
    }

    @Override
    public void onKnownVehicleInRange(String[] vehicleSSIDs)
    {
        super.onKnownVehicleInRange(vehicleSSIDs);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE);
        // Unlike the call started in onEntry, this runs on the thread that delivered the scan
        // result.
        getConnectionContext().connectToSavedWifiNetworks();
    }

    @Override
    public void onUnknownVehicleInRange(String[] vehicleSSIDs)
    {
        super.onUnknownVehicleInRange(vehicleSSIDs);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE);
    }

}
