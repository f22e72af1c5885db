/*
 * Implements the handshake for Bluetooth accessories. doHandshake looks the device up by its
 * address and checks that it is a brand device with audio service. It then opens a
 * BtAccessorySocket and initialises a BclConnection over it. Only when that init succeeds does it
 * hand the socket and connection to a new BtServiceWorkerThread, which then owns the session; on
 * failure the socket is closed here. The latest worker thread and socket are kept in fields so
 * that reportAccessorryState and closeConnections can reach them. Worker start and stop are
 * guarded by a separate lock object, and activate and deactivate only log.
 */
package com.sysalio.connected.core.services.accessory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.sysalio.connected.Connected;
import com.sysalio.connected.coex.client.HandshakeInterface;
import com.sysalio.connected.core.services.accessory.bcl.BclConnection;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

/**
 * Performs the BCL handshake with a Bluetooth device and starts a worker
 * thread for the resulting connection.
 */
public class LegacyBtHandler implements HandshakeInterface {

    private static final Logger sLogger = Logger
            .getLoggerWithContext("connected.core.accessory.bt", "bt");

    /**
     * Fetched once in the constructor, which throws an IOException when there is no default
     * adapter, so the field is non-null in any built handler.
     */
    private final BluetoothAdapter mBtAdapter;

    private BtServiceWorkerThread mWorkerThread;

    private final Context mContext;

    /**
     * Guards only the start and stop of mWorkerThread; the handshake methods synchronize on the
     * handler itself.
     */
    private final Object mWorkerThreadLock = new Object();

    private final BtServiceBroadcastHandler mBtServiceBroadcastHandler;

    /**
     * Holds the socket from the latest handshake attempt, including one whose test failed;
     * closeConnections closes whatever is stored here.
     */
    private BtAccessorySocket mAccessorySocket;
    
    /**
     * Passed to each BtAccessorySocket when it is created.
     */
    private String mComponent;

