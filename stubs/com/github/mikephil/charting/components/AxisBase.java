package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): what the X and Y axes share, the
 * grid lines drawn at the axis' steps.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
