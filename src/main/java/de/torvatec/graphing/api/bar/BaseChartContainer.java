/*
 * Holds the parent view group that chart views are added to and lets subclasses attach a chart
 * with a post-add callback.
 */
package de.torvatec.graphing.api.bar;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseChartContainer<CHART_TYPE extends View> {
    private final ViewGroup container;

    protected final ViewGroup getContainer() {
        return this.container;
    }

    protected final void addChart(CHART_TYPE mpChart, Function1<? super CHART_TYPE,
            Unit> afterLayout) {
        Intrinsics.checkParameterIsNotNull(mpChart, "mpChart");
        Intrinsics.checkParameterIsNotNull(afterLayout, "afterLayout");
        // The chart is attached first, then the callback runs on it, then invalidate asks for a
        // redraw so the callback's changes are drawn.
        this.container.addView(mpChart);
        afterLayout.invoke(mpChart);
        mpChart.invalidate();
    }

    public BaseChartContainer(ViewGroup parentContainer) {
        Intrinsics.checkParameterIsNotNull(parentContainer, "parentContainer");
        this.container = parentContainer;
    }
}
