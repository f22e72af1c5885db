/*
 * Opens and holds an RFCOMM link to one BluetoothDevice over the SPP service UUID and exposes its
 * streams through the AccessorySocket interface. connectAccessory must succeed before read, write
 * or flush, which otherwise throw IOException because the streams are still null. connectAccessory
 * and closeAccessory share mConnectionLock and the retry counter. Each successful connect and each
 * close of a connected link is announced through BluetoothCoexEventNotifier, with the component
 * name as COMPONENT_COEX_EXTRA.
 */
package com.sysalio.connected.core.services.accessory;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifierImpl;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/**
 * Represents a connection to the accessory for the BT transport.
 */
public class BtAccessorySocket implements AccessorySocket {

    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bt",
            "bt");
    /**
     * The remote device; every connect attempt creates a fresh socket from it.
     */
    private final BluetoothDevice mBluetoothDevice;

    // SPP UUID according to the bluetooth SPP definition
    private static final UUID sSppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket mBtSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    /**
     * Created from the constructor's context; sends the SPP_CONNECTED and SPP_DISCONNECTED events.
     */
    private BluetoothCoexEventNotifier mEventNotifier;
    /**
     * Sent as COMPONENT_COEX_EXTRA with both events, so listeners can tell which component owns
     * the link.
     */
    private String mComponent;
    /**
     * Held by connectAccessory and closeAccessory, so a close waits for a connect in progress,
     * including its retry sleeps, to finish.
     */
    private final Object mConnectionLock = new Object();
    /**
     * Reset to 5 by each connectAccessory and set to 0 by closeAccessory.
     */
    private int mMaxRetries = 0;

    public BtAccessorySocket(BluetoothDevice device, Context context, String component)
            throws IOException {
        mBluetoothDevice = device;
        mEventNotifier = new BluetoothCoexEventNotifierImpl(context);
        mComponent = component;
    }

    @Override
    public boolean connectAccessory() {
        boolean result = false;
        synchronized (mConnectionLock) {

            sLogger.d("connectAccessory()");
            // With the pre-decrement below, a start of 5 allows four attempts: the counter reads
            // 4, 3, 2 and 1 before each one, and the loop ends when it reaches 0.
            mMaxRetries = 5;
            // An already connected socket is reused without a new attempt; result stays true, so
            // SPP_CONNECTED is sent again below.
            if (mBtSocket != null && mBtSocket.isConnected()) {
                sLogger.i("connectAccessory() -- Socket already connected");
                result = true;

            } else {
                while (--mMaxRetries > 0) {
                    try {

                        // A new socket is created on each attempt, because the cleanup below
                        // closes and nulls the failed one.
                        mBtSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(sSppUuid);

                        try {
                            mBtSocket.connect();
                            mInputStream = mBtSocket.getInputStream();
                            mOutputStream = mBtSocket.getOutputStream();
                        } catch (NullPointerException npe) {
                            // Turned into an IOException so it takes the same log, cleanup and
                            // retry path as a failed connect.
                            throw new IOException(npe);
                        }
                        // A connect that returns normally ends the loop, and result takes whatever
                        // isConnected reports.
                        result = mBtSocket.isConnected();
                        sLogger.v("connection established and SPP data link opened");

                        break;
                    } catch (Exception e) {
                        sLogger.d(e, "connect accessory socket failed. Remaining retries: %d. \n %s",
                                mMaxRetries, e);
                        // clean up before retying
                        try {
                            // Streams and socket left from a failed attempt are closed so the next
                            // attempt starts from a new socket; errors while closing are ignored.
                            if (mInputStream != null) {
                                mInputStream.close();
                            }
                            if (mOutputStream != null) {
                                mOutputStream.close();
                            }
                            if (mBtSocket != null) {
                                mBtSocket.close();
                                mBtSocket = null;
                            }
                        } catch (IOException ex) {
                        }
                        try {
                            // Waits one second between attempts; after the fourth failure it still
                            // sleeps once before the loop exits, so a full failure costs four
                            // attempts and about four seconds of sleep.
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            }
        }

        // Sent only on success, after the lock is released.
        if (result) {
            HashMap<String, Serializable> notificationExtras = new HashMap<>();
            notificationExtras.put("COMPONENT_COEX_EXTRA",
                    mComponent);
            mEventNotifier.sendNotification(BluetoothCoexEvent.SPP_CONNECTED,
                    notificationExtras);
        }
        sLogger.d("connectAccessory() -> %b", result);
        return result;
    }

    @Override
    public int read() throws IOException {
        // Returns the next byte as 0 to 255, or -1 at end of stream, as InputStream does; throws
        // when no connect has set the stream.
        if (mInputStream != null) {
            int data = 0;
            try {
                data = mInputStream.read();
            } catch (IOException e) {
                throw e;
            }
            return data;
        }
        throw new IOException("InputStream not initialized in BtAccessorySocket");
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        if (mInputStream != null) {
            int retSize = 0;
            try {
                // May return fewer bytes than the buffer holds, and -1 means end of stream.
                retSize = mInputStream.read(buffer);
            } catch (IOException e) {
                throw e;
            }
            return retSize;
        }
        throw new IOException("InputStream not initialized in BtAccessorySocket");
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (mInputStream != null) {
            int retSize = 0;
            try {
                retSize = mInputStream.read(buffer, offset, length);
            } catch (IOException e) {
                throw e;
            }
            return retSize;
        }
        throw new IOException("InputStream not initialized in BtAccessorySocket");
    }

    @Override
    public void flush() throws IOException {
        if (mOutputStream != null) {
            mOutputStream.flush();
        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }

    }

    @Override
    public void write(byte[] buffer) throws IOException {

        if (mOutputStream != null) {
            try {
                mOutputStream.write(buffer);
            } catch (IOException e) {
                throw e;
            }
        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }

    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (mOutputStream != null) {
            try {
                mOutputStream.write(buffer, offset, length);
            } catch (IOException e) {
                throw e;
            }

        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }

    }

    @Override
    public void closeAccessory() {
        synchronized (mConnectionLock) {
            // Only a connected socket is torn down; otherwise nothing is closed and no
            // SPP_DISCONNECTED is sent.
            if(isConnected()) {
                // Disable reconnection attempts
                mMaxRetries = 0;
                sLogger.v("closeAccessory() -- begin");

                // Output is closed first, then input, then the socket; each failure is logged and
                // the remaining steps still run.
                if (mOutputStream != null) {
                    try {
                        sLogger.v("closeAccessory() -- closing accessory output stream");
                        mOutputStream.close();
                    } catch (IOException e) {
                        sLogger.e(e, "cannot close accessory output stream");
                    }
                }

                if (mInputStream != null) {
                    try {
                        sLogger.v("closeAccessory() -- closing unbuffered accessory input stream");
                        mInputStream.close();
                    } catch (IOException e) {
                        sLogger.e(e, "cannot close accessory unbuffered input stream");
                    }
                }

                if (mBtSocket != null) {
                    try {
                        mBtSocket.close();
                        // Nulling the socket makes isConnected return false from then on.
                        mBtSocket = null;
                    } catch (IOException ex) {
                    }
                }

                // Published while mConnectionLock is still held, after the streams and socket are
                // closed.
                publishSppDisconnected();

                sLogger.v("closeAccessory() -- end");
            }
        }
    }

    public boolean isConnected() {
        // False when no socket exists yet or after close has nulled it; otherwise it is the
        // socket's own state.
        return mBtSocket != null ? mBtSocket.isConnected() : false;
    }

    /**
     * Notifies that the SPP link was disconnected.
     */
    private void publishSppDisconnected() {
        sLogger.v("publishSppDisconnected()");
        HashMap<String, Serializable> notificationExtras = new HashMap<>();
        notificationExtras.put("COMPONENT_COEX_EXTRA",
                mComponent);
        mEventNotifier.sendNotification(BluetoothCoexEvent.SPP_DISCONNECTED,
                notificationExtras);
    }
}
