package com.cyletro.findmate.estimate;

/**
 * Implements estimation by step.<br>
 * Measured value from input is rounded to the step.<br>
 */
public class StepEstimator implements Estimator {
    private static final String TAG = "d";
    private int value;
    private String name;
    /**
     * Values are rounded to multiples of 5.
     */
    private int step = 5;


    @Override
    public void reset(String beaconId, int windowSize) {
        // windowSize is ignored; only the last added value matters.
        value = 0;
        this.name = beaconId;
    }

    @Override
    public void add(int value) {
        this.value = value;
    }

    @Override
    public double estimate() {
        // Zero and non-multiples round up to the next step: 0 gives 5, 12 gives 15, 15 stays 15.
        // Integer division truncates toward zero, so -12 gives -5.
        if (value == 0 || value % step != 0) {
            return ((value / step) + 1) * step;
        }
        return (value / step) * step;
    }

}
