package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Replacement for MPAndroidChart's bar chart (com.github.mikephil.charting is not served on Maven
 * Central), written for this project with only the members it calls. It draws the bars of its
 * data with their value texts, the grid background, the enabled axes with grid lines and labels,
 * the borders and the legend. It has no touch handling, so the zoom and scale switches only record
 * the choice.
 */
public class BarChart extends View {
    private static final int STEPS = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private boolean drawGridBackground = false;
    /**
     * MPAndroidChart's grid background defaults to light grey rgb(240, 240, 240), while this stub
     * starts with 0xFFEEEEEE.
     */
    private int gridBackgroundColor = 0xFFEEEEEE;
    private boolean drawBorders = false;
    private boolean fitBars = false;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** With fitBars the x range ends at the outer edges of the first and last bar. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float textPx = 12f * density;
        // minY and maxY start at 0, so the y range always includes 0 and gets no extra room past
        // the data. MPAndroidChart's y axes add 10 percent space at the top and bottom by default.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            textPx = Math.max(textPx, set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return; // no entries
        }
        if (axisLeft.getAxisMinimum() != null) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        // Without fitBars this stub still pads half an x unit on each side. MPAndroidChart's
        // BarChart instead ends the x range at the first and last bar's centre, so those two bars
        // are cut in half.
        float half = fitBars ? data.getBarWidth() / 2f : 0.5f;
        float fromX = minX - half, toX = maxX + half;
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft(), getPaddingTop() + textPx * 1.5f, getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - (legend.isEnabled() ? textPx * 2f : 0f));

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(density);
        paint.setTextSize(12f * density);
        // Only grid lines and an axis line along the bottom are drawn for x, with no labels.
        // MPAndroidChart draws x labels by default and places the x axis at the top unless
        // setPosition moves it.
        if (xAxis.isEnabled()) {
            paint.setColor(0xFF888888);
            for (float x = (float) Math.ceil(fromX); xAxis.isDrawGridLinesEnabled() && x <= toX; x++) {
                float px = toPx(x, fromX, toX, content);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        drawYAxis(canvas, axisLeft, true, minY, maxY, content, density);
        drawYAxis(canvas, axisRight, false, minY, maxY, content, density);

        float base = toPy(Math.max(minY, Math.min(0f, maxY)), minY, maxY, content);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < data.getDataSets().size(); d++) {
            IBarDataSet set = data.getDataSets().get(d);
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = new RectF(toPx(e.getX() - data.getBarWidth() / 2f, fromX, toX, content),
                        toPy(e.getY(), minY, maxY, content),
                        toPx(e.getX() + data.getBarWidth() / 2f, fromX, toX, content), base);
                bar.sort();
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, d, viewPortHandler) : format(e.getY());
                if (text != null) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(text, bar.centerX(), bar.top - 4f * density, paint);
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (legend.isEnabled()) {
            paint.setTextSize(12f * density);
            float x = content.left;
            float y = getHeight() - getPaddingBottom() - textPx * 0.5f;
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, y - 10f * density, x + 10f * density, y, paint);
                paint.setColor(0xFF000000);
                canvas.drawText(set.getLabel(), x + 14f * density, y, paint);
                x += 24f * density + paint.measureText(set.getLabel());
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float minY, float maxY, RectF content,
                           float density) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(0xFF888888);
        paint.setTextSize(12f * density);
        float axisX = left ? content.left : content.right;
        canvas.drawLine(axisX, content.top, axisX, content.bottom, paint);
        // Labels fall on STEPS equal divisions of the range, with no rounding. MPAndroidChart's y
        // axis defaults to about 6 labels at rounded intervals.
        for (int step = 0; step <= STEPS; step++) {
            float value = minY + (maxY - minY) * step / STEPS;
            float y = toPy(value, minY, maxY, content);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (step < STEPS || axis.isDrawTopYLabelEntryEnabled()) {
                String label = format(value);
                float x = left ? axisX + 2f * density : axisX - 2f * density - paint.measureText(label);
                canvas.drawText(label, x, y - 2f * density, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && minY < 0f && maxY > 0f) {
            paint.setColor(0xFF000000);
            float y = toPy(0f, minY, maxY, content);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private static float toPx(float x, float fromX, float toX, RectF content) {
        return content.left + (x - fromX) / (toX - fromX) * content.width();
    }

    private static float toPy(float y, float minY, float maxY, RectF content) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
