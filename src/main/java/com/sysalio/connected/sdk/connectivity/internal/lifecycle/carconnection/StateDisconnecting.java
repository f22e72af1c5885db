/*
 * Closes all connections, then pauses for one second on a background thread. After the pause it
 * feeds onAllConnectionsClosed back through the state machine, which leads to StateDisconnected
 * with the stored reason.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle.carconnection;

import com.sysalio.connected.sdk.connectivity.internal.lifecycle.ConnectionStateChangeReason;

import timber.log.Timber;

public class StateDisconnecting extends CarBaseState
{
    /**
     * How long to wait after the connections are closed.
     */
    private static final long SAVEGUARD_SLEEPTIME = 1000;

    /**
     * Reason for the disconnection.
     */
    private final ConnectionStateChangeReason mReason;

    StateDisconnecting(CarConnectionStateMachine stateMachine, CarConnectionContext carConnectionContext,
            ConnectionStateChangeReason reason)
    {
        super(stateMachine, carConnectionContext);
        mReason = reason;
    }

    @Override
    public void onEntry()
    {
        super.onEntry();
        getConnectionContext().closeConnections();
        // The pause runs on a new thread, so onEntry returns at once instead of holding the caller
        // for the sleep.
        new Thread(() ->
        {
            Timber.v("DeviceManager saveguard sleep %d ms", SAVEGUARD_SLEEPTIME);
            try
            {
                Thread.sleep(SAVEGUARD_SLEEPTIME);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // This goes through the state machine rather than calling this state's handler
            // directly. It is sent even if the sleep was interrupted.
            getStateMachine().onAllConnectionsClosed();
        }).start();
    }

    @Override
    void onAllConnectionsClosed()
    {
        super.onAllConnectionsClosed();
        // The stored reason is passed on, so StateDisconnected reports the original cause, for
        // example WIFI_DISCONNECTED from StateConnected.
        getStateMachine().setState(
                new StateDisconnected(getStateMachine(), getConnectionContext(), mReason));
    }
}
