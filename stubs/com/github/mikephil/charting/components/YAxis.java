package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): a vertical axis with its value
 * labels, an optional zero line and an optional fixed minimum.
 */
public class YAxis extends AxisBase {
    private boolean drawZeroLine = false;
    private boolean drawTopYLabelEntry = true;
    private Float axisMinimum = null;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** Whether the label of the topmost step is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /** Fixes the lowest value shown; without it the axis starts at the data's minimum (or 0). */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed minimum, or null when none was set. */
    public Float getAxisMinimum() {
        // MPAndroidChart returns a float computed from the data here, while this stub gives null
        // until setAxisMinimum is called.
        return axisMinimum;
    }
}
