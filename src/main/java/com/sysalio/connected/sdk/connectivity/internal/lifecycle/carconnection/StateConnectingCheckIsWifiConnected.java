/*
 * An entry check: if Wi-Fi is already up it continues as if a connect had just happened. Otherwise
 * it moves on to look for stored Wi-Fi credentials.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import timber.log.Timber;

class StateConnectingCheckIsWifiConnected extends StateConnectingWifi
{
    StateConnectingCheckIsWifiConnected(CarConnectionStateMachine stateMachine,
            CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        if (getConnectionContext().isWifiConnected())
        {
            Timber.d("Wifi is already Connected");
            // Calls the inherited final handler directly, so this path publishes WIFI_CONNECTED
            // and moves to StateCheckIsIPv4Available just as a real connect callback would.
            onWifiConnected();
        }
        else
        {
            getStateMachine().setState(new StateCheckWifiCredentialsAvailable(getStateMachine(),
                    getConnectionContext()));
        }
    }
}
