/*
 * Assigns each annotated view and drawable field of TransmissionScreenTextWidget from that
 * widget's inflated layout. ButterKnife.bind(this) in the widget's initView creates this binding
 * with the widget as both target and source. Every view lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or wrong view type fails here, before the widget's
 * reset touches the fields. The two drawables are loaded afterwards from the source view's
 * context.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class TransmissionScreenTextWidget_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can drop it.
     */
    private TransmissionScreenTextWidget target;

    /**
     * The widget's fields are package-private, which lets this class in the same package assign
     * them directly. Each lookup searches source's view tree by id. The quoted "field '...'"
     * string describes the field in the exception thrown when the view is missing or of the wrong
     * type.
     */
    public TransmissionScreenTextWidget_ViewBinding(TransmissionScreenTextWidget target, View source) {
        this.target = target;

        target.connectionToSecureServerImageView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_connection_to_secure_server_image_view,
                "field 'connectionToSecureServerImageView'", ImageView.class);

        target.activatingCameraSystemImageView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_activating_camera_system_image_view,
                "field 'activatingCameraSystemImageView'", ImageView.class);

        target.takingPicturesImageView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_taking_pictures_image_view,
                "field 'takingPicturesImageView'", ImageView.class);

        target.uploadingPicturesImageView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_uploading_pictures_image_view,
                "field 'uploadingPicturesImageView'", ImageView.class);

        target.receivingAndRenderingDataImageView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_receiving_and_rendering_data_image_view,
                "field 'receivingAndRenderingDataImageView'", ImageView.class);

        target.connectionToSecureServerViewSwitcher = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_connection_to_secure_server_view_switcher,
                "field 'connectionToSecureServerViewSwitcher'", ViewSwitcher.class);

        // The switcher and label pairs found here are what the widget's markStepDone,
        // showStepLoading and hideStep act on. This lookup checks only the switcher's own type,
        // not that its child 1 is the ImageView the widget casts it to.
        target.connectionToSecureServerTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_connection_to_secure_server_text_view,
                "field 'connectionToSecureServerTextView'", TextView.class);

        target.activatingCameraSystemViewSwitcher = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_activating_camera_system_view_switcher,
                "field 'activatingCameraSystemViewSwitcher'", ViewSwitcher.class);

        target.activatingCameraSystemTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_activating_camera_system_text_view,
                "field 'activatingCameraSystemTextView'", TextView.class);

        target.takingPicturesViewSwitcher = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_taking_pictures_view_switcher,
                "field 'takingPicturesViewSwitcher'", ViewSwitcher.class);

        target.takingPicturesTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_taking_pictures_text_view,
                "field 'takingPicturesTextView'", TextView.class);

        target.uploadingPicturesViewSwitcher = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_uploading_pictures_view_switcher,
                "field 'uploadingPicturesViewSwitcher'", ViewSwitcher.class);

        target.uploadingPicturesTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_uploading_pictures_text_view,
                "field 'uploadingPicturesTextView'", TextView.class);

        target.receivingAndRenderingDataViewSwitcher = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_receiving_and_rendering_data_view_switcher,
                "field 'receivingAndRenderingDataViewSwitcher'", ViewSwitcher.class);

        target.receivingAndRenderingDataTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_receiving_and_rendering_data_text_view,
                "field 'receivingAndRenderingDataTextView'", TextView.class);

        // Shown and hidden by the widget's setErrorMessage, clearErrorMessage and reset,
        // independently of the step State.
        target.errorMessageTextView = Utils.findRequiredViewAsType(source,
                R.id.remote_360_transmission_error_msg_text_view,
                "field 'errorMessageTextView'", TextView.class);

        // Drawables come from the view's context, so they use that context's resources and theme;
        // ContextCompat.getDrawable also works on API levels without Context.getDrawable.
        Context context = source.getContext();
        // Used by the widget for finished steps; cancelDrawable below marks the failed or
        // cancelled step.
        target.checkmarkDrawable = ContextCompat.getDrawable(
                context, R.drawable.ic_valid_edit_text);

        target.cancelDrawable = ContextCompat.getDrawable(
                context, R.drawable.ic_transmission_history_cancel_error);
    }

    /**
     * Clears only this binder's reference; the fields already assigned on the widget keep their
     * views and drawables.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
