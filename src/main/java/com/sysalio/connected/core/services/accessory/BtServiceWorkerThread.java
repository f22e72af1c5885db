/*
 * Runs one Bluetooth accessory session on its own thread. It is given an opened socket and a BCL
 * connection. It announces the transport and state changes through the broadcast handler, starts a
 * BclWorker on the two proxy ports, and then blocks in the watchdog until the link ends. When the
 * watch returns or throws an IOException, it marks the connection detached, broadcasts that, and
 * tears everything down through closeConnection. The watchdog is created at the start of run, so
 * closeConnection can stop it on both the detach path and the not-connected path.
 */
package com.sysalio.connected.core.services.accessory;

import android.bluetooth.BluetoothAdapter;

import com.sysalio.connected.core.services.accessory.bcl.BclConnection;
import com.sysalio.connected.core.services.accessory.bcl.BclWatchdog;
import com.sysalio.connected.core.services.accessory.bcl.BclWorker;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

/**
 * A BtServiceWorkerThread handles a single Bluetooth accessory connection. A
 * new instance is created for every new connection.
 */
public class BtServiceWorkerThread extends Thread {

    private static final Logger sLogger = Logger
            .getLoggerWithContext("connected.core.accessory.bt", "bt");

    /**
     * Host sent with the attached broadcast together with the first proxy port, so listeners reach
     * the worker on the loopback interface.
     */
    private static final String PROXY_HOST_NAME = "127.0.0.1";

    /**
     * Round-trip limit handed to each BclWatchdog created in run.
     */
    private static final long MAX_RTT = 30000L;

    private final BluetoothAdapter mBtAdapter;

    private final BtAccessorySocket mAccessorySocket;

    private final BtServiceBroadcastHandler mBtServiceBroadcastHandler;
    
    /**
     * Created at the start of run and stopped in closeConnection.
     */
    private BclWatchdog mWatchdog;

    /**
     * Stays null when the socket was not connected, which is why closeConnection checks it before
     * stopping.
     */
    private BclWorker mWorker;

    private final BclConnection mConnection;

    /**
     * Construct a new thread to handle a Bluetooth Connection.
     * 
     * @param openedSocket
     *            The accessory socket to use
     */
    public BtServiceWorkerThread(BluetoothAdapter btAdapter,
            BtAccessorySocket openedSocket, BclConnection connection,
            BtServiceBroadcastHandler mBtServiceBroadcastHandler) {

        mBtAdapter = btAdapter;
        mAccessorySocket = openedSocket;
        mConnection = connection;
        this.mBtServiceBroadcastHandler = mBtServiceBroadcastHandler;
    }


    @Override
    public void run() {

        // Created before the checks below, so closeConnection, reached from the not-connected
        // branch, never sees a null watchdog.
        mWatchdog = new BclWatchdog(mConnection, MAX_RTT);

        sLogger.v("run()");

        // Without an adapter the thread ends at once; nothing is registered or closed on this
        // path.
        if (mBtAdapter == null) {
            sLogger.w("BluetoothAdapter is null");
            return;
        }

        if (mAccessorySocket.isConnected()) {
            sLogger.v("run() --  opened accessory");
            sLogger.v("run() --  loop -- begin");

            // The matching unregister happens in closeConnection, which both exits of this branch
            // reach.
            mBtServiceBroadcastHandler.registerAccessoryQueryReceiver();
            
            mConnection.setState("INITIAL");
            mBtServiceBroadcastHandler
                    .sendTransportSwitchBroadcast("BT");

            sLogger.v("run() --  accessory initialized");

            // Marks the watchdog as running before the worker is handed it and before watch() is
            // entered.
            mWatchdog.mIsRunning = true;
            
            // The worker gets one-element port arrays: the first proxy port in the first array and
            // the second proxy port in the second.
            mWorker = new BclWorker(mConnection, mWatchdog, new int[] {
                    BtService.PROXY_PORTS[0] },
                    new int[] { BtService.PROXY_PORTS[1] });

            mWorker.start();

            sLogger.v("run() -- accessory started");

            // Attached is announced only after the worker is started, so the worker is already
            // running when listeners receive the proxy host and port.
            onAttached();

            sLogger.v("run() -- accessory attached");

            try {
                // Blocks for the life of the link; a normal return and an IOException both lead to
                // onDetached below.
                mWatchdog.watch();

                sLogger.v("run() -- accessory detached");
            } catch (IOException e) {
                // accessory connection has broken, meaning: detached.
                sLogger.e(e,
                        "run() -- accessory connection broken (during watch())");
            }

            onDetached();

        } else {
            sLogger.e("run() -- BtAccessorySocket not connected.");
            // Nothing was registered on this branch, yet closeConnection still stops the watchdog,
            // closes the socket and unregisters the query receiver.
            closeConnection();
        }
    }

    private void onAttached() {
        sLogger.v("BtService onAttached()");
        mConnection.setState("ATTACHED");
        sLogger.v(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));

        mBtServiceBroadcastHandler.sendOnAttached(PROXY_HOST_NAME, BtService.PROXY_PORTS[0],
                mConnection.getInstanceId());
    }

    private void onDetached() {
        sLogger.v("BtService onDetached()");
        mConnection.setState("DETACHED");
        sLogger.v(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

        mBtServiceBroadcastHandler.sendOnDetached();

        closeConnection();
    }

    /**
     * Reports the connection state, or broadcasts an unknown state when no connection was given to
     * this thread.
     */
    public void reportAccessorryState() {
        if (mConnection != null) {
            mConnection.report();
        } else {
            mBtServiceBroadcastHandler.publishStateUnknown();
        }
    }

    /**
     * Shutdown order: the watchdog first, then the worker if one was started, then the socket, and
     * finally the query receiver.
     */
    private void closeConnection() {
        sLogger.d("closeConnection()");

        sLogger.v("run() -- resetting connection");
        mWatchdog.stop();
        if (mWorker != null) {
            mWorker.stop();
        }

        mAccessorySocket.closeAccessory();
        sLogger.d("closeConnection() -- sendLegacyDisconnected");

        mBtServiceBroadcastHandler.unregisterAccessoryQueryReceiver();
    }

}
