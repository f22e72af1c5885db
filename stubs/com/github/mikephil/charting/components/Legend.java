package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the legend, one colour square and
 * label per data set, drawn under the bars.
 */
public class Legend extends ComponentBase {
}
