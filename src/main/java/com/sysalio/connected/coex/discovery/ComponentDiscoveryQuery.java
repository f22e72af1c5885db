package com.sysalio.connected.coex.discovery;

import android.os.Handler;
import android.os.HandlerThread;

import com.sysalio.connected.coex.event.BluetoothCoexEvent;
import com.sysalio.connected.coex.event.BluetoothCoexEventNotifier;

import timber.log.Timber;

/**
 *
 * Cyclic generate {@link BluetoothCoexEvent#QUERY_COMPONENTS} in the
 * BluetoothCoexEvent.
 */
class ComponentDiscoveryQuery {

    /**
     * Interval in milliseconds between queries: 20000 ms, one query every 20 seconds.
     */
    private static final int DISCOVERY_DELAY = 20000;

    private final DiscoveryRunnable mDiscoveryRunnable;

    private final BluetoothCoexEventNotifier mBluetoothCoexEventNotifier;

    private HandlerThread mHandlerThread;

    private Handler mHandler;

    private final Object mLock = new Object();

    /**
     * CTOR.
     * 
     * @param eventNotifier
     *            the invoking class which offers an implementation of
     *            {@link BluetoothCoexEventNotifier}.
     */
    ComponentDiscoveryQuery(BluetoothCoexEventNotifier eventNotifier) {

        Timber.v("ctor()");
        mBluetoothCoexEventNotifier = eventNotifier;

        mDiscoveryRunnable = new DiscoveryRunnable();
    }

    /**
     * Starts the cyclic generation of BluetoothCoexEvent.
     */
    void start() {

        Timber.v("start()");
        synchronized (mLock) {
            // Both must be null to start, so a second start while running is ignored.
            if (mHandlerThread == null && mHandler == null) {

                mHandlerThread = new HandlerThread("DiscoveryThread");
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper());

                // The first query is sent immediately; later ones follow every DISCOVERY_DELAY.
                mHandler.post(mDiscoveryRunnable);
            } else {

                Timber.d("Handler and/or HandlerThread isn't null, DiscoveryQuery already started");
            }
        }

    }

    /**
     * Ends the generation of the BluetoothCoexEvent.
     */
    void stop() {

        Timber.v("stop()");
        synchronized (mLock) {
            if (mHandlerThread != null && mHandler != null) {

                // The looper is quit before pending callbacks are cleared, so a run in progress
                // cannot re-post onto a live queue.
                mHandlerThread.quit();

                mHandler.removeCallbacksAndMessages(null);

                // Both are cleared, so the check in start passes afterwards and a stopped query
                // can be restarted.
                mHandlerThread = null;
                mHandler = null;
            } else {

                Timber.d("Handler and/or HandlerThread are null, DiscoveryQuery already stopped");
            }
        }
    }

    /**
     * Describes the {@link Runnable} which sends the query notification and
     * schedules itself again on the {@link Handler}.
     */
    private class DiscoveryRunnable implements Runnable {

        @Override
        public void run() {

            Timber.v("run(): sending and queue query broadcast");
            mBluetoothCoexEventNotifier.sendNotification(BluetoothCoexEvent.QUERY_COMPONENTS, null);
            // Re-posts itself, forming the cycle that runs until the looper quits in stop.
            synchronized (mLock) {
                if (mHandler != null) {
                    mHandler.postDelayed(mDiscoveryRunnable, DISCOVERY_DELAY);
                }
            }
        }
    }
}
