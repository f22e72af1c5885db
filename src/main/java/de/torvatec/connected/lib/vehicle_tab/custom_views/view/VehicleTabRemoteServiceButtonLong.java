/*
 * Builds a wide remote service button from its inflated layout: XML attributes supply the icon,
 * the action text and the info text, and the info line is forced visible only when it holds text.
 * After construction, setActionSection and setInfoSection replace the two texts, and
 * setInfoSection also toggles the info line between VISIBLE and GONE. Child views are found
 * through a per-instance id cache.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class VehicleTabRemoteServiceButtonLong extends RelativeLayout {

    private HashMap viewCache;

    public VehicleTabRemoteServiceButtonLong(Context context) {
        super(context);
        bindAttributes(context, null);
    }

    public VehicleTabRemoteServiceButtonLong(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(context, attrs);
    }

    public VehicleTabRemoteServiceButtonLong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    /**
     * Attributes are read with default style 0, so the defStyleAttr given to the three-argument
     * constructor is not applied here. An unset serviceIcon gives a null drawable, which leaves
     * the image empty.
     */
    private void bindAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_tab_remote_service_button_long, this);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VehicleTabRemoteServiceButtonLong, 0, 0);

        try {
            final Drawable serviceIcon = attributes.getDrawable(R.styleable.VehicleTabRemoteServiceButtonLong_serviceIcon);
            final ImageView serviceIconView = (ImageView) findCachedView(R.id.service_icon);
            serviceIconView.setImageDrawable(serviceIcon);

            final TextView serviceActionView = (TextView) findCachedView(R.id.service_action);
            serviceActionView.setText(attributes.getString(R.styleable.VehicleTabRemoteServiceButtonLong_serviceAction));

            final TextView serviceInfoView = (TextView) findCachedView(R.id.service_info);
            serviceInfoView.setText(attributes.getString(R.styleable.VehicleTabRemoteServiceButtonLong_serviceInfo));
        } finally {
            // Recycled in finally so the pooled TypedArray is returned even when a lookup or cast
            // throws.
            attributes.recycle();
        }

        // Runs after recycle because it reads the TextView, not the attributes. Empty info text
        // leaves the visibility set by the inflated layout untouched; only non-empty text forces
        // VISIBLE.
        TextView serviceInfoTextView = (TextView) findCachedView(R.id.service_info);
        CharSequence text = serviceInfoTextView.getText();
        if (text.length() > 0) {
            TextView serviceInfoTextView2 = (TextView) findCachedView(R.id.service_info);
            serviceInfoTextView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the action text only; the info line's visibility is not changed.
     */
    public final void setActionSection(String info) {
        TextView serviceInfoTextView = (TextView) findCachedView(R.id.service_action);
        serviceInfoTextView.setText(info);
    }

    /**
     * Empty info hides the line with GONE so it takes no layout space, and any other text shows
     * it; for example "" gives GONE and "5 min" gives VISIBLE. A null argument throws
     * NullPointerException at length() after setText has already run.
     */
    public final void setInfoSection(String info) {
        TextView serviceInfoTextView = (TextView) findCachedView(R.id.service_info);
        serviceInfoTextView.setText(info);
        TextView textView = (TextView) findCachedView(R.id.service_info);
        CharSequence infoText = info;
        textView.setVisibility(infoText.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks each id up once and serves later calls from the map; a missing child is stored as null
     * and searched again on the next call.
     */
    public View findCachedView(int id){
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childView = (View) this.viewCache.get(id);
        if (childView == null) {
            childView = this.findViewById(id);
            this.viewCache.put(id, childView);
        }
        return childView;
    }
}
