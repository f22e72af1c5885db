package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the chart's description. This
 * project only switches it off, so it carries no text of its own.
 */
public class Description extends ComponentBase {
}
