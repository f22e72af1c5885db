package com.sysalio.connected.sdk.internal.connectivity.transport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared connect, login and write flow for transports; subclasses only supply the socket. The
 * state moves from DISCONNECTED to CONNECTING to CONNECTED, and stop() returns it to DISCONNECTED.
 */
abstract class AbstractTransportService implements TransportService {

    private final Object mStateLock = new Object();
    private int mState = STATE_DISCONNECTED;

    private DeviceManagerConnectThread mDeviceManagerConnectThread;
    private DeviceManagerLoginThread mDeviceManagerLoginThread;

    /**
     * Plain list that is not synchronized; register handlers before connect() starts the worker
     * threads that iterate it.
     */
    private List<Handler> mHandlers = new ArrayList<>();

    @Override
    public final void register(Handler handler) {
        // Duplicates are not filtered, so a handler registered twice receives every message twice.
        mHandlers.add(handler);
    }

    /**
     * Posts a new message with the given data to the registered handlers.
     *
     * @param msgId Message id
     * @param data  Message data
     */
    private void notifyHandlers(int msgId, Bundle data) {
        if (mHandlers != null && mHandlers.size() > 0) {
            for (final Handler handler : mHandlers) {
                Message msg = handler.obtainMessage(msgId);
                msg.setData(data);

                handler.sendMessage(msg);
            }
        } else {
            Timber.e("No Handler set - Message : " + msgId);
        }
    }

    /**
     * Send a new handler message with arg1 and arg2 to all {@link Handler} which are registered. The {@link Message} data contains <b>no</b> extra object.
     *
     * @param what The message id
     * @param arg1 First argument
     * @param arg2 Second argument
     */
    private void notifyHandlers(int what, int arg1, int arg2) {
        if (mHandlers != null && mHandlers.size() > 0) {
            for (final Handler handler : mHandlers) {
                handler.obtainMessage(what, arg1, arg2).sendToTarget();
            }
        } else {
            Timber.e("No Handler set");
        }
    }

    /**
     * Send a new handler message with arg1, arg2 and an extra object to all {@link Handler} which are registered.
     *
     * @param what The message id
     * @param arg1 First argument
     * @param arg2 Second argument
     * @param obj  The object to be send with the message
     */
    private void notifyHandlers(int what, int arg1, int arg2, Object obj) {
        if (mHandlers != null && mHandlers.size() > 0) {
            for (final Handler handler : mHandlers) {
                handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
            }
        } else {
            Timber.e("No Handler set");
        }
    }

    @Override
    public void connect() {
        // Only a disconnected service starts a new attempt, so repeated calls while connecting or
        // connected are ignored.
        if (isDisconnected()) {
            DeviceManagerSocket deviceManagerSocket = getDeviceManagerSocket();

            mDeviceManagerConnectThread = new DeviceManagerConnectThread(deviceManagerSocket, getConnectThreadCallback());
            // The state is set before start(), so a very fast failure callback cannot be
            // overwritten by CONNECTING.
            setState(STATE_CONNECTING);
            mDeviceManagerConnectThread.start();
        } else {
            Timber.d("connect(): TransportService is not disconnected. Do nothing");
        }
    }

    /**
     * These callbacks run on the connect thread, not on the caller's thread.
     */
    private DeviceManagerConnectThread.Callback getConnectThreadCallback() {
        return new DeviceManagerConnectThread.Callback() {
            @Override
            public void onConnected(DeviceManagerSocket deviceManagerSocket) {
                Timber.d("onConnected");

                try {
                    mDeviceManagerLoginThread = new DeviceManagerLoginThread(deviceManagerSocket, getLoginThreadCallback());
                } catch (IOException e) {
                    Timber.w(e, "Could not create DeviceManagerLoginThread");
                }

                // Before the login thread starts, the state becomes CONNECTED so that write() is
                // accepted as soon as reading begins.
                if (mDeviceManagerLoginThread != null) {
                    setState(STATE_CONNECTED);
                    mDeviceManagerLoginThread.start();
                } else {
                    setState(STATE_DISCONNECTED);
                }

            }

            @Override
            public void onConnectionFailed() {
                Timber.d("connectionFailed()");

                Bundle data = new Bundle();
                data.putString(TransportService.MESSAGE_DATA, "Unable to connect device");
                notifyHandlers(TransportService.MESSAGE_CONNECTION_FAILED, data);
                setState(STATE_DISCONNECTED);
            }
        };
    }

    private DeviceManagerLoginThread.Callback getLoginThreadCallback() {
        return new DeviceManagerLoginThread.Callback() {
            @Override
            public void onRead(int bytes, byte[] buffer) {
                Timber.d("onRead: " + Arrays.toString(buffer));
                // arg1 carries the byte count, obj carries a copy trimmed to that length, and -1
                // marks an unused argument.
                notifyHandlers(MESSAGE_READ, bytes, -1, buffer);
            }

            @Override
            public void onWrite(byte[] buffer) {
                Timber.d("onWrite: " + Arrays.toString(buffer));
                notifyHandlers(MESSAGE_WRITE, -1, -1, buffer);
            }

            @Override
            public void onConnectionLost() {
                Timber.d("onConnectionLost()");

                Bundle data = new Bundle();
                data.putString(TransportService.MESSAGE_DATA, "Device connection was lost");
                notifyHandlers(TransportService.MESSAGE_CONNECTION_LOST, data);
                setState(STATE_DISCONNECTED);
            }
        };
    }

    @Override
    public synchronized void stop() {
        Timber.d("stop()");

        if (mDeviceManagerConnectThread != null) {
            mDeviceManagerConnectThread.cancel();
            mDeviceManagerConnectThread = null;
        }

        if (mDeviceManagerLoginThread != null) {
            mDeviceManagerLoginThread.stopConnection();
            mDeviceManagerLoginThread = null;
        }

        setState(STATE_DISCONNECTED);
    }

    @Override
    public void write(byte[] data) {
        Timber.d("write()");

        // Data written while not CONNECTED is dropped without an exception, despite the interface
        // declaring IOException.
        if (isConnected()) {
            mDeviceManagerLoginThread.write(data);
        } else {
            Timber.d("Transport service is not connected. Won't write");
        }
    }

    /**
     * Handlers are notified while the state lock is held, so each handler sees state changes in
     * the order they were set.
     */
    private void setState(int state) {
        synchronized (mStateLock) {
            Timber.d("setState() " + mState + " -> " + state);
            mState = state;

            notifyHandlers(MESSAGE_STATE_CHANGE, state, -1);
        }
    }

    private boolean isDisconnected() {
        synchronized (mStateLock) {
            return mState == STATE_DISCONNECTED;
        }
    }

    private boolean isConnected() {
        synchronized (mStateLock) {
            return mState == STATE_CONNECTED;
        }
    }
    /**
     * @return the correct DeviceManagerSocket instance(BT or TCP)
     */
    protected abstract DeviceManagerSocket getDeviceManagerSocket();
}
