/*
 * Entered when Wi-Fi permissions are missing. Entry sends a WIFI_MANIFEST_PERMISSIONS_MISSING
 * error and a WIFI_NOT_ALLOWED event, then waits. Once permissions are granted, it continues with
 * the Wi-Fi availability check.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

class StateWaitingForWifiPermissions extends CarBaseState
{
    StateWaitingForWifiPermissions(CarConnectionStateMachine stateMachine,
            CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        CarConnectionError e = new CarConnectionError(CarConnectionError.Error.WIFI_MANIFEST_PERMISSIONS_MISSING,
                "This error should never occur, as these permissions are added to the mgu-connectivity Manifest. Please check your manifest merger settings");
        // The error is sent before the event, so listeners receive the detailed cause first.
        getConnectionContext().sendCarConnectionError(e);
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.WIFI_NOT_ALLOWED);
    }

    @Override
    void onWifiPermissionsGranted()
    {
        super.onWifiPermissionsGranted();
        // Permissions are not checked again here; the grant callback alone is enough to continue.
        getStateMachine().setState(
                new StateCheckingWifiAvailability(getStateMachine(), getConnectionContext()));
    }
}
