/*
 * Finds the three views of Remote360DetailsActivity in the given root view and assigns them to its
 * fields, failing when one is missing or has another type; unbind sets them back to null and may
 * run only once.
 */
package de.torvatec.connected.lib.remote360.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;

/**
 * Bind Views to the class
 */
public class Remote360DetailsActivity_ViewBinding implements Unbinder {

    private Remote360DetailsActivity target;

    public Remote360DetailsActivity_ViewBinding(Remote360DetailsActivity target, View view) {
        this.target = target;

        target.mapFrameLayout = Utils.findRequiredViewAsType(view, R.id.remote_360_details_frame_layout_map, "field 'mapFrameLayout'", FrameLayout.class);
        target.mapView = Utils.findRequiredViewAsType(view, R.id.remote_360_details_map, "field 'mapView'", MapView.class);
        target.detailsRecyclerView = Utils.findRequiredViewAsType(view, R.id.remote_360_details_recycler_view, "field 'detailsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Remote360DetailsActivity target = this.target;
        if (target == null) {
            // The target is cleared before the fields, so a second unbind finds null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapFrameLayout = null;
        target.mapView = null;
        target.detailsRecyclerView = null;
    }
}
