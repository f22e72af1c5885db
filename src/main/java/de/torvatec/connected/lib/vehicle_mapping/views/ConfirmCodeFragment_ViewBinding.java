/*
 * ButterKnife pairs this class with ConfirmCodeFragment by its name. It fills the fragment's eight
 * view fields from an inflated view when constructed and clears them again on unbind. An unbind is
 * accepted only once for each construction.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;

public class ConfirmCodeFragment_ViewBinding implements Unbinder {
    private ConfirmCodeFragment target;

    /**
     * Each lookup throws IllegalStateException naming the field if its id is missing from source
     * or the view has a different type.
     */
    public ConfirmCodeFragment_ViewBinding(ConfirmCodeFragment target, View source) {
        this.target = target;

        target.vehicleImageView = Utils.findRequiredViewAsType(source, IdResources.confirm_vehicle_image_view, "field 'vehicleImageView'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, IdResources.confirm_code_scroll_view, "field 'scrollView'", ScrollView.class);
        target.confirmCodeInputView = Utils.findRequiredViewAsType(source, IdResources.confirm_code_input_view, "field 'confirmCodeInputView'", CodeInputView.class);
        target.confirmCodeButton = Utils.findRequiredViewAsType(source, IdResources.confirm_code_button, "field 'confirmCodeButton'", Button.class);
        target.resendCodeButton = Utils.findRequiredViewAsType(source, IdResources.resend_code_button, "field 'resendCodeButton'", Button.class);
        target.vehicleModelText = Utils.findRequiredViewAsType(source, IdResources.vehicle_model_text, "field 'vehicleModelText'", TextView.class);
        target.vinNumberText = Utils.findRequiredViewAsType(source, IdResources.vin_number_text, "field 'vinNumberText'", TextView.class);
        target.userRoleText = Utils.findRequiredViewAsType(source, IdResources.user_role_text, "field 'userRoleText'", TextView.class);
    }

  @Override
  public void unbind() {
    ConfirmCodeFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.vehicleImageView = null;
    target.scrollView = null;
    target.confirmCodeInputView = null;
    target.confirmCodeButton = null;
    target.resendCodeButton = null;
    target.vehicleModelText = null;
    target.vinNumberText = null;
    target.userRoleText = null;
  }
}
