/*
 * Inflates a vehicle spec layout into this view and fills its value, unit, type and percentage
 * text views from the VehicleTabInfoSpec XML attributes.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class VehicleTabInfoSpecView extends RelativeLayout {

    private HashMap viewCache;

    public VehicleTabInfoSpecView(Context context) {
        super(context);
        bindAttributes(context, null);
    }

    public VehicleTabInfoSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(context, attrs);
    }

    public VehicleTabInfoSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    /**
     * Every constructor runs this, so the layout is inflated before any child lookup.
     * obtainStyledAttributes is given 0 for both default style attribute and resource, so the
     * defStyleAttr passed to the three-argument constructor does not affect these values. An unset
     * attribute gives null from getString, which TextView shows as empty text; with the
     * one-argument constructor attrs is null and all four fields come out empty.
     */
    private void bindAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_tab_info_spec, this);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VehicleTabInfoSpec, 0, 0);

        try {
            TextView specValueView = (TextView) findCachedView(R.id.spec_value);
            specValueView.setText(attributes.getString(R.styleable.VehicleTabInfoSpec_specValue));

            TextView specUnitView = (TextView) findCachedView(R.id.spec_unit);
            specUnitView.setText(attributes.getString(R.styleable.VehicleTabInfoSpec_specUnit));

            TextView specTypeView = (TextView) findCachedView(R.id.spec_type);
            specTypeView.setText(attributes.getString(R.styleable.VehicleTabInfoSpec_specType));

            TextView specPercentageView = (TextView) findCachedView(R.id.spec_percentage);
            specPercentageView.setText(attributes.getString(R.styleable.VehicleTabInfoSpec_specPercentage));

        } finally {
            // Returns the TypedArray to the pool even if a cast or lookup throws; it must not be
            // read after this.
            attributes.recycle();
        }
    }

    /**
     * Caches child lookups by id; the map is created on first use during bindAttributes, and a
     * missing child is stored as null and searched again next time.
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
