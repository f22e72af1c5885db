package com.cyletro.findmate.estimate;

import java.util.Arrays;

/**
 * Collects values into a fixed-size sliding window.<br>
 * The base estimate() returns -1; subclasses compute the estimate.<br>
 */
public class SlidingWindowEstimator implements Estimator {
    private static final String TAG = "a";
    /**
     * Holds the identifier passed to reset; only stored here.
     */
    String name;
    /**
     * Null until reset is called, so add before reset throws NullPointerException.
     */
    int[] window;
    int count = 0;
    /**
     * Replaced by windowSize on every reset; 70 only applies before the first reset.
     */
    int capacity = 70;

    @Override
    public void reset(String name, int windowSize) {
        // A zero windowSize makes every later add a no-op, since count equals capacity and the
        // shift loop writes window[-1]... only if capacity is positive.
        capacity = windowSize;
        window = new int[capacity];
        Arrays.fill(window, 0);
        count = 0;
        this.name = name;
    }


    @Override
    public double estimate() {
        return -1;
    }


    @Override
    public void add(int value) {
        // While filling, values go in arrival order and count grows up to capacity.
        if (count < capacity) {
            window[count++] = value;
        } else if (count == capacity) {
            // prepare array for sliding window (shift items to the left)
            for (int indx = 0; indx < count - 1; indx++) {
                window[indx] = window[indx + 1];
            }
            // append value as last item
            window[capacity - 1] = value;
        }
    }
}
