/*
 * A row layout for one trip stop that inflates its own children into itself on construction and
 * then sets the travel time text to its default color resource. findCachedViewById keeps child
 * lookups in a lazily created map for the view's lifetime. TripStopsView fills the row's text
 * views and calls refreshTravelTimeColor when a traffic color has no resource.
 */
package de.torvatec.connected.lib.trips.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class TripStopDetailsView extends LinearLayout {

    private HashMap viewCache;

    public TripStopDetailsView(Context context) {
        super(context);
        // All three constructors end in initView, so the layout is present no matter how the view
        // is created, whether from code or from XML.
        this.initView(context);
    }

    public TripStopDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public TripStopDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Sets the travel time text back to the default resource color. TripStopsView relies on this
     * to undo an earlier traffic color.
     */
    public final void refreshTravelTimeColor() {
        TextView travelTimeTextView = (TextView) this.findCachedViewById(R.id.stopTravelTimeTextView);
        Context context = this.getContext();
        int color = ContextCompat.getColor(context, R.color.locationBottomSheetTravelTimeTextColor);
        // Throws a NullPointerException if the inflated layout lacks stopTravelTimeTextView,
        // because the lookup then returns null.
        travelTimeTextView.setTextColor(color);
    }

    private final void initView(Context context) {
        // The layout must be inflated into this view before the color refresh, because the refresh
        // looks up a child of that layout.
        LayoutInflater.from(context).inflate(R.layout.view_trip_stop_details, (ViewGroup) this);
        this.refreshTravelTimeColor();
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedViewById(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        // A null result is cached as well, but since it reads back as null the id is searched
        // again next time.
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
