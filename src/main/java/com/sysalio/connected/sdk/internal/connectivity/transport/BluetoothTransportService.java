/*
 * Bluetooth variant of the transport service. It resolves the remote device once, from the address
 * given to the constructor. Each time the base class asks for a socket, it returns a new
 * DeviceManagerSocket that opens an RFCOMM socket to that device. The connect and login threads
 * then drive that socket. Every read or write that fails with an IOException first reports through
 * the SppDisconnectedCallback and then rethrows, so callers get both the callback and the
 * exception.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import android.bluetooth.BluetoothSocket;

import com.sysalio.connected.sdk.util.BtAdapterWrapper;
import com.sysalio.connected.sdk.util.BtDeviceWrapper;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link TransportService} implementation for Bluetooth.
 */
class BluetoothTransportService extends AbstractTransportService implements TransportService {

    /**
     * Adapter wrapper used both to look up the remote device and to cancel discovery before each
     * connect.
     */
    private final BtAdapterWrapper mAdapter = new BtAdapterWrapper();
    private final BtDeviceWrapper mBluetoothDevice;
    private final SppDisconnectedCallback mSppDisconnectedCallback;

    /**
     * An IOException from creating the adapter wrapper or looking up the device prevents
     * construction.
     */
    BluetoothTransportService(final String address, SppDisconnectedCallback sppDisconnectedCallback) throws IOException {
        mBluetoothDevice = mAdapter.getRemoteDevice(address);
        mSppDisconnectedCallback = sppDisconnectedCallback;
    }

    @Override
    public TransportServiceType getTransportServiceType() {
        return TransportServiceType.BLUETOOTH;
    }

    @Override
    protected DeviceManagerSocket getDeviceManagerSocket() {
        // A new anonymous socket is created on every call, with its socket and stream fields
        // starting null; AbstractTransportService asks for one on each connect().
        return new DeviceManagerSocket() {
            private BluetoothSocket mSocket;
            private InputStream mInputStream;
            private OutputStream mOutputStream;

            @Override
            public void connect() throws IOException {
                Timber.v("connect()");

                // Closes a still-connected socket left from an earlier connect on this same object
                // before opening a new one.
                if (null != mSocket && mSocket.isConnected()) {
                    mSocket.close();
                }

                mAdapter.cancelDiscovery();

                Timber.d("Create and connect BluetoothSocket for device " + mBluetoothDevice.getAddress());

                // The socket targets the service record UUID held by the TransportServiceProvider
                // companion.
                mSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(TransportServiceProvider.Companion.getAPP_UUID());

                try {
                    mSocket.connect();

                    mInputStream = mSocket.getInputStream();
                    mOutputStream = mSocket.getOutputStream();
                } catch (NullPointerException e) {
                    Timber.i(e);
                    mSocket.close();
                    throw new IOException(e);
                }
            }

            @Override
            public int read() throws IOException {
                // Reading before connect() has succeeded throws an IOException without notifying
                // the disconnect callback; only a failing stream read triggers
                // publishSppDisconnected.
                if (null != mInputStream) {
                    try {
                        return mInputStream.read();
                    } catch (IOException e) {
                        publishSppDisconnected();
                        throw e;
                    }
                } else {
                    throw new IOException("InputStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public int read(byte[] buffer) throws IOException {
                if (null != mInputStream) {
                    try {
                        // Returns the stream's count, or -1 at end of stream, which
                        // DeviceManagerLoginThread treats as the end of the connection.
                        return mInputStream.read(buffer);
                    } catch (IOException e) {
                        publishSppDisconnected();
                        throw e;
                    }
                } else {
                    throw new IOException("InputStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public int read(byte[] buffer, int offset, int byteCount) throws IOException {
                if (null != mInputStream) {
                    try {
                        return mInputStream.read(buffer, offset, byteCount);
                    } catch (IOException e) {
                        publishSppDisconnected();
                        throw e;
                    }
                } else {
                    throw new IOException("InputStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public void flush() throws IOException {
                // A failing flush does not notify the disconnect callback; its IOException simply
                // propagates.
                if (null != mOutputStream) {
                    mOutputStream.flush();
                } else {
                    throw new IOException("OutPutStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public void write(byte[] data) throws IOException {
                if (null != mOutputStream) {
                    try {
                        mOutputStream.write(data);
                    } catch (IOException e) {
                        publishSppDisconnected();
                        throw e;
                    }
                } else {
                    throw new IOException("OutPutStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public void write(byte[] data, int offset, int byteCount) throws IOException {
                if (null != mOutputStream) {
                    try {
                        mOutputStream.write(data, offset, byteCount);
                    } catch (IOException e) {
                        publishSppDisconnected();
                        throw e;
                    }
                } else {
                    throw new IOException("OutPutStream not initialized in BtAccessorySocket");
                }
            }

            @Override
            public void close() {
                // The output stream, input stream and socket are closed in that order, each in its
                // own try, so a failure on one still closes the rest. Both threads call this, the
                // connect thread on each retry and on cancel, so repeated calls must be tolerated.
                Timber.v("close()");
                try {
                    if (null != mOutputStream) {
                        mOutputStream.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
                try {
                    if (null != mInputStream) {
                        mInputStream.close();
                    }
                } catch (IOException e) {
                    // ignore
                }

                try {
                    if (null != mSocket) {
                        mSocket.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }

            @Override
            public boolean isConnected() {
                Timber.v("isConnected()");
                // Reports false until a socket has been created; after that it follows
                // BluetoothSocket.isConnected.
                return null != mSocket ? mSocket.isConnected() : false;
            }

            @Override
            public String getAddress() {
                Timber.v("getAddress()");
                return mBluetoothDevice.getAddress();
            }

            // Invoked once per failed read or write call, before the exception is rethrown.
            private void publishSppDisconnected() {
                Timber.v("publishSppDisconnected()");
                mSppDisconnectedCallback.onSppDisconnected();
            }
        };
    }
}
