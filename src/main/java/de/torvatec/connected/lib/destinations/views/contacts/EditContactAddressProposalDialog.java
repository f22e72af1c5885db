/*
 * Bottom sheet telling the user that a contact's address could not be used, with buttons to edit
 * the contact or cancel. newInstance stores the listener in a static field and puts the contact's
 * id and name into the fragment arguments. onCreateDialog inflates the layout, binds views, reads
 * both values back and builds a header containing the name. The edit button hands the stored
 * contact id to a listener and then dismisses; cancel only dismisses.
 */
package de.torvatec.connected.lib.destinations.views.contacts;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.SpannableUtilsKt;
import de.torvatec.connected.lib.destinations.model.Destination;

public class EditContactAddressProposalDialog extends BottomSheetDialogFragment {
  @BindView(R.id.contact_destination_edit_proposal_head_text_view)
  TextView headTextView;
  @BindView(R.id.contact_destination_edit_proposal_description_text_view)
  TextView descriptionTextView;

  @BindView(R.id.cancel_edit_contact_address_button) Button cancelEditAddressButton;

  /**
   * Static, so it is shared by all instances and the last newInstance call decides which listener
   * is used.
   */
  private static EditAddressListener listener;
  /**
   * Argument keys written by newInstance and read back in onCreateDialog; both sides must use the
   * same key.
   */
  private static String contactIdKey = "contactId";
  private static String contactNameKey = "contactName";
  private String contactId;

  public static EditContactAddressProposalDialog newInstance(
      Destination destination,
      EditAddressListener listener) {
    EditContactAddressProposalDialog.listener = listener;
    EditContactAddressProposalDialog editContactAddressProposalDialog
        = new EditContactAddressProposalDialog();

    Bundle bundle = new Bundle();
    // Arguments are restored with the fragment after recreation, unlike the static listener.
    bundle.putString(contactIdKey, destination.getId());
    bundle.putString(contactNameKey, destination.getName());
    editContactAddressProposalDialog.setArguments(bundle);
    return editContactAddressProposalDialog;
  }

  /**
   * Package-private; the activity in this package implements it to receive the contact id.
   */
  interface EditAddressListener {
    void onEditAddress(String extraDestination);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // For a BottomSheetDialogFragment, super.onCreateDialog returns a BottomSheetDialog, which
    // makes the cast hold.
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    View contentView = View.inflate(getContext(), R.layout.dialog_contact_destination_search_edit_address_proposal,
        null);
    // Views must be bound to contentView before the text views below are set.
    ButterKnife.bind(this, contentView);
    dialog.setContentView(contentView);

    Bundle args = getArguments();
    // Saved in a field because the edit-button handler needs it after the dialog is built.
    contactId = args.getString(contactIdKey);
    String contactName = args.getString(contactNameKey);

    // The contact name is filled into the title format, and the same name is then passed to
    // boldSubstrings with the span.
    String headerText = getString(R.string.car_cloud_contact_search_invalid_address_for_contact_title, contactName);
    String descriptionText = getString(R.string.car_cloud_contact_search_invalid_address_with_no_suggestions_title);
    SpannableString spannableHeaderText = new SpannableString(headerText);

    SpannableUtilsKt.boldSubstrings(spannableHeaderText, contactName);

    headTextView.setText(spannableHeaderText);
    descriptionTextView.setText(descriptionText);

    return dialog;
  }

  @OnClick(R.id.execute_edit_contact_address_button)
  public void onExecuteEditContactAddressButtonPressed() {
    // The stored contact id is handed back before dismissing, so the host can open that contact.
    // In a recreated process the static listener is unset; the host activity is the listener then.
    EditAddressListener target = listener;
    if (target == null && getActivity() instanceof EditAddressListener) {
      target = (EditAddressListener) getActivity();
    }
    if (target != null) {
      target.onEditAddress(contactId);
    }
    dismiss();
  }

  @OnClick(R.id.cancel_edit_contact_address_button)
  public void onCancelEditContactAddressButtonPressed() {
    // Cancel dismisses without calling any listener.
    dismiss();
  }


}