    public LegacyBtHandler(Context context, BtServiceBroadcastHandler btServiceBroadcastHandler, String component)
            throws IOException {
        this.mContext = context;
        this.mBtServiceBroadcastHandler = btServiceBroadcastHandler;
        this.mComponent = component;

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter == null) {
            throw new IOException("Could not retrieve BtAdapter");
        }

    }

    @Override
    public boolean doHandshake(String devID) {
        sLogger.d("doHandshake(%s)", devID);

        boolean success = doBclHandshake(devID);

        sLogger.d("doHandshake() -> %b", success);
        return success;
    }

    @Override
    public void activate() {
        sLogger.v("activate()");

    }

    

    @Override
    public void deactivate() {
        sLogger.v("deactivate()");
    }

    /**
     * Returns true only if the device is usable, the socket opens and the connection initialises.
     * The while loop runs at most once because of the break at its end, so it only groups the
     * checks; a null device skips straight to the log below.
     */
    private synchronized boolean doBclHandshake(String devID) {

        sLogger.v("doBclHandshake()");

        boolean success = false;
        sLogger.d("openAccessory in background...");
        BluetoothDevice connectedDevice = mBtAdapter.getRemoteDevice(devID);

        while (connectedDevice != null) {

            if (isUsable(connectedDevice)) {

                mAccessorySocket = openAccessorySocket(connectedDevice);
                if (mAccessorySocket != null) {
                    // Connection over the new socket, carrying the brand name and a size argument
                    // of 32 * 1024 = 32768; the third argument is left null.
                    BclConnection connection = new BclConnection(mContext,
                            mAccessorySocket, null,
                            Connected.sBrand.getBrand(), 32 * 1024);
                    if (testConnection(connection)) {
                        sLogger.d("going to start worker thread");
                        startWorkerThread(mAccessorySocket, connection);
                        success = true;
                    } else {
                        success = false;
                        // The query receiver is unregistered and the socket is closed here,
                        // because no worker thread will take them over.
                        mBtServiceBroadcastHandler
                                .unregisterAccessoryQueryReceiver();
                        sLogger.d("testConnection returned false");
                        mAccessorySocket.closeAccessory();
                    }
                } else {
                    sLogger.d("BtAccessorySocket == null");
                }
            } else {
                sLogger.d("isUsable returned false for %s",
                        connectedDevice.getName());
            }
            // Leaves the loop after one pass, whatever the outcome.
            break;
        } // end while

        // fall-through
        if (connectedDevice == null) {
            sLogger.d("No Connected Device");
        }

        return success;
    }

    /**
     * Turns an IOException from init into false, so doBclHandshake only has to handle true or
     * false.
     */
    private synchronized boolean testConnection(BclConnection connection) {
        boolean success;
        
        try {
            sLogger.d("testConnection()");
            success = connection.init();
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        sLogger.d("testConnection -> %b", success);
        
        return success;
    }

    /**
     * Returns null both when connectAccessory reports false and when construction or connecting
     * throws an IOException.
     */
    private BtAccessorySocket openAccessorySocket(BluetoothDevice device) {

        BtAccessorySocket socket = null;
        try {
            BtAccessorySocket btSocket = new BtAccessorySocket(device,
                    mContext, mComponent);
            if (btSocket.connectAccessory()) {
                socket = btSocket;
            }

        } catch (IOException e) {
            sLogger.w(e, "Exception during opening the SSP Accessory socket");
        }

        return socket;
    }

    /**
     * The name check runs first, so the Bluetooth class is only queried for devices with a brand
     * name.
     */
    private boolean isUsable(BluetoothDevice connectedDevice) {
        boolean usable = isValidDevice(connectedDevice)
                && isConnectedViaA2DP(connectedDevice);
        return usable;
    }

    /**
     * Checks only the audio service bit of the device's Bluetooth class.
     */
    private boolean isConnectedViaA2DP(BluetoothDevice connectedDevice) {
        boolean contained = connectedDevice.getBluetoothClass().hasService(
                BluetoothClass.Service.AUDIO);
        sLogger.d("isConnectedViaA2DP() -> %b", contained);
        return contained;
    }

    /**
     * Case-insensitive check: the friendly name must start with the brand and must not contain
     * motorrad. For a brand B, the name "b car" passes, "B Motorrad" fails, and a device with a
     * null name fails.
     */
    public static boolean isValidDevice(BluetoothDevice connectedDevice) {
        String friendlyName = connectedDevice.getName();
        sLogger.v("isValidDevice(%s) friendly name = %s",
                connectedDevice, friendlyName);

        boolean isValid = false;
        String brand = Connected.sBrand.getBrand().toLowerCase();

        if (friendlyName != null) {
            // value must not contain motorrad
            String lowerCaseFriendlyName = friendlyName.toLowerCase();
            boolean startsWith = lowerCaseFriendlyName.startsWith(brand
                    .toLowerCase());
            boolean containsMotorrad = lowerCaseFriendlyName
                    .contains("motorrad");
            isValid = startsWith && !containsMotorrad;
        }
        sLogger.v("isValidDevice() -> %s", isValid);

        return isValid;
    }

    /**
     * Interrupts the current worker and clears the field; the socket is closed separately by
     * closeConnections.
     */
    private void stopWorkerThread() {
        synchronized (mWorkerThreadLock) {
            sLogger.d("stopWorkerThread()");
            if (mWorkerThread != null) {
                mWorkerThread.interrupt();
                mWorkerThread = null;
            } else {
                sLogger.d("workerThread == null");
            }
        }
    }

    /**
     * Stores the new thread in mWorkerThread under the lock, replacing any earlier reference, and
     * starts it.
     */
    private void startWorkerThread(BtAccessorySocket accessorySocket,
            BclConnection connection) {
        synchronized (mWorkerThreadLock) {
            sLogger.v("startWorkerThread() -- now initializing new worker thread");

            mWorkerThread = new BtServiceWorkerThread(mBtAdapter,
                    accessorySocket, connection, mBtServiceBroadcastHandler);
            mWorkerThread.start();
        }
    }

    /**
     * Forwards to the latest worker thread; the field is only set once a handshake has succeeded.
     */
    public void reportAccessorryState() {
        mWorkerThread.reportAccessorryState();
    }
    
    /**
     * Interrupts the worker first, then closes the last socket this handler opened.
     */
    public void closeConnections() {
        stopWorkerThread();
        if (mAccessorySocket != null) {
            mAccessorySocket.closeAccessory();
        }
    }
}
