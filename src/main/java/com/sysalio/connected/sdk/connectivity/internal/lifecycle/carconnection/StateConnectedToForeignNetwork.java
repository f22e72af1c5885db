/*
 * Handles a Wi-Fi link to a network that is not a vehicle's. On entry it drops the process binding
 * and reports WIFI_CONNECTED_TO_FOREIGN_NETWORK, and after that it only turns range-scan results
 * into events. When Wi-Fi drops it goes to StateDisconnected, skipping the close-connections step
 * of StateDisconnecting. A forced connect sends it to StateEstablishingWifiConnection.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;

class StateConnectedToForeignNetwork extends CarBaseState
{
    StateConnectedToForeignNetwork(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        // The unbind runs before the event is sent, so the binding is already gone by the time
        // listeners receive WIFI_CONNECTED_TO_FOREIGN_NETWORK.
        getConnectionContext().forceUnbindProcess();
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_CONNECTED_TO_FOREIGN_NETWORK);
    }

    @Override
    void onWifiDisconnected()
    {
        super.onWifiDisconnected();
        getStateMachine().setState(
                new StateDisconnected(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.WIFI_DISCONNECTED));
    }

    @Override
    void onForceConnect()
    {
        super.onForceConnect();
        // A forced connect goes straight to joining a saved network, skipping the permission check
        // that StateDisconnected would start.
        getStateMachine().setState(new StateEstablishingWifiConnection(getStateMachine(), getConnectionContext()));
    }

    @Override
    public void onKnownVehicleInRange(String[] ssids)
    {
        super.onKnownVehicleInRange(ssids);
        // Range results here only raise events. Unlike StateEstablishingWifiConnection, finding a
        // known vehicle does not call connectToSavedWifiNetworks.
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_KNOWN_VEHICLE_NETWORK_IN_RANGE);
    }

    @Override
    public void onUnknownVehicleInRange(String[] ssids)
    {
        super.onUnknownVehicleInRange(ssids);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_UNKNOWN_VEHICLE_NETWORK_IN_RANGE);
    }

    @Override
    public void onNoVehicleInRange()
    {
        super.onNoVehicleInRange();
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_NO_VEHICLE_NETWORK_IN_RANGE);
    }
}
