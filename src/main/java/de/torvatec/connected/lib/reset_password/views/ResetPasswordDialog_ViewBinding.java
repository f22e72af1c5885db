/*
 * Binds the dialog's email field and send button from the inflated layout and sends send-button
 * clicks to onSendEmailButtonClicked. The constructor looks up both views, failing if an id is
 * missing or has the wrong type, and registers a debouncing click listener through
 * InstrumentationCallbacks. unbind clears the fields and the listener, and it may run only once.
 */
package de.torvatec.connected.lib.reset_password.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;

public class ResetPasswordDialog_ViewBinding implements Unbinder {
  private ResetPasswordDialog target;

  private View sendEmailView;

  public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog dialog, View view) {
    this.target = dialog;

    View view2;
    dialog.emailEditText = Utils.findRequiredViewAsType(view, R.id.email_edit_text,
        "field 'emailEditText'", VerifiableAndClearableEditText.class);
    view2 = Utils.findRequiredView(view, R.id.send_email_button,
        "field 'sendEmailButton' and method 'onSendEmailButtonClicked'");
    dialog.sendEmailButton = Utils.castView(view2, R.id.send_email_button,
        "field 'sendEmailButton'", Button.class);
    sendEmailView = view2;
    // The debouncing listener ignores clicks that arrive before the previous click's posted
    // re-enable runs, so a quick double tap reaches the dialog once.
    InstrumentationCallbacks.setOnClickListenerCalled(sendEmailView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onSendEmailButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.emailEditText = null;
    target.sendEmailButton = null;

    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
  }
}
