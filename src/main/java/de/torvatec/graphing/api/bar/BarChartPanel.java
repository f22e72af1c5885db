/*
 * Collects bar values one at a time and then renders them as a single bar chart inside a parent
 * view group. Each addEntry call appends to four parallel lists (entries, colors, x labels, y
 * labels) that stay index-aligned. show then builds one data set from the entries, colors and y
 * labels, wraps it in a styled chart, and hands it to the base class, which adds it to the
 * container and applies a 15-point label size.
 */
package de.torvatec.graphing.api.bar;

import android.graphics.Color;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import de.torvatec.graphing.api.BarChartStylesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BarChartPanel extends BaseChartContainer<BarChart> {

    private final ArrayList<BarEntry> entries = new ArrayList();
    private final ArrayList<Integer> colors = new ArrayList();
    private final ArrayList<String> xLabels = new ArrayList();
    private final ArrayList<String> yLabels = new ArrayList();

    public final ArrayList<String> getXLabels() {
        return this.xLabels;
    }

    public final void addEntry(float value, String xLabel, String yLabel, int color) {
        Intrinsics.checkParameterIsNotNull(xLabel, "xLabel");
        Intrinsics.checkParameterIsNotNull(yLabel, "yLabel");
        // The x position is the count of entries already added, so bars sit at 0, 1, 2 and so on;
        // the third call gets x = 2.
        BarEntry barEntry = new BarEntry((float) entries.size(), value);
        this.entries.add(barEntry);
        this.colors.add(color);
        this.xLabels.add(xLabel);
        this.yLabels.add(yLabel);
    }

    public BarChartPanel(ViewGroup parentContainer) {
        super(parentContainer);
    }

    public void show() {
        // Each call builds a new chart from the current lists and adds another chart view to the
        // container.
        addChart(createChart(createData()), (Function1<? super BarChart, Unit>) TextSizeConfigurer.INSTANCE);
    }

    private final BarChart createChart(BarData data) {
        BarChart chart = new BarChart(getContainer().getContext());
        BarChartStylesKt.turnOffGridAndAxes(chart);
        BarChartStylesKt.disableInteractive(chart);
        BarChartStylesKt.applyStyle(chart);
        // Styling runs before the data is set.
        chart.setData(data);
        return chart;
    }

    private final BarData createData() {
        BarDataSet dataSet = new BarDataSet(this.entries, "unused");
        dataSet.setColors(this.colors);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setHighlightEnabled(false);
        BarChartStylesKt.applyLabelConverters(dataSet, this.entries, this.yLabels);

        BarData data = new BarData(dataSet);
        // Bars are spaced one x unit apart, so a width of 0.5 fills half of each slot.
        data.setBarWidth(0.5F);
        return data;
    }
}
