package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

/**
 * Replacement for MPAndroidChart (not served on Maven Central): the data sets a bar chart shows, and
 * the width of each bar in x units.
 */
public class BarData {
    private final List<IBarDataSet> dataSets;
    /**
     * MPAndroidChart's BarData defaults the bar width to 0.85, while this stub uses 0.8.
     */
    private float barWidth = 0.8f;

    public BarData(IBarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    /** Sets the value text size, in dp, of every data set. */
    public void setValueTextSize(float size) {
        for (IBarDataSet set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
