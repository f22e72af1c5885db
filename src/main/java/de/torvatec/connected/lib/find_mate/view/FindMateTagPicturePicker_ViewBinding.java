/*
 * Wires the three text views of FindMateTagPicturePicker to its fields and click methods, and
 * undoes that in unbind. The constructor runs once per bind, with the inflated dialog view as
 * source. For each id it looks up the view, casts it into the target's field, keeps the view, and
 * sets a listener that calls the target's click method. unbind releases the target, the fields and
 * the listeners, and may run only once.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.view.View;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.torvatec.connected.lib.ResourceIds.IdResources;

public class FindMateTagPicturePicker_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as its marker that the bindings
     * are already cleared.
     */
    private FindMateTagPicturePicker target;

    /**
     * These views are kept so unbind can remove their click listeners after the target's fields
     * are set to null.
     */
    private View usePhotoView;
    private View takeNewPhotoView;
    private View selectFromGalleryView;

    public FindMateTagPicturePicker_ViewBinding(final FindMateTagPicturePicker target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, IdResources.findmate_use_photo_textview, "field 'usePhotoTextView' and method 'onUserPhotoTextViewClicked'");
        target.usePhotoTextView = Utils.castView(view, IdResources.findmate_use_photo_textview, "field 'usePhotoTextView'", TextView.class);
        usePhotoView = view;
        // Click listeners are registered through the AppDynamics instrumentation
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUserPhotoTextViewClicked();
            }
        });
        view = Utils.findRequiredView(source, IdResources.findmate_take_new_photo_textview, "field 'takeNewPhotoTextView' and method 'onTakeNewPhotoTextViewClicked'");
        target.takeNewPhotoTextView = Utils.castView(view, IdResources.findmate_take_new_photo_textview, "field 'takeNewPhotoTextView'", TextView.class);
        takeNewPhotoView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTakeNewPhotoTextViewClicked();
            }
        });
        view = Utils.findRequiredView(source, IdResources.findmate_select_from_gallery_textview, "field 'photoAlbumTextView' and method 'onSelectFromGalleryTextViewClicked'");
        target.photoAlbumTextView = Utils.castView(view, IdResources.findmate_select_from_gallery_textview, "field 'photoAlbumTextView'", TextView.class);
        selectFromGalleryView = view;
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectFromGalleryTextViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FindMateTagPicturePicker target = this.target;
        // A second unbind finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so the instance counts as unbound from this
            // point on.
            this.target = null;
            target.usePhotoTextView = null;
            target.takeNewPhotoTextView = null;
            target.photoAlbumTextView = null;

            // Removing the listeners stops later clicks from calling into a target whose view
            // fields are now null.
            this.usePhotoView.setOnClickListener(null);
            this.usePhotoView = null;
            this.takeNewPhotoView.setOnClickListener(null);
            this.takeNewPhotoView = null;
            this.selectFromGalleryView.setOnClickListener(null);
            this.selectFromGalleryView = null;
        }
    }
}
