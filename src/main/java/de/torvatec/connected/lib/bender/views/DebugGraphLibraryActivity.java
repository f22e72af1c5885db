/*
 * Demo screen for the graphing library that inflates activity_graph_sample and adds one graph to
 * its GraphView. The graph gets a fixed title, a highlight colour, and a one-argument function
 * that fills a BarChartPanel with three labelled bars. Each bar's displayed text is its own value
 * turned into a string. No injection or teardown happens here.
 */
package de.torvatec.connected.lib.bender.views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.graphing.api.GraphView;
import de.torvatec.graphing.api.bar.BarChartPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class DebugGraphLibraryActivity extends AppCompatActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before findCachedViewById, otherwise graph_view cannot be
        // found.
        setContentView(ResourceIds.LayoutResources.activity_graph_sample);
        // Fills the sample bar chart with fixed trip values.
        final class GraphDataPopulator extends Lambda implements Function1 {
            /**
             * Adapts the untyped Function1 call: the argument is cast to BarChartPanel, and
             * Unit.INSTANCE is returned because a Kotlin function must return a value.
             */
            @Override
            public Object invoke(Object o) {
                populateGraph((BarChartPanel) o);
                return Unit.INSTANCE;
            }

            public final void populateGraph(BarChartPanel barChartPanel) {
                // Throws if the panel handed in is null.
                Intrinsics.checkParameterIsNotNull(barChartPanel, "$receiver");
                // The arguments are value, label, display text and colour. For example, 50.0f
                // becomes the text "50.0" through String.valueOf. The first two bars use the sky
                // colour and the third uses scorpion.
                barChartPanel.addEntry(50.0f, "Last Trip", String.valueOf(50.0f), ContextCompat.getColor(DebugGraphLibraryActivity.this.getBaseContext(), de.torvatec.connected.lib.ResourceIds.ColorResources.sky));
                barChartPanel.addEntry(42.0f, "All Trips", String.valueOf(42.0f), ContextCompat.getColor(DebugGraphLibraryActivity.this.getBaseContext(), de.torvatec.connected.lib.ResourceIds.ColorResources.sky));
                barChartPanel.addEntry(22.0f, "Community Average", String.valueOf(22.0f), ContextCompat.getColor(DebugGraphLibraryActivity.this.getBaseContext(), de.torvatec.connected.lib.ResourceIds.ColorResources.scorpion));
            }

            GraphDataPopulator() {
                // super(1) gives the lambda its arity of one argument, matching Function1.
                super(1);
            }
        }
        ((GraphView) findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.graph_view)).addGraph("500 km/hr", ContextCompat.getColor(getBaseContext(), de.torvatec.connected.lib.ResourceIds.ColorResources.electricVehicleTabHighlightColor), (Function1) new GraphDataPopulator());
    }

    // Looks each view up once and caches it by id.
    public View findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing key and a stored null both lead to a new findViewById; only found views avoid
        // the lookup later.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
