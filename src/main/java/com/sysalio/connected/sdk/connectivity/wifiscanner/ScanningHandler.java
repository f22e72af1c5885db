/*
 * Repeats wifi scans on the shared background handler, either at a fixed interval or at an
 * interval that grows after each scan. Each start method posts a self-rescheduling runnable and
 * records it in mRunnable. A runnable reposts itself only while it is still the recorded one, so
 * stopScan or a later start ends older loops. A lock on this instance guards mRunnable between the
 * handler thread and the callers.
 */
package com.sysalio.connected.sdk.connectivity.wifiscanner;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.sysalio.connected.sdk.util.BackgroundHandler;

import timber.log.Timber;

/**
 * Runs repeated wifi scans on the background handler.
 */
class ScanningHandler {

    private WifiManager mWifiManager;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * The current decaying delay in milliseconds; only startScanDecaying resets it.
     */
    private long mDecayingScanIntervall;

    /**
     * ScanningHandler.
     *
     * @param context requires context parameter
     */
    ScanningHandler(Context context) {
        mHandler = BackgroundHandler.getInstance().getBackgroundHandler();
        mWifiManager =
            (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * start scan with specific scan interval.
     *
     * @param scanInterval requires scanInterval
     */
    void startScan(final int scanInterval) {
        Runnable scanRunnable = new Runnable() {
            @Override
            public void run() {
                mWifiManager.startScan();
                Timber.d("DeviceStateReceiver startScan ...");
                synchronized (ScanningHandler.this) {
                    // The identity check ends this loop once stopScan or another start has
                    // replaced or cleared mRunnable.
                    if (mRunnable == this) {
                        mHandler.postDelayed(this, scanInterval);
                    }
                }
            }
        };
        synchronized (this) {
            mRunnable = scanRunnable;
        }
        // The first scan runs as soon as the handler reaches it; the interval applies only between
        // later scans.
        mHandler.postDelayed(scanRunnable, 0);
    }

    /**
     * start decaying scan.
     *
     * @param scanInterval requires scanInterval
     * @param factor       requires factor
     */
    void startScanDecaying(final int scanInterval, final double factor) {
        mDecayingScanIntervall = scanInterval;
        Runnable scanDecaying = new Runnable() {
            @Override
            public void run() {
                mWifiManager.startScan();
                Timber.d("DeviceStateReceiver startScanDecaying ...");

                // The delay grows before rescheduling. Starting from 30000 with factor 1.5, the
                // gaps are 45000, 67500 and 101250 ms, and the compound assignment truncates each
                // product back to a long.
                mDecayingScanIntervall *= factor;
                synchronized (ScanningHandler.this) {
                    if (mRunnable == this) {
                        mHandler.postDelayed(this, mDecayingScanIntervall);
                    }
                }
            }
        };
        synchronized (this) {
            mRunnable = scanDecaying;
        }
        mHandler.postDelayed(scanDecaying, 0);
    }

    void stopScan() {
        synchronized (this) {
            // Removing the pending post and clearing mRunnable under the same lock means a run
            // already in progress sees a mismatch and does not repost.
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }
}
