/*
 * Compound field that shows either a placeholder label or a label plus an assigned value text,
 * chosen by whether value is null. setValue stores the string and refreshes the child views at
 * once. onFinishInflate refreshes once after XML inflation, so a field with no value starts out
 * showing the placeholder. Child lookups go through a lazily built id-to-view cache.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SelectTimeTextView extends LinearLayout {
    /**
     * Maps child ids to views already found, filled on first lookup.
     */
    private HashMap _$_findViewCache;
    private String value;

    public SelectTimeTextView(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is always inflated.
     */
    public SelectTimeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectTimeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Passing this as root attaches the inflated children directly under this LinearLayout.
        LayoutInflater.from(context).inflate(ResourceIds.layout.view_select_time_text, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshViews();
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
        refreshViews();
    }

    // Shows the placeholder label when no value is set, otherwise the value and its label.
    private final void refreshViews() {
        String value = this.value;
        boolean hasValue = value != null;
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.IdResources.no_value_label);
        Intrinsics.checkExpressionValueIsNotNull(textView, "no_value_label");
        textView.setVisibility(visibilityFor(!hasValue));
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.IdResources.has_value_label);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "has_value_label");
        textView2.setVisibility(visibilityFor(hasValue));
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.IdResources.assigned_value);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "assigned_value");
        textView3.setVisibility(visibilityFor(hasValue));
        // With a null value the old text is not cleared, only hidden, because assigned_value was
        // just set to GONE.
        if (value != null) {
            TextView textView4 = (TextView) _$_findCachedViewById(ResourceIds.IdResources.assigned_value);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "assigned_value");
            textView4.setText(value);
        }
    }

    private final int visibilityFor(boolean visible) {
        // A hidden label takes no space in the layout.
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * A miss calls findViewById on this view and stores the result under the boxed id, so later
     * calls skip the tree search.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
