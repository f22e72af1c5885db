/*
 * Turns RSSI readings into an integer distance value and reports it to the inherited listener only
 * when it changes. In fastMode the reading is smoothed by secondaryFilter, converted against a
 * fixed reference of -60, rounded, then smoothed again by primaryFilter; otherwise the raw reading
 * is converted and rounded. Each running call schedules the next message 2500 ms later on the
 * inherited handler.
 */
package com.cyletro.findmate;

import com.cyletro.findmate.estimate.Estimator;
import com.cyletro.findmate.logging.Logger2;

public class RssiDistanceEstimator extends DistanceCalculator
{
    private static final String TAG = "n";
    private long lastUpdateTime = 0;
    private Logger2 logger2 = null;

    @Override
    public boolean processRssi(int rssi) {

        // Get the time between rssi reports
            if(lastUpdateTime == 0)
            {
                lastUpdateTime = System.currentTimeMillis();
            }
            else
            {
                long time = System.currentTimeMillis() - lastUpdateTime;
                // Logging only happens when logger2 is non-null.
                if (logger2 != null)
                {
                    logger2.debug(TAG, "[%s] Delta time since last distance update = %d", address, time);
                }
                lastUpdateTime = 0;
            }

        if(mRunning)
        {
            double distance;
            int newDistance;

            if(fastMode)
            {
                secondaryFilter.add(rssi);
                distance = distanceFromRatio(-60, secondaryFilter.estimate());
                int dint = Estimator.Rounding.roundToInt(distance);
                primaryFilter.add(dint);
                newDistance = (int) primaryFilter.estimate();
                if (logger2 != null)
                {
                    logger2.debug(TAG, "[%s] rssi = %d, distance = %.2f (~%d), step = %d", address, rssi, distance, dint, newDistance);
                }
            }
            else
            {
                distance = distanceFromRatio(-60, rssi);
                newDistance = Estimator.Rounding.roundToInt(distance);
            }

            // The inherited rssi field holds the last reported distance here, so
            // listener.onDistance fires only on a change.
            if(this.rssi != newDistance)
            {
                this.rssi = newDistance;
                listener.onDistance(newDistance);
            }

            handler.sendEmptyMessageDelayed(0,2500);
            return true;
        }
		else
		{
			return false;
		}
    }

    /**
     * Both arguments are negative dBm values, so the ratio is positive. At -60 the ratio is 1.0
     * and the result is 0.89976 + 0.111 ≈ 1.01. At -54 the ratio is 0.9 and the result is 0.9^10 ≈
     * 0.35. At -72 the ratio is 1.2, giving about 0.89976 * 4.08 + 0.111 ≈ 3.78.
     */
    private double distanceFromRatio(double txPower, double rssi) {
        if (rssi == 0)
        {
            return 0.;	// accuracy cannot be determined
        }

        double ratio = rssi*1.0/txPower;
        if (ratio < 1.0)
        {
            return Math.pow(ratio,10);
        }
        else
        {
            double accuracy =  (0.89976)*Math.pow(ratio,7.7095) + 0.111;
            return accuracy;
        }
    }

    protected RssiDistanceEstimator() {
        super(null, null, null, null ,null);
    }
}
