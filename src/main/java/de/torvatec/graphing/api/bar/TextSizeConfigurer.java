/*
 * A single shared function object that addChart runs on each new bar chart to set its text label
 * size to 15.
 */
package de.torvatec.graphing.api.bar;

import com.github.mikephil.charting.charts.BarChart;

import de.torvatec.graphing.api.BarChartStylesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextSizeConfigurer extends Lambda implements Function1 {
    public static final TextSizeConfigurer INSTANCE = new TextSizeConfigurer();

    @Override
    public Object invoke(Object chart) {
        // The argument is cast to BarChart, so passing any other view type throws
        // ClassCastException.
        this.configure((BarChart) chart);
        return Unit.INSTANCE;
    }

    public final void configure(BarChart $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        BarChartStylesKt.setTextLabelSize($receiver, 15.0F);
    }

    TextSizeConfigurer() {
        super(1);
    }
}
