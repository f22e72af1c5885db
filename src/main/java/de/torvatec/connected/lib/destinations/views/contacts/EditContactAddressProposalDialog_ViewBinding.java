/*
 * Connects the edit-address dialog's two text views and cancel button field to views in its
 * inflated content, and routes the cancel and edit buttons to their handlers. The constructor
 * looks up each required id, throwing if one is missing or of the wrong type. Both clicks go
 * through DebouncingOnClickListener, which drops rapid repeats. unbind clears the fields and
 * listeners and may run only once.
 */
package de.torvatec.connected.lib.destinations.views.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;

public class EditContactAddressProposalDialog_ViewBinding implements Unbinder {
  private EditContactAddressProposalDialog target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View cancelButtonView;

  private View executeButtonView;

  public EditContactAddressProposalDialog_ViewBinding(final EditContactAddressProposalDialog target,
                                                      View source) {
    this.target = target;

    View view;
    target.headTextView = Utils.findRequiredViewAsType(source, R.id.contact_destination_edit_proposal_head_text_view, "field 'headTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.contact_destination_edit_proposal_description_text_view, "field 'descriptionTextView'", TextView.class);
    // The cancel button is bound as a field and given a click handler, so one lookup serves both
    // and castView only checks its type.
    view = Utils.findRequiredView(source, R.id.cancel_edit_contact_address_button, "field 'cancelEditAddressButton' and method 'onCancelEditContactAddressButtonPressed'");
    target.cancelEditAddressButton = Utils.castView(view, R.id.cancel_edit_contact_address_button, "field 'cancelEditAddressButton'", Button.class);
    cancelButtonView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEditContactAddressButtonPressed();
      }
    });
    // The edit button has no field in the dialog, only a click handler.
    view = Utils.findRequiredView(source, R.id.execute_edit_contact_address_button, "method 'onExecuteEditContactAddressButtonPressed'");
    executeButtonView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecuteEditContactAddressButtonPressed();
      }
    });
  }

  public void unbind() {
    EditContactAddressProposalDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTextView = null;
    target.descriptionTextView = null;
    target.cancelEditAddressButton = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    // Removing the listener stops a late tap from reaching the dialog after the bindings are
    // cleared.
    executeButtonView.setOnClickListener(null);
    executeButtonView = null;
  }
}
