/*
 * Classifies a Bluetooth LE device as in range or out of range from smoothed RSSI readings, and
 * rates how sure that call is. Each processRssi call feeds the inherited secondaryFilter, compares
 * its estimate with lowerBound using a hysteresis band, and switches state through changeState. It
 * then grades the reading as a 0, 1 or 2 sample, pushes it into a 35-slot sliding buffer and
 * recomputes confidenceLevel from it. State and confidence changes go out through TagBroadcaster.
 * markOutOfConnection calls stop() and forces OUT_OF_CONNECTION; the next running reading
 * reclassifies straight from the estimate.
 */
package com.cyletro.findmate;

import android.bluetooth.BluetoothGatt;
import android.os.HandlerThread;

import com.cyletro.findmate.FindMateManager.DistanceRange;
import com.cyletro.findmate.logging.Logger2;
import com.cyletro.findmate.logging.ReleaseLogger;

import java.util.Arrays;

public class RangeTracker extends DistanceCalculator {
	public static final String TAG = "o";
    /**
     * Copied into delayMs when an instance is built, so changing this static later only affects
     * trackers created afterwards.
     */
    public static int defaultDelay = 1000;
    private int delayMs = defaultDelay;
    private double rssiNear;
    private double rssiFar;

    /**
     * halfWidth and lowerBound are set only by updateBounds, so they change whenever setRssiBounds
     * is called.
     */
    private double halfWidth;
    private double lowerBound;
    private DistanceRange previousState;
    static Logger2 logger3 = new ReleaseLogger();
    private DistanceRange state;
    /**
     * -1 means no confidence has been settled since the last state change; getConfidenceLevel
     * reports it as 0.
     */
    private int confidenceLevel = -1;
    /**
     * Confidence last passed to markOutOfConnection, kept so a repeated call with the same value
     * and state does nothing.
     */
    private int pendingConfidence = -1;
    // most recent confidence samples, -1 marks an empty slot
    private int[] confidenceBuffer = new int[35];
    /**
     * Number of filled slots; it grows to 35 and then stays there while pushSample slides the
     * window.
     */
    private int bufferCount = 0;

    public RangeTracker(BluetoothGatt gatt, String address, CommandQueue commandQueue, HandlerThread handlerThread)
    {
        super(null, gatt, address, commandQueue, handlerThread);
        state = DistanceRange.OUT_OF_CONNECTION;
        // These defaults give halfWidth = |-89 - -77| / 2 = 6 and lowerBound = -77 - 6 = -83.
        setRssiBounds(-77, -89);
        // Empty slots must hold -1 so computeConfidence counts none of them as a 0, 1 or 2 sample.
        Arrays.fill(confidenceBuffer, -1);
    }

