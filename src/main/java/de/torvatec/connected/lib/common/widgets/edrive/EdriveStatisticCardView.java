/*
 * Shows one statistic as a card with a title, optional subtitle, value and unit, first filled from
 * XML attributes when the view is built. The constructors inflate the card layout into this view
 * and then read the attributes, and setValue and setUnit can later replace the value and unit
 * text. Every child lookup goes through findCachedView, which keeps each found view in a map keyed
 * by id.
 */
package de.torvatec.connected.lib.common.widgets.edrive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.torvatec.connected.lib.ResourceIds;

import java.util.HashMap;

public final class EdriveStatisticCardView extends CardView {
    /**
     * Keyed by boxed view id; stays null until the first lookup creates it.
     */
    private HashMap viewCache;

    public EdriveStatisticCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public EdriveStatisticCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context, attributeSet);
    }

    /**
     * Overwrites the text that the statisticValue attribute set at construction.
     */
    public final void setValue(String value) {
        TextView textView = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_value);
        textView.setText(value);
    }

    public final void setUnit(String unit) {
        TextView textView = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_unit);
        textView.setText(unit);
    }

    private final void initView(Context context, AttributeSet attributeSet) {
        // Inflation has to run before applyAttributes, because that step finds the title,
        // subtitle, value and unit views inside this inflated layout.
        View.inflate(context, ResourceIds.layout.card_edrive_item, this);
        applyAttributes(context, attributeSet);
    }

    private final void applyAttributes(Context context, AttributeSet attributeSet) {
        // Both default style arguments are zero, so no default style is applied; a string
        // attribute that is not set reads back as null.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet,
                ResourceIds.Styleable.EdriveStatisticCard, 0, 0);
        try {
            TextView textView = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_title);
            textView.setText(
                    obtainStyledAttributes.getString(ResourceIds.Styleable.EdriveStatisticCard_statisticName));
            String string =
                    obtainStyledAttributes.getString(ResourceIds.Styleable.EdriveStatisticCard_statisticSubtitle);
            // Without a subtitle attribute, the subtitle view keeps the visibility declared in the
            // layout.
            if (string != null) {
                TextView textView2 = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_subtitle);
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_subtitle);
                textView3.setText(string);
            }
            TextView textView4 = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_value);
            textView4.setText(
                    obtainStyledAttributes.getString(ResourceIds.Styleable.EdriveStatisticCard_statisticValue));
            TextView textView5 = (TextView) findCachedView(ResourceIds.IdResources.edrive_card_unit);
            textView5.setText(
                    obtainStyledAttributes.getString(ResourceIds.Styleable.EdriveStatisticCard_statisticUnit));
        } finally {
            // Recycling in finally releases the TypedArray even when a lookup or cast above
            // throws.
            obtainStyledAttributes.recycle();
        }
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
        // A missing id gives null. That null is stored, but it fails the non-null check above, so
        // the id is searched again on each call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
