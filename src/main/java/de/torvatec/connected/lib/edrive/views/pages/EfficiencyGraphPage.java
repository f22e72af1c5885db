/*
 * Renders a consumption comparison as a bar chart inside the page's content container.
 * renderContent builds a GraphView with one graph in the data's unit. A callback then fills it
 * with a last-trip bar and an all-trips bar in the first color and, when present, a community bar
 * in the second color.
 */
package de.torvatec.connected.lib.edrive.views.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.edrive.statistics.Bar;
import de.torvatec.connected.lib.edrive.statistics.ConsumptionGraphData;
import de.torvatec.connected.lib.edrive.statistics.ConsumptionInfo;
import de.torvatec.graphing.api.GraphView;
import de.torvatec.graphing.api.bar.BarChartPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class EfficiencyGraphPage extends StatisticsDetailsView<ConsumptionGraphData>
{
    private HashMap viewCache;

    public EfficiencyGraphPage(Context context, ConsumptionInfo page)
    {
        super(context, page);
    }

    @Override
    protected void renderContent(ViewGroup content, final ConsumptionGraphData pageContent)
    {
        GraphView graphView = new GraphView(getContext());
        // addGraph takes a Kotlin Function1 as the callback that fills the BarChartPanel; invoke
        // must return Unit.INSTANCE to satisfy that Kotlin signature.
        graphView.addGraph(pageContent.getUnit(), ContextCompat.getColor(getContext(), R.color.bar_graph_color1), new Function1<BarChartPanel, Unit>()
        {
            @Override
            public final Unit invoke(BarChartPanel barChartPanel)
            {
                addBars(barChartPanel);
                return Unit.INSTANCE;
            }

            public final void addBars(BarChartPanel panel)
            {
                // Bars are added in a fixed order: last trip, then all trips, then the optional
                // community bar; each magnitude is cast to float for addEntry.
                panel.addEntry((float) pageContent.getLastTripBar().getMagnitude(), pageContent.getLastTripBar().getXLabel(), pageContent.getLastTripBar().getYLabel(), ContextCompat.getColor(getContext(), R.color.bar_graph_color1));
                panel.addEntry((float) pageContent.getAllTripsBar().getMagnitude(), pageContent.getAllTripsBar().getXLabel(), pageContent.getAllTripsBar().getYLabel(), ContextCompat.getColor(getContext(), R.color.bar_graph_color1));
                // The community comparison bar is optional and drawn in a second color.
                Bar b = pageContent.getCommunityBar();
                if (b != null) {
                    panel.addEntry((float) b.getMagnitude(), b.getXLabel(), b.getYLabel(), ContextCompat.getColor(getContext(), R.color.bar_graph_color2));
                }
            }

        });
        // The graph is added to the container only after its callback has been registered.
        content.addView(graphView);
    }

    /**
     * Same lazily filled id-to-view cache as in EfficiencyOverviewView; a null lookup is not
     * remembered as a hit.
     */
    public View findView(int id)
    {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
