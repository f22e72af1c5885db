/*
 * Shows a RatingInfo as an EfficiencyOverviewView: renderContent creates a new overview view from
 * the page's context and data and adds it to the given content container.
 */
package de.torvatec.connected.lib.edrive.views.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.edrive.statistics.ConsumptionInfo;
import de.torvatec.connected.lib.edrive.statistics.RatingInfo;
import de.torvatec.connected.lib.edrive.views.EfficiencyOverviewView;

import java.util.HashMap;

public final class EfficiencyOverviewPage extends StatisticsDetailsView<RatingInfo>
{
    private HashMap viewCache;

    public EfficiencyOverviewPage(Context context, ConsumptionInfo pageInfo)
    {
        super(context, pageInfo);
    }

    @Override
    protected void renderContent(ViewGroup content, RatingInfo pageContent)
    {
        // A new EfficiencyOverviewView is made on each renderContent call, so its ratings and
        // listeners are bound once per render.
        content.addView(new EfficiencyOverviewView(getContext(), pageContent));
    }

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
