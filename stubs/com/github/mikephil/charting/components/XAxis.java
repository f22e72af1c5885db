package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the horizontal axis; its grid lines
 * stand at each bar's x position.
 */
public class XAxis extends AxisBase {
}
