package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): what a bar chart reads from a data
 * set to draw it.
 */
public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the bar at the given index; the colours repeat when there are fewer. */
    int getColor(int index);

    int getValueTextColor();

    /** Text size of the values, in dp. */
    float getValueTextSize();

    void setValueTextSize(float size);

    /** The formatter of the value texts, or null for the plain number. */
    IValueFormatter getValueFormatter();

    boolean isHighlightEnabled();
}
