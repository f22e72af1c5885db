/*
 * Makes connection attempts for a DeviceManagerSocket on its own thread and reports the outcome
 * once through its Callback. On success it passes the open socket to onConnected; on failure it
 * closes the socket and calls onConnectionFailed. cancel() from another thread stops the retries,
 * and then neither callback fires.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import timber.log.Timber;

import java.io.IOException;

/**
 * Connects a {@link DeviceManagerSocket}, retrying a limited number of times on failure.
 */
class DeviceManagerConnectThread extends Thread {

    private final DeviceManagerSocket mSocket;

    private boolean mIsCanceled;

    private Callback mCallback;

    /**
     * Because the loop tests retryNumber <= MAX_RETRIES, up to six attempts are made, numbered 0
     * through 5.
     */
    private static final long MAX_RETRIES = 5;
    /**
     * Pause in milliseconds after each failed attempt, including the last, so six failures add
     * about 9 seconds of sleeping before onConnectionFailed.
     */
    private static final long SLEEP_TIME = 1500L;

    DeviceManagerConnectThread(DeviceManagerSocket socket, Callback callback) {
        if (null == socket) {
            throw new IllegalArgumentException("DeviceManagerSocket should never be null");
        }

        this.mSocket = socket;
        this.mCallback = callback;
    }

    @Override
    public void run() {
        Timber.i("Going to start the DeviceManager socket");
        setName("DeviceManagerConnectThread");

        mIsCanceled = false;

        long retryNumber = 0;

        while (retryNumber <= MAX_RETRIES && !mIsCanceled) {
            if (retryNumber > 0) {
                Timber.d("DM Login : Retry number " + retryNumber + " for address "
                        + mSocket.getAddress());
            }
            try {
                mSocket.connect();
                Timber.v("DeviceManagerSocket.connect() was sucessful");
                break;
            } catch (IOException e) {
                Timber.w(e, "Exception while opening the socket");
                mSocket.close();
                sleep();
            }
            retryNumber++;
        }

        // Success is judged by isConnected(), because the loop also ends after the last failed
        // attempt.
        if (!mIsCanceled) {
            if (mSocket.isConnected()) {
                Timber.i("Connected successful to the DeviceManager!");
                mCallback.onConnected(mSocket);
            } else {
                Timber.e("could not establish a DeviceManager connection");
                mSocket.close();
                mCallback.onConnectionFailed();
            }
        } else {
            Timber.d("cancel() was called, do nothing");
            mSocket.close();
        }
    }

    /**
     * Waits before the next connection attempt.
     */
    private void sleep() {
        try {
           Timber.v("Retry sleep: %d", SLEEP_TIME);
            // Resolves to Thread.sleep(long); an interrupt is only logged, and the retry loop
            // continues.
            sleep(SLEEP_TIME);
        } catch (InterruptedException e) {
            Timber.w(e);
        }
    }

    /**
     * Close any open resource and stop the connection if you get no success.
     */
    void cancel() {
        mIsCanceled = true;
        // Closing the socket can make a blocking connect() in run() throw, after which the loop
        // sees the flag and stops.
        mSocket.close();
    }

    interface Callback {
        void onConnected(DeviceManagerSocket deviceManagerSocket);

        void onConnectionFailed();
    }
}
