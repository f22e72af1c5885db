/*
 * Static helpers that restyle MPAndroidChart bar charts and their data sets in place: hiding
 * grids, axes and backgrounds, turning off touch interaction, pinning the left axis at zero,
 * sizing value text and printing a text label instead of each bar's number. They are independent
 * of one another, but setTextLabelSize only has an effect once the chart has data.
 */
package de.torvatec.graphing.api;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BarChartStylesKt {


    /**
     * Strips grid lines, zero lines, top labels and all three axes, leaving only the bars.
     */
    public static final void turnOffGridAndAxes(BarChart $this$turnOffGridAndAxes) {
        $this$turnOffGridAndAxes.getXAxis().setDrawGridLines(false);
        $this$turnOffGridAndAxes.getAxisLeft().setDrawGridLines(false);
        $this$turnOffGridAndAxes.getAxisRight().setDrawGridLines(false);
        $this$turnOffGridAndAxes.getAxisRight().setDrawZeroLine(false);
        $this$turnOffGridAndAxes.getAxisRight().setDrawTopYLabelEntry(false);
        YAxis axisRight = $this$turnOffGridAndAxes.getAxisRight();
        axisRight.setEnabled(false);
        $this$turnOffGridAndAxes.getAxisLeft().setDrawTopYLabelEntry(false);
        $this$turnOffGridAndAxes.getAxisLeft().setDrawTopYLabelEntry(false);
        $this$turnOffGridAndAxes.getAxisLeft().setDrawZeroLine(false);
        YAxis axisLeft = $this$turnOffGridAndAxes.getAxisLeft();
        axisLeft.setEnabled(false);
        XAxis xAxis = $this$turnOffGridAndAxes.getXAxis();
        xAxis.setEnabled(false);
        $this$turnOffGridAndAxes.setDrawGridBackground(true);
        $this$turnOffGridAndAxes.setDrawBorders(false);
        // Colour 0 is fully transparent, so the grid background that is still drawn shows the
        // parent view behind it.
        $this$turnOffGridAndAxes.setGridBackgroundColor(0);
        $this$turnOffGridAndAxes.setBackgroundColor(0);
    }

    /**
     * Hides the description text and blocks double-tap zoom, clicks and scaling, so the chart is
     * display only.
     */
    public static final void disableInteractive(BarChart $this$disableInteractive) {
       Description description = $this$disableInteractive.getDescription();
        description.setEnabled(false);
        $this$disableInteractive.setDoubleTapToZoomEnabled(false);
        $this$disableInteractive.setClickable(false);
        $this$disableInteractive.setScaleEnabled(false);
    }

    /**
     * Hides the legend, fits the outer bars fully inside the x range and starts the left axis at 0
     * so bar heights compare from a common base.
     */
    public static final void applyStyle(BarChart $this$applyStyle) {
        Legend legend = $this$applyStyle.getLegend();
        legend.setEnabled(false);
        $this$applyStyle.setFitBars(true);
        YAxis axisLeft = $this$applyStyle.getAxisLeft();
        axisLeft.setAxisMinimum(0.0F);
    }

    /**
     * With no data set yet there is nothing to resize, so the call is a no-op.
     */
    public static final void setTextLabelSize(BarChart $this$setTextLabelSize, float textSize) {
        BarData data = $this$setTextLabelSize.getData();
        if (data != null) {
            data.setValueTextSize(textSize);
        }

    }

    /**
     * Labels are keyed by bar height and matched by position: bars with Y 3 and 5 and labels "a"
     * and "b" print "a" and "b". Bars of equal height share the label stored last. yLabels needs
     * at least as many entries as bars, or get throws.
     */
    public static final void applyLabelConverters(BarDataSet $this$applyLabelConverters, ArrayList<BarEntry> bars, final List<String> yLabels) {
       final Map<Float, String> labels = new LinkedHashMap<>();

        // Maps each bar's value to the label at the same position
        BarEntry item;
        int count = 0;
        for (Object bar : bars) {
            item = (BarEntry) bar;
            labels.put(item.getY(), yLabels.get(count++));
        }

        $this$applyLabelConverters.setValueFormatter(new IValueFormatter() {
           @Override
           public final String getFormattedValue(float value, Entry bar, int dataSetIndex, ViewPortHandler handler) {
               // Looks up the entry's own Y, so a value not present in the map prints as null.
               return labels.get(bar.getY());
            }
        });

    }
}
