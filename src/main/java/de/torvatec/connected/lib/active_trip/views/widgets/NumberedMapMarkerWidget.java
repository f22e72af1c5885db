/*
 * Builds a map marker view that shows a stop number over a vector background, styled by whether
 * the stop is the trip's last, and can render itself to a bitmap. The constructor inflates the
 * layout into this frame. showStopNumber then fills the inflated children, found through a lazily
 * created id cache. captureBitmap returns the rendered view.
 */
package de.torvatec.connected.lib.active_trip.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;

import java.util.HashMap;

public final class NumberedMapMarkerWidget extends FrameLayout
{
	public NumberedMapMarkerWidget(Context context)
	{
		super(context);
		// Inflation must run here, before any showStopNumber call, because findCachedView only
		// searches the children this adds.
		inflateContent(context);
	}

	private void inflateContent(Context context)
	{
		LayoutInflater.from(context).inflate(ResourceIds.layout.numbered_map_marker_widget, this);
	}

	public final void showStopNumber(int number, int maxStopsInTrip)
	{
		TextView stop_number = (TextView) findCachedView(ResourceIds.IdResources.stop_number);
		stop_number.setText(String.valueOf(number));
		// The last stop gets the final style and every other stop the intermediate one: number 5
		// of 5 picks finalStopMarker, 3 of 5 picks intermediateStopMarker.
		int customStyle = number == maxStopsInTrip ? ResourceIds.style.finalStopMarker :
				ResourceIds.style.intermediateStopMarker;
		android.view.ContextThemeWrapper wrapper = new android.view.ContextThemeWrapper(getContext(), customStyle);
		// The vector is created against the wrapper's theme, so theme attributes inside the
		// drawable resolve with the chosen style.
		VectorDrawableCompat
				markerBack = VectorDrawableCompat
				.create(getResources(), ResourceIds.DrawableIds.ic_map_marker_blank, wrapper.getTheme());

		((ImageView) findCachedView(ResourceIds.IdResources.marker_background)).setImageDrawable(markerBack);
	}

	public final Bitmap captureBitmap()
	{
		return ViewExtensionsKt.convertViewToBitmap(this);
	}

    /**
     * Raw map from boxed view id to view, created on the first lookup.
     */
    private HashMap viewCache;

    // Looks a child view up once and caches it by id
    public View findCachedView(int viewId)
    {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View)viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            // A miss stores whatever findViewById returned, and a stored null is looked up again
            // next time because get returns null.
            viewCache.put(viewId, view);
        }
        return view;
    }
}
