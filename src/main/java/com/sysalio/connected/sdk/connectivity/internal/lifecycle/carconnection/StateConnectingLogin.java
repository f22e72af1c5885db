/*
 * Runs the device manager login over the vehicle Wi-Fi. Entry starts the login, and the state then
 * waits for a callback. Success leads to StateCheckCertificate, and an unavailable A4A service or
 * too many devices are reported and then go through StateDisconnecting. A failed device manager
 * connection stops the login and treats the network as foreign. Losing Wi-Fi or the device manager
 * link is handled by StateConnectedToWifi.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;
import com.sysalio.connected.sdk.connectivity.lifecycle.event.CarConnectionEvent;
import com.sysalio.connected.sdk.connectivity.lifecycle.exceptions.CarConnectionError;

import timber.log.Timber;

class StateConnectingLogin extends StateConnectedToWifi
{
    StateConnectingLogin(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext)
    {
        super(stateMachine, carConnectionContext);
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().startDeviceManagerLoginOverWifi();
    }

    @Override
    void onLoginSuccess()
    {
        super.onLoginSuccess();

        // The binding is updated before the pause, so it is already in place when
        // StateCheckCertificate starts.
        getConnectionContext().updateProcessBinding();
        long waitTimeBeforeCertificateCheck = 1000;

        Timber.d("onLoginSuccess: Wait %d until DeviceManager sent the onDeviceConnected event to CEGW",
                waitTimeBeforeCertificateCheck);
        try
        {
            // This blocks the thread that delivered the login callback for 1000 ms. If the sleep
            // is interrupted, the trace is printed and the transition below still happens.
            Thread.sleep(waitTimeBeforeCertificateCheck);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        getStateMachine().setState(new StateCheckCertificate(getStateMachine(), getConnectionContext()));
    }

    @Override
    void onA4aServiceNotAvailable()
    {
        super.onA4aServiceNotAvailable();
        // The error is sent before the transition, so listeners learn the cause before any
        // connections are closed.
        CarConnectionError e = new CarConnectionError(CarConnectionError.Error.A4A_SERVICE_NOT_AVAILABLE);
        getConnectionContext().sendCarConnectionError(e);
        getStateMachine().setState(new StateDisconnecting(getStateMachine(), getConnectionContext(),
                ConnectionStateChangeReason.A4A_SERVICE_NOT_AVAILABLE));
    }

    @Override
    void onTooManyTcDevices()
    {
        super.onTooManyTcDevices();
        // This case is reported as an event, whereas the A4A case above is reported as an error.
        getConnectionContext().sendCarConnectionEvent(CarConnectionEvent.TOO_MANY_TC_DEVICES);
        getStateMachine().setState(
                new StateDisconnecting(getStateMachine(), getConnectionContext(),
                        ConnectionStateChangeReason.TOO_MANY_TC_DEVICES));
    }

    @Override
    public void onDeviceManagerConnectionFailed()
    {
        super.onDeviceManagerConnectionFailed();

        // The login is stopped here because the foreign-network state only unbinds the process and
        // sends an event on entry.
        getConnectionContext().stopDeviceManagerLoginOverWifi();

        getStateMachine().setState(new StateConnectedToForeignNetwork(getStateMachine(), getConnectionContext()));
    }
}
