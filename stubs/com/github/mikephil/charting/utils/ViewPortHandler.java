package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the area of the chart view that the
 * data is drawn in.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The drawing area, in pixels; the chart updates it on every draw. */
    public RectF getContentRect() {
        return contentRect;
    }
}
