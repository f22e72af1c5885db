package com.github.mikephil.charting.data;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): one bar, at x with height y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
