/*
 * Finds the empty-text view and both lists of Remote360GalleryActivity in the source view and
 * assigns them to its fields, and wires the details layout to galleryViewDetailsLayoutClicked.
 * unbind nulls the fields, removes the click listener and may run only once.
 */
package de.torvatec.connected.lib.remote360.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

/**
 * Bind Views to the class
 */
public class Remote360GalleryActivity_ViewBinding implements Unbinder {

    private Remote360GalleryActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View detailsLayoutView;

    public Remote360GalleryActivity_ViewBinding(final Remote360GalleryActivity target, View source) {
        this.target = target;

        target.noExecutionsText = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_no_executions_text, "field 'noExecutionsText'", TextView.class);
        target.galleryListActiveView = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_list_active_view, "field 'galleryListActiveView'", RecyclerView.class);
        target.galleryListOtherExecutionsView = Utils.findRequiredViewAsType(source, R.id.remote_360_gallery_list_other_executions, "field 'galleryListOtherExecutionsView'", RecyclerView.class);
        // The details layout must exist; the description string names the method in the failure
        // message.
        this.detailsLayoutView = Utils.findRequiredView(source, R.id.remote_360_gallery_view_details_layout, "method 'galleryViewDetailsLayoutClicked'");
        // The listener is registered through an instrumentation callback.
        // DebouncingOnClickListener drops a second click that comes before the first one has been
        // handled.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.detailsLayoutView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.galleryViewDetailsLayoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Remote360GalleryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second call throws at the check above.
        this.target = null;

        target.noExecutionsText = null;
        target.galleryListActiveView = null;
        target.galleryListOtherExecutionsView = null;

        // Removing the listener stops later clicks from calling into the released activity.
        detailsLayoutView.setOnClickListener(null);
        detailsLayoutView = null;
    }
}
