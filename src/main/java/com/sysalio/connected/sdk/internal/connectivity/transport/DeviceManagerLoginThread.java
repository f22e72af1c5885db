/*
 * Once a socket is connected, this thread reads from it in a loop and hands each chunk to its
 * Callback, while writes go through the same socket on the caller's thread. Reading ends on end of
 * stream, on a read error, or after stopConnection(). In each case run() closes the socket and
 * calls onConnectionLost once.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import timber.log.Timber;

import java.io.IOException;

class DeviceManagerLoginThread extends Thread {

    private final DeviceManagerSocket mSocket;

    private boolean mIsCanceled = false;

    private Callback mCallback;

    DeviceManagerLoginThread(DeviceManagerSocket socket, Callback callback) throws IOException {
        Timber.d("create DeviceManagerLoginThread");

        mSocket = socket;
        mCallback = callback;
    }

    @Override
    public void run() {
        Timber.i("BEGIN mDeviceManagerLoginThread");
        setName("DeviceManagerLoginThread");

        byte[] buffer = new byte[1024];

        // Keep listening to the InputStream while connected
        while (!mIsCanceled) {
            try {
                // read data from socket
                int bytesRead = mSocket.read(buffer);

                if (bytesRead >= 0) {
                    // Copies only the bytes read into a new array, so the callback keeps its data
                    // after the next read overwrites the shared 1024-byte buffer; a read of 0
                    // bytes delivers an empty array.
                    byte[] data = new byte[bytesRead];

                    for (int index = 0; index < bytesRead; index++) {
                        data[index] = buffer[index];
                    }

                    mCallback.onRead(bytesRead, data);
                } else {
                    Timber.w("InputStream.read returned -1");
                    break;
                }
            } catch (IOException e) {
                Timber.v(e, "Exception during read. Cleanup connection");
                break;
            }

        }

        mSocket.close();

        Timber.d("DEVM connection cleaned up");

        mCallback.onConnectionLost();
    }

    /**
     * Write to the connected OutStream.
     *
     * @param buffer The bytes to write
     */
    public synchronized void write(byte[] buffer) {
        try {
            Timber.d("write()");

            mSocket.write(buffer);
            mSocket.flush();

            mCallback.onWrite(buffer);
        } catch (IOException e) {
            Timber.i(e, "Exception during write. Going to close DEVM connection");
            stopConnection();
        }
    }

    void stopConnection() {
        Timber.d("stopConnection()");

        mIsCanceled = true;
        // Closing the socket makes a blocked read fail, so run() leaves its loop even while it is
        // waiting for data.
        mSocket.close();
    }

    interface Callback {
        void onRead(int bytes, byte[] buffer);

        void onWrite(byte[] buffer);

        void onConnectionLost();
    }
}
