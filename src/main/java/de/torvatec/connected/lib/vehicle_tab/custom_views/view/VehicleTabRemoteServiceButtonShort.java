/*
 * Builds a compact remote service button as a FrameLayout: it inflates its layout, sets the icon
 * from XML attributes and styles one background container as a rectangle or a circle. The shape
 * attribute selects a matching pair of drawables, a ripple for the foreground and a selector for
 * the background, both applied to the same container view. No setters exist, so the look is fixed
 * at construction.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class VehicleTabRemoteServiceButtonShort extends FrameLayout {

    private HashMap viewCache;

    public VehicleTabRemoteServiceButtonShort(Context context) {
        super(context);
        bindAttributes(context, null);
    }

    public VehicleTabRemoteServiceButtonShort(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindAttributes(context, attrs);
    }

    public VehicleTabRemoteServiceButtonShort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAttributes(context, attrs);
    }

    /**
     * Attributes are read with default style 0, so a defStyleAttr given to the three-argument
     * constructor does not reach these values. With the one-argument constructor attrs is null,
     * which gives no icon and the rectangular shape.
     */
    private void bindAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_tab_remote_service_button_short, this);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VehicleTabRemoteServiceButtonShort, 0, 0);

        try {
            // An unset buttonServiceIcon gives null, which leaves the ImageView without an image.
            final Drawable representation = attributes.getDrawable(R.styleable.VehicleTabRemoteServiceButtonShort_buttonServiceIcon);
            final ImageView representationTextView = (ImageView) findCachedView(R.id.service_icon);
            representationTextView.setImageDrawable(representation);

            // backgroundShape 0 selects the rectangular background, anything else the circular one
            if (attributes.getInt(R.styleable.VehicleTabRemoteServiceButtonShort_backgroundShape, 0) == 0) {
                FrameLayout foreground = (FrameLayout)findCachedView(R.id.remote_service_short_button_background);
                // getDrawable is called with a null theme, so theme attributes inside these
                // drawables are not resolved against the app theme; the same holds for the
                // circular branch.
                foreground.setForeground(getResources().getDrawable(R.drawable.ripple_rectangle, null));
                FrameLayout button = (FrameLayout) findCachedView(R.id.remote_service_short_button_background);
                Drawable drawable = getResources().getDrawable(R.drawable.remote_button_selector_rectangle, null);
                button.setBackground(drawable);
            } else {
                FrameLayout foreground = (FrameLayout)findCachedView(R.id.remote_service_short_button_background);
                foreground.setForeground(getResources().getDrawable(R.drawable.ripple_circle, null));
                FrameLayout button = (FrameLayout) findCachedView(R.id.remote_service_short_button_background);
                Drawable drawable = getResources().getDrawable(R.drawable.remote_button_selector_circle, null);
                button.setBackground(drawable);
            }
        } finally {
            // Recycled in finally, so an exception from a cast or drawable load still returns the
            // TypedArray.
            attributes.recycle();
        }
    }

    /**
     * The first lookup of an id goes through findViewById; later ones are served from the map
     * unless the stored value was null.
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