    @Override
    public boolean processRssi(int rssi)
    {
        // When not running, nothing is added to the filter and no next message is scheduled; the
        // caller gets false.
        if(mRunning)
        {
            secondaryFilter.add(rssi);
            double estimatedRssi = secondaryFilter.estimate();
            // Positive delta means the estimate is below lowerBound (weaker signal); negative
            // means above it.
            double delta = lowerBound - estimatedRssi;

            // Hysteresis with the default bounds: IN_RANGE drops to OUT_OF_RANGE only when delta >
            // 6 (estimate below -89), and OUT_OF_RANGE returns to IN_RANGE only when delta < -6
            // (estimate above -77), so readings between these do not flip the state.
            if(state == DistanceRange.IN_RANGE) {
                if(delta > 0) {
                    if(delta > halfWidth) {
                        changeState(DistanceRange.OUT_OF_RANGE, 0, true);
                    }
                }
            }
            else if(state == DistanceRange.OUT_OF_RANGE)
            {
                if(delta < 0)
                {
                    if(delta < -1 * halfWidth)
                    {
                        changeState(DistanceRange.IN_RANGE, 0, true);
                    }
                }
            }
            else if(state == DistanceRange.OUT_OF_CONNECTION || state == DistanceRange.UNKNOWN)
            {
                if(estimatedRssi > lowerBound)
                {
                    if (state != DistanceRange.IN_RANGE)
                    {
                        changeState(DistanceRange.IN_RANGE, 0, true);
                    }
                }
                else
                {
                    if (state != DistanceRange.OUT_OF_RANGE)
                    {
                        changeState(DistanceRange.OUT_OF_RANGE, 0, true);
                    }
                }
            }

            // Grades the reading: 1 when it lies far on the IN_RANGE side, 0 when it drifts past
            // lowerBound toward the other side, 2 when marginal. With halfWidth 6 and confidence 1
            // or -1: estimate -75 gives delta -8, sample 1; -80 gives -3, sample 2; -84 gives 1 (<
            // 1.5), sample 2; -86 gives 3, sample 0.
            if(state == DistanceRange.IN_RANGE) {
                if(confidenceLevel == 1 || confidenceLevel == -1) {
                    if(delta < 0) {
                        if (delta > (-1 * halfWidth)) {
                            pushSample(2);
                        } else {
                            pushSample(1);
                        }
                    } else {
                    	if(delta < halfWidth / 4)
                        {
                            pushSample(2);
                        }
                        else
                        {
                            pushSample(0);
                        }
                    }
                }
                else if(confidenceLevel == 2 || confidenceLevel == -1)
                {
                    // At confidence 2, a 1 sample needs a wider margin of halfWidth + 3; with
                    // halfWidth 6 the estimate must be above -74.
                    if(delta < 0)
                    {
                        if(delta < -1 * (halfWidth + 3))
                        {
                            pushSample(1);
                        }
                        else
                        {
                            pushSample(2);
                        }
                    }
                    else
                    {
                        if(delta < halfWidth / 4)
                        {
                            pushSample(2);
                        }
                        else
                        {
                            pushSample(0);
                        }
                    }
                }
                else if(confidenceLevel == 0 || confidenceLevel == -1)
                {
                    // At confidence 0, readings just above lowerBound (within a quarter of
                    // halfWidth) and every reading below it still grade as 0.
                    if(delta < 0)
                    {
                        if(delta < -1 * (halfWidth + 3))
                        {
                            pushSample(1);
                        }
                        else if(delta > -1 * halfWidth / 4)
                        {
                            pushSample(0);
                        }
                        else
                        {
                            pushSample(2);
                        }
                    }
                    else
                    {
                        pushSample(0);
                    }
                }

                // Broadcasts only when computeConfidence actually changed the level, so steady
                // confidence sends nothing.
                int cfprevious = confidenceLevel;
                computeConfidence();

                if((cfprevious != confidenceLevel))
                {
                    notifyConfidence();
                }

            } else if (state == DistanceRange.OUT_OF_RANGE) {
                // Mirror of the IN_RANGE grading with the sign of delta reversed: a 1 sample means
                // the estimate lies well below lowerBound. With halfWidth 6 and confidence 1 or
                // -1, delta 8 gives 1, delta 3 gives 2, and delta -3 (below -1.5) gives 0.
                if(confidenceLevel == 1 || confidenceLevel == -1)
                {
                    if(delta > 0)
                    {
                        if(delta < halfWidth)
                        {
                            pushSample(2);
                        }
                        else
                        {
                            pushSample(1);
                        }
                    }
                    else
                    {
                        if(delta > -1 * halfWidth / 4)
                        {
                            pushSample(2);
                        }
                        else
                        {
                            pushSample(0);
                        }
                    }
                }
                else if(confidenceLevel == 2 || confidenceLevel == -1)
                {
                    if(delta > 0)
                    {
                        // At confidence 2 the margin for a 1 sample is halfWidth + 2, i.e. delta
                        // above 8 with the default bounds.
                        if(delta > (halfWidth + 2))
                        {
                            pushSample(1);
                        }
                        else
                        {
                            pushSample(2);
                        }
                    }
                    else
                    {
                        if(delta > -1 * halfWidth / 4)
                        {
                            pushSample(2);
                        }
                        else
                        {
                            pushSample(0);
                        }
                    }
                }
                else if(confidenceLevel == 0 || confidenceLevel == -1)
                {
                    if(delta > 0)
                    {
                        if(delta > (halfWidth + 2))
                        {
                            pushSample(1);
                        }
                        else if(delta < halfWidth / 4)
                        {
                            pushSample(0);
                        }
                        else
                        {
                            pushSample(2);
                        }
                    }
                    else
                    {
                        pushSample(0);
                    }
                }

                int cfprevious = confidenceLevel;
                computeConfidence();

                if(cfprevious != confidenceLevel)
                {
                    notifyConfidence();
                }

            }

            // Schedules empty message 0 on the inherited handler after delayMs; this only happens
            // on the running path.
            handler.sendEmptyMessageDelayed(0, delayMs);
            logger3.debug(TAG, "[%s] %d %.2f %.2f %.2f %.2f %d %s", address, rssi,
                    estimatedRssi, rssiNear, rssiFar, delta,
                    confidenceLevel, state);

            return true;
        }
        else
            return false;
    }

    /**
     * Returns the current range state without changing anything.
     */
    public DistanceRange dispatchCommand() {
        return state;
    }

