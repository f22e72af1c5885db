/*
 * Tests GraphView.addGraph under Robolectric: a shared builder adds two bars, then the test reads
 * back the chart placed in the graph container, the row of labels and the coloured title. One test
 * covers the full result; the other covers a title with no number in it, which is dropped.
 */
package de.torvatec.graphing.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import de.torvatec.graphing.R;
import de.torvatec.graphing.api.bar.BarChartPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphViewTest {

    /**
     * Adds two bars, each with a value, a name for the label row, a text shown on the bar and a
     * colour; the builder returns Unit because it is a Kotlin function type.
     */
    private static final Function1<BarChartPanel, Unit> TWO_BARS = panel -> {
        panel.addEntry(50f, "Last Trip", "50 kWh", Color.BLUE);
        panel.addEntry(20f, "All Trips", "20 kWh", Color.GREEN);
        return Unit.INSTANCE;
    };

    @Test
    public void addGraphShowsTheBarsTheirLabelsAndTheTitle() {
        GraphView view = new GraphView(RuntimeEnvironment.getApplication());

        view.addGraph("Usage 12,5 kWh", Color.RED, TWO_BARS);

        // The chart is the first child of the graph container.
        BarChart chart = (BarChart) ((ViewGroup) view.findViewById(R.id.graph_container)).getChildAt(0);
        IBarDataSet bars = chart.getData().getDataSets().get(0);
        assertEquals(2, bars.getEntryCount());
        // Entries are placed by index: the second bar, added second, sits at x 1 with its value 20
        // as y.
        assertEquals(1f, bars.getEntryForIndex(1).getX(), 0f);
        assertEquals(20f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals(Color.GREEN, bars.getColor(1));
        assertEquals(15f, bars.getValueTextSize(), 0f);
        // each bar shows its own label instead of its value
        assertEquals("20 kWh", bars.getValueFormatter().getFormattedValue(20f, bars.getEntryForIndex(1), 0, null));
        assertEquals(0f, chart.getAxisLeft().getAxisMinimum(), 0f);

        LinearLayout labels = view.findViewById(R.id.label_container);
        assertEquals(2, labels.getChildCount());
        assertEquals("All Trips", ((TextView) labels.getChildAt(1)).getText().toString());
        // The weight sum equals the number of bars (2), so each label takes an equal share of the
        // row.
        assertEquals(2f, labels.getWeightSum(), 0f);

        Spanned title = (Spanned) ((TextView) view.findViewById(R.id.graph_title)).getText();
        // The first colour span covers only the number: in "Usage 12,5 kWh" it spans "12,5" and is
        // coloured with the colour given to addGraph.
        ForegroundColorSpan number = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("12,5", title.subSequence(title.getSpanStart(number), title.getSpanEnd(number)).toString());
        assertEquals(Color.RED, number.getForegroundColor());
    }

    @Test
    public void aTitleWithoutANumberIsNotShown() {
        GraphView view = new GraphView(RuntimeEnvironment.getApplication());

        view.addGraph("Usage", Color.RED, TWO_BARS);

        // "Usage" holds no number, so the title text is left empty.
        assertTrue(((TextView) view.findViewById(R.id.graph_title)).getText().toString().isEmpty());
    }
}
