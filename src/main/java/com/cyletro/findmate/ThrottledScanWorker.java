/*
 * Handles each RSSI sample while running. In fast mode the sample goes through the secondary
 * filter, is rounded, and is fed into the primary filter. The listener is told only when the
 * resulting value differs from the stored one. Handler message 0 is then queued immediately or
 * after a delay taken from the stored last run time.
 */
package com.cyletro.findmate;

import com.cyletro.findmate.estimate.Estimator;

/**
 * Variant of {@link DistanceCalculator} that schedules its handler message relative to the last run time.
 */
public class ThrottledScanWorker extends DistanceCalculator {
    private static final String TAG = "l";
    private long lastRunTime;

    @Override
    public boolean processRssi(int rssi) {
        if (!this.mRunning) return false;

        if (this.fastMode) {
            this.secondaryFilter.add(rssi);
            int value = Estimator.Rounding.roundToInt(this.secondaryFilter.estimate());
            this.primaryFilter.add(value);
            rssi = (int) this.primaryFilter.estimate();
        }

        if (this.rssi != rssi) {
            this.rssi = rssi;
            this.listener.onDistance(rssi);
        }

        // The delay is lastRunTime minus the current time. For example, a lastRunTime 300 ms ahead
        // gives a 300 ms delay, while a past or current lastRunTime sends at once.
        long timeSinceLastRun = 0 - (System.currentTimeMillis() - lastRunTime);

        if (timeSinceLastRun > 0) {
            handler.sendEmptyMessageDelayed(0, timeSinceLastRun);
        } else {
            handler.sendEmptyMessage(0);
        }

        return true;
    }

    public void setLastRunTime(long lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    protected ThrottledScanWorker() {
        super(null, null, null, null, null);
    }
}
