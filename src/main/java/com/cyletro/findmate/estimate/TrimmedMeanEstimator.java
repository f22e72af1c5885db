package com.cyletro.findmate.estimate;

import java.util.Arrays;

/**
 * Implements a trimmed mean estimate.<br>
 * With more than 2 values, drops length / 10 + 1 of the lowest and of the highest sorted values and returns the mean of the rest.<br>
 * Note: This class extends SlidingWindowEstimator that collects raw values.<br>
 */
public class TrimmedMeanEstimator extends SlidingWindowEstimator {
    private static final String TAG = "c";


    @Override
    public double estimate() {
        double result = 0.0d;

        // Only the filled part of the window is used, so zeros left by reset are not counted
        // before it fills.
        int[] data = Arrays.copyOf(window, count);
        Arrays.sort(data);

        int first = 0;
        int last = data.length - 1;

        // With 1 or 2 values nothing is trimmed and the plain mean is returned.
        if (data.length > 2) {
            // E.g. 25 values: 25 / 10 = 2, so 3 are dropped at each end and the mean covers
            // indices 3..21, 19 values.
            int TRIMDOWN = data.length / 10;
            first += TRIMDOWN + 1;
            last -= TRIMDOWN + 1;
        }

        // With count 0, n is 0 and the result is 0.0 / 0, which is NaN.
        int n = last - first + 1;
        double sum = 0.0d;
        for (int i = first; i <= last; i++) {
            sum += data[i];
        }

        result = sum / n;

        return result;
    }

}
