/*
 * Card that holds an efficiency rating. The constructors inflate its layout, and setEfficiency
 * hands a value to the rating view inside it, which is found through a per-id view cache.
 */
package de.torvatec.connected.lib.common.widgets.edrive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.edrive.views.EfficiencyRatingView;

import java.util.HashMap;

public final class EfficiencyCardView extends CardView {
    private HashMap viewCache;

    public EfficiencyCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // No XML attributes are read here; the inflated layout is the whole setup.
        initView(context);
    }

    public EfficiencyCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    /**
     * The Float is passed on unchanged, so a null reaches the rating view as is.
     */
    public final void setEfficiency(Float f) {
        ((EfficiencyRatingView) findCachedView(ResourceIds.IdResources.efficiency_rating)).setEfficiency(f);
    }

    private final void initView(Context context) {
        View.inflate(context, ResourceIds.layout.card_edrive_efficiency, this);
    }

    // Looks up views by id once and caches them.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // findViewById searches only this card's own view tree, and each card keeps its own cache.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