    public int getConfidenceLevel()
    {
        if(confidenceLevel == -1)
            return 0;
        else
            return confidenceLevel;
    }

    /**
     * The guard skips the stop and broadcast when the tracker is already OUT_OF_CONNECTION with
     * the same confidence. Otherwise the value is remembered first so a repeat call is recognised.
     */
    public void markOutOfConnection(int confidenceLevel) {
        if(state != DistanceRange.OUT_OF_CONNECTION || pendingConfidence != confidenceLevel)
        {
            pendingConfidence = confidenceLevel;
            this.stop();
            logger3.info(TAG, "[%s] doOutOfConnection() confidenceLevel = %d", address, confidenceLevel);
            // broadcast is false, so changeState does not send the extra confidence-0 message
            // before switching.
            changeState(DistanceRange.OUT_OF_CONNECTION, confidenceLevel, false);
        }
    }

    public void setRssiBounds(double rssiNear, double rssiFar ) {
        this.rssiNear = rssiNear; this.rssiFar = rssiFar; updateBounds();
    }

    /**
     * Records the old state as previousState and resets the sample buffer and confidence to -1. It
     * then broadcasts the transition with the given confidence, which processRssi always passes as
     * 0.
     */
    private void changeState(DistanceRange newState, int confidenceLevel, boolean broadcast)
    {
        // re-broadcast the current state with confidence 0 before switching
        if(this.confidenceLevel == 2 && broadcast)
            TagBroadcaster.broadcastStateChange(address, this.previousState.toIntValue(), this.state.toIntValue(), 0);

        // previousState must be taken before state is overwritten, because both broadcasts and the
        // log use it.
        previousState = this.state;
        state = newState;
        // After a change confidence has to be rebuilt from new samples only; computeConfidence
        // needs at least 33 of them before the level can leave -1.
        Arrays.fill(confidenceBuffer, -1);
        bufferCount = 0;
        this.confidenceLevel = -1;
        logger3.info(TAG, "[%s] Change state %s -> %s. Cleared mConfidenceLevelBuffer.", address, previousState, newState);
        TagBroadcaster.broadcastStateChange(address, this.previousState.toIntValue(),this.state.toIntValue(), confidenceLevel);
    }

    /**
     * Midpoint band between the two bounds: with near -77 and far -89, halfWidth is 6 and
     * lowerBound is -83, the middle of the two.
     */
    private void updateBounds() {
		halfWidth = Math.abs(rssiFar - rssiNear)/2;
		lowerBound = rssiNear - halfWidth;
    }

    /**
     * Counts each sample value in the buffer. The counters start at -1, so reaching the threshold
     * 32 takes 33 matching samples out of the 35 slots. High wins over low, and medium is only
     * chosen while no level is set. Once a level is set, a buffer without a 33-sample majority
     * falls back to 2. If no level is set and nothing qualifies, it stays -1.
     */
    private void computeConfidence() {
        int num_high = -1, num_medium = -1, num_low = -1;

        for (int i = 0; i < confidenceBuffer.length; i++) {
            if (confidenceBuffer[i] == 1)
                num_high++;
            else if (confidenceBuffer[i] == 0)
                num_low++;
            else if (confidenceBuffer[i] == 2)
                num_medium++;
        }

        // Math.round(31.5) rounds half up, so the threshold is 32.
        int percentage = (int) Math.round(31.5);

        if (num_high >= percentage)
            confidenceLevel = 1;
        else if (num_low >= percentage)
            confidenceLevel = 0;
        else if (num_medium >= percentage && confidenceLevel == -1)
            confidenceLevel = 2;
        else if (confidenceLevel != -1 )
            confidenceLevel = 2;
    }

    /**
     * The log labels level 0 as Low and any other level as High; the broadcast carries the actual
     * number.
     */
    private void notifyConfidence() {
        logger3.debug(TAG, "[%s] mLastState %s, mLastConfidenceLevel %s", address, state, (confidenceLevel == 0)?"Low":"High");
        TagBroadcaster.broadcastStateChange(address, this.previousState.toIntValue(), this.state.toIntValue(), confidenceLevel);
    }

    /**
     * Fills slots in order until 35 are used. After that it shifts every sample one slot left,
     * dropping the oldest, and writes the new one into the last slot.
     */
    private void pushSample(int sample) {
        if(bufferCount < 35) {
            confidenceBuffer[bufferCount] = sample;
            bufferCount++;
        } else if (bufferCount == 35) {
            for (int i = 0; i < bufferCount - 1; i++) {
                confidenceBuffer[i] = confidenceBuffer[i + 1];
            }
            confidenceBuffer[34] = sample;
        }
    }


}
